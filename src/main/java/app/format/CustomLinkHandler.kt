/*
 * Bundles a link string, a keep-default flag and a string-taking handler.
 */
package app.format

data class CustomLinkHandler(val link: String, val keepDefault: Boolean = false, val handler: (String) -> Unit)
