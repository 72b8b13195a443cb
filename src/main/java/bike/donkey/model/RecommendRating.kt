/*
 * RecommendRating is a rating with a comment, tagged with the kind "recommendation".
 */
package bike.donkey.model

data class RecommendRating(
    override val rentalId: Int,
    var comment: String = "",
    override var score: Int = 0
) : Rating(rentalId, score, "recommendation")
