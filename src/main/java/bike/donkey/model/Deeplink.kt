/*
 * Sealed deep-link base with an analytics flag and a mutable started flag; None is the empty case.
 */
package bike.donkey.model

sealed class Deeplink(
    val trackAnalytics: Boolean = true,
    var hasStarted: Boolean = false,
) {
    object None : Deeplink()
}
