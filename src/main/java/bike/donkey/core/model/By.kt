/*
 * Pairs each travel mode with its lowercase text entry.
 */
package bike.donkey.core.model

enum class By(val entry: String) {
    FOOT("walking"),
    BIKE("bicycling")
}
