package app.rental4

import org.json.JSONException
import org.json.JSONObject

/**
 * Replaces a "type" of "scheme" (in any case) with "bcmc".
 */
@Throws(JSONException::class)
fun JSONObject.normalizeSchemeType() {
    replaceSchemeType(this)
}

@Throws(JSONException::class)
private fun replaceSchemeType(jsonObject: JSONObject) {
    // getString throws JSONException when "type" is missing. The match ignores case.
    val type = jsonObject.getString("type")
    if (type.equals("scheme", true)) {
        jsonObject.put("type", "bcmc")
    }
}
