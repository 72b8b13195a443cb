/*
 * Builds named analytics events about a rental and passes them to the inherited track call,
 * filling each event's properties inside its builder block. Methods taking a Rental read vehicle,
 * hub, city and lock through safe calls, so a null rental or hub still yields an event carrying
 * only the parts that exist. The two photo-upload methods take a property map instead of a Rental
 * and fill the same property groups from it. The live-activity flag always comes from
 * profileRepository, keyed by the hub's account id.
 */
package analytics

import bike.donkey.core.android.model.Rental

class RentalAnalytics : AnalyticsTracker() {
    /**
     * The event name is the error's message. isFunnelEvent is set and the funnel is attached, as
     * in trackCompletedFunnelEvent and trackViewEvent.
     */
    fun trackFunnelEvent(event: SyveFenError, rental: Rental?, funnel: Funnel) {
        track(event.message, isFunnelEvent = true) {
            putVehicleProperties(rental?.vehicle)
            putCityProperties(rental?.hub?.city)
            // Account properties here are derived from the city, not the account id. The id is
            // still passed to isLiveActivityAccount and is null whenever rental or hub is null.
            putAccountProperties(
                rental?.hub?.city,
                isLiveActivityEnabled = profileRepository.isLiveActivityAccount(rental?.hub?.accountId),
            )
            putFunnel(funnel)
            putLockProperties(rental?.vehicle?.lock)
            putRentalProperties(rental)
        }
    }

    fun trackWelvetecPhotoRequested(rental: Rental?) {
        track("Welvetec Photo Requested") {
            // Unlike the city-based account methods, this one records the hub's account id
            // directly and also adds the rental's evleRix properties.
            putAccountId(
                rental?.hub?.accountId,
                isLiveActivityEnabled = profileRepository.isLiveActivityAccount(rental?.hub?.accountId),
            )
            putVehicleProperties(rental?.vehicle)
            putCityProperties(rental?.hub?.city)
            putEvleRixProperties(rental?.evleRix)
            putLockProperties(rental?.vehicle?.lock)
            putRentalProperties(rental)
        }
    }

    /**
     * The error text may be null and is put as given under welvetec_photo_error, after all
     * property groups from the map.
     */
    fun trackWelvetecPhotoUploadError(properties: Map<String, Any?>, error: String?) {
        track("Welvetec Photo Upload Error") {
            putAccountProperties(properties)
            putVehicleProperties(properties)
            putCityProperties(properties)
            putEvleRixProperties(properties)
            putLockProperties(properties)
            putRentalProperties(properties)

            put("welvetec_photo_error", error)
        }
    }

    /**
     * Both durations are recorded exactly as passed, so their unit is whatever the caller measured
     * in.
     */
    fun trackWelvetecPhotoUploaded(properties: Map<String, Any?>, compressDuration: Long, uploadDuration: Long) {
        track("Welvetec Photo Uploaded") {
            putAccountProperties(properties)
            putVehicleProperties(properties)
            putCityProperties(properties)
            putEvleRixProperties(properties)
            putLockProperties(properties)
            putRentalProperties(properties)

            put("welvetec_photo_upload_duration", uploadDuration)
            put("welvetec_photo_compress_duration", compressDuration)
        }
    }

    fun trackLockVehicleRequested(rental: Rental?) {
        track("Lock Vehicle Requested") {
            putAccountId(
                rental?.hub?.accountId,
                isLiveActivityEnabled = profileRepository.isLiveActivityAccount(rental?.hub?.accountId),
            )
            putVehicleProperties(rental?.vehicle)
            putCityProperties(rental?.hub?.city)
            putEvleRixProperties(rental?.evleRix)
            putLockProperties(rental?.vehicle?.lock)
            putRentalProperties(rental)
        }
    }

    /**
     * The score is stored unchanged with no range check.
     */
    fun trackRatedRide(rental: Rental?, score: Int, feedback: Set<String>) {
        track("Rated Ride") {
            putVehicleProperties(rental?.vehicle)
            putCityProperties(rental?.hub?.city)
            putAccountProperties(
                rental?.hub?.city,
                isLiveActivityEnabled = profileRepository.isLiveActivityAccount(rental?.hub?.accountId),
            )
            putLockProperties(rental?.vehicle?.lock)
            putRentalProperties(rental)
            put("rating", score)
            // The reasons are joined with commas, e.g. a set of "late" and "dirty" becomes
            // "late,dirty". An empty set gives an empty string, and the set's iteration order
            // decides the order.
            put("reasons", feedback.joinToString(","))
        }
    }

    fun trackCompletedFunnelEvent(event: DialogEvent, rental: Rental?, funnel: Funnel) {
        // The event is named by the dialog event's description rather than a fixed string.
        track(event.description, isFunnelEvent = true) {
            putVehicleProperties(rental?.vehicle)
            putCityProperties(rental?.hub?.city)
            putAccountProperties(
                rental?.hub?.city,
                isLiveActivityEnabled = profileRepository.isLiveActivityAccount(rental?.hub?.accountId),
            )
            putFunnel(funnel)
            putLockProperties(rental?.vehicle?.lock)
            putRentalProperties(rental)
        }
    }

    fun trackCameraUnavailable(rental: Rental?) {
        track("Camera Hardware Unavailable Error") {
            putVehicleProperties(rental?.vehicle)
            putCityProperties(rental?.hub?.city)
            putAccountProperties(
                rental?.hub?.city,
                isLiveActivityEnabled = profileRepository.isLiveActivityAccount(rental?.hub?.accountId),
            )
            putLockProperties(rental?.vehicle?.lock)
            putRentalProperties(rental)
        }
    }

    /**
     * Only vehicle, funnel, lock, rental and view properties are added here. City and account data
     * are left out, unlike the other funnel methods.
     */
    fun trackViewEvent(event: ButtonClick, rental: Rental?, funnel: Funnel, view: AnalyticsView) {
        track(event.label, isFunnelEvent = true) {
            putVehicleProperties(rental?.vehicle)
            putFunnel(funnel)
            putLockProperties(rental?.vehicle?.lock)
            putRentalProperties(rental)
            putViewProperties(view)
        }
    }

    /**
     * Adds the same property groups as trackCameraUnavailable, under a different event name.
     */
    fun trackDismissedRating(rental: Rental?) {
        track("Dismissed Rating") {
            putVehicleProperties(rental?.vehicle)
            putCityProperties(rental?.hub?.city)
            putAccountProperties(
                rental?.hub?.city,
                isLiveActivityEnabled = profileRepository.isLiveActivityAccount(rental?.hub?.accountId),
            )
            putLockProperties(rental?.vehicle?.lock)
            putRentalProperties(rental)
        }
    }
}
