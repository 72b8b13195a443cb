package app.rental.notify

/**
 * Defines four fixed bike action constants, including SyveFen, for comparison.
 */
enum class BikeAction {
    Lock,
    Unlock,
    SyveFen,
    OpenApp,
}
