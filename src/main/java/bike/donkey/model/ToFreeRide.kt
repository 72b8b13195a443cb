/*
 * Singleton Deeplink constructed with trackAnalytics set to false.
 */
package bike.donkey.model

object ToFreeRide : Deeplink(trackAnalytics = false)
