/*
 * Rating is the shared base holding the rental id, score and kind label.
 */
package bike.donkey.model

abstract class Rating(
    open val rentalId: Int,
    open var score: Int = 0,
    val kind: String
)
