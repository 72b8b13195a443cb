/*
 * RatingPlatform lists the two platforms a rating can target.
 */
package bike.donkey.model

enum class RatingPlatform {
    GOOGLE_PLAY, TRUSTPILOT
}
