/*
 * Turns the encoded text into coordinates in order. Each point after the first is stored as a
 * difference from the previous one, so lat and lng build up across the loop.
 */
package polyline

import com.google.android.gms.maps.model.LatLng

/**
 * Decodes a route in Google's encoded polyline format (five decimals per coordinate).
 */
object PolylineDecoder {
    fun decode(encoded: String): List<LatLng> {
        val points = mutableListOf<LatLng>()
        var index = 0
        var lat = 0
        var lng = 0
        while (index < encoded.length) {
            var shift = 0
            var result = 0
            var b: Int
            // Each character holds five bits once 63 is subtracted; 0x20 or more means another
            // chunk follows. Text that ends in the middle of a value throws.
            do {
                b = encoded[index++].code - 63
                result = result or ((b and 0x1f) shl shift)
                shift += 5
            } while (b >= 0x20)
            // A set lowest bit means negative: result 3 gives -2.
            lat += if (result and 1 != 0) (result shr 1).inv() else result shr 1
            shift = 0
            result = 0
            do {
                b = encoded[index++].code - 63
                result = result or ((b and 0x1f) shl shift)
                shift += 5
            } while (b >= 0x20)
            lng += if (result and 1 != 0) (result shr 1).inv() else result shr 1
            points.add(LatLng(lat / 1e5, lng / 1e5))
        }
        return points
    }
}
