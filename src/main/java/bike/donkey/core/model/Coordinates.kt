/*
 * Holds a latitude and longitude and converts them to and from comma-separated text.
 */
package bike.donkey.core.model

data class Coordinates(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
) {
    val asString: String get() = "$latitude,$longitude"

    companion object {
        /**
         * Unparsable parts are dropped, so "1,x,2" still yields (1.0, 2.0).
         */
        fun fromString(value: String): Coordinates? = value.split(',').mapNotNull { it.toDoubleOrNull() }.let {
            if (it.size == 2) Coordinates(it[0], it[1]) else null
        }
    }
}
