/*
 * Deeplink that points at one hub by its integer id.
 */
package bike.donkey.model

data class HubSearch(val hubId: Int) : Deeplink()
