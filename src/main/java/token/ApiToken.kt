/*
 * A token string, with the optional id of the key it belongs to.
 */
package token

data class ApiToken(val token: String, val keyId: String? = null)
