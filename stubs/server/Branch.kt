/*
 * Stand-in for Branch's link service (the API the Branch SDK reaches; the host points it here with Branch.setAPIUrl):
 * the install and open requests start a session, and a session that a link opened gets that link's parameters, read
 * from its query (the app link or intent URI the SDK sends), as the link's data.
 */
package stubs.server

/** The app's links (the domain its manifest takes). */
const val APP_LINK = "https://cyvizo.app.link/"

fun Backend.branch(r: Router) {
    for (path in listOf("v1/install", "v1/open")) r.on("POST", path) { req ->
        val link = listOf("android_app_link_url", "external_intent_uri").firstNotNullOfOrNull { req.json[it].asText() }
        val params = parseQuery(link?.let { java.net.URI(it).rawQuery })
        val data = params + mapOf("+clicked_branch_link" to (link != null), "+is_first_session" to (path == "v1/install"))
        mapOf(
            "session_id" to "${newId()}", "randomized_bundle_token" to "${newId()}", "randomized_device_token" to "${newId()}",
            "link" to (link ?: APP_LINK), "data" to Json.write(data)
        )
    }
}
