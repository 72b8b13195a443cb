package html

import app.format.CustomLinkHandler

/**
 * The link handlers for HTML text from the server (day deal descriptions): none of the app's own,
 * so its links open as plain web links.
 */
val host: Set<CustomLinkHandler> = emptySet()
