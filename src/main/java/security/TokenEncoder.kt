package security

/**
 * Turns the parts of a key kept as bytes (app.state.UserState) back into the key's text, as the
 * Google Directions key that app.map.DirectionsRepository sends.
 */
class TokenEncoder {
    fun encode(bytes: ByteArray): String = String(bytes, Charsets.UTF_8)
}
