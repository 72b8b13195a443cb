/*
 * Holds a rental's score, zero unless given, and passes the fixed string "bike" to Rating.
 */
package bike.donkey.model

data class VehicleRating(override val rentalId: Int, override var score: Int = 0) :
    Rating(rentalId, score, "bike")
