package app.core2

/**
 * An Activity that hosts the fragment screens of a flow (ride history's list, booking detail and
 * payment history) in its fragment container.
 */
interface ScreenHost
