/*
 * A single shared SecurityException instance for location access that is not allowed.
 */
package bike.donkey.core.android.location.errors

object LocationNotAllowedError : SecurityException()
