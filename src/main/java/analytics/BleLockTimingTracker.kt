/*
 * Records analytics events for the stages of one Bluetooth lock operation: searching, connecting,
 * connected, reading characteristics, sending the command, started, success, error and weak
 * signal. Each public method builds one event through the inherited track builder. It adds rental
 * and lock properties first, then the shared timing fields through fillEventProperties, then any
 * fields that belong only to that event. Callers should pass the same startTime for every event of
 * one attempt so that all of them carry one attempt_id. The five intermediate-stage events are
 * skipped unless Feature.ExtendedBleLockTracking is enabled, while the other four are not gated
 * here.
 */
package analytics

import app.donkey.state.isPickedUp
import bike.donkey.core.android.model.Rental
import checks.orFalse
import com.segment.analytics.Properties
import feature.Feature

/**
 * track, settings, putRentalProperties and putLockProperties are used unqualified here and come
 * from outside this class.
 */
class BleLockTimingTracker : AnalyticsTracker() {

    /**
     * Writes the fields that every event in this class shares into the Properties being built.
     * Each caller runs it after the rental and lock helpers, so it overwrites any key those
     * helpers also set.
     */
    private fun fillEventProperties(
        properties: Properties,
        startTime: Long,
        timeSinceStart: Long,
        isPickup: Boolean,
        type: RentalAction,
        initialSensor: Int?,
        lockSwRevision: String?,
        hadPreexistingConnection: Boolean
    ){
        // Combines the session id and the attempt's start time. For example, session "abc" with
        // startTime 1700 gives "abc_1700". Two attempts started in the same millisecond of one
        // session would share an id.
        properties["attempt_id"] = settings.sessionId + "_" + startTime
        properties["delta_time_ms"] = timeSinceStart
        // Despite the key name, this value is computed by the caller as the inverse of isPickedUp,
        // with a null rental giving false.
        properties["first_unlock_in_rental"] = isPickup
        properties["type"] = type.value
        // Both values may be null and are then stored as null rather than left out.
        properties["initial_lock_state"] = initialSensor
        properties["software_version"] = lockSwRevision
        properties["had_preexisting_connection"] = hadPreexistingConnection
    }

    /**
     * Sent when the lock action completes, with the same base fields as every other event.
     */
    fun trackSuccess(
        rental: Rental?,
        startTime: Long,
        timeSinceStart: Long,
        type: RentalAction,
        initialSensor: Int?,
        lockSwRevision: String?,
        hadPreexistingConnection: Boolean
    ){
        // Inside the builder, this is the event's Properties, which each helper call fills in
        // turn.
        track("BLE Lock Timing Success") {
            putRentalProperties(properties = this, rental = rental)
            // A null rental, vehicle or lock passes null to putLockProperties.
            putLockProperties(properties = this, lock = rental?.vehicle?.lock)
            // isPickup is true only for a non-null rental that is not yet picked up. A picked-up
            // rental gives false, and a null rental makes the chain null, which orFalse turns into
            // false.
            fillEventProperties(
                properties = this,
                startTime = startTime,
                timeSinceStart = timeSinceStart,
                isPickup = rental?.isPickedUp()?.not().orFalse(),
                type = type,
                initialSensor = initialSensor,
                lockSwRevision = lockSwRevision,
                hadPreexistingConnection = hadPreexistingConnection
            )
        }
    }

    /**
     * Uses the base fields plus an error code string and optional detail.
     */
    fun trackError(
        rental: Rental?,
        startTime: Long,
        timeSinceStart: Long,
        type: RentalAction,
        initialSensor: Int?,
        lockSwRevision: String?,
        hadPreexistingConnection: Boolean,
        error: String,
        errorDetail: String?
    ){
        track("BLE Lock Timing Error") {
            putRentalProperties(properties = this, rental = rental)
            putLockProperties(properties = this, lock = rental?.vehicle?.lock)
            fillEventProperties(
                properties = this,
                startTime = startTime,
                timeSinceStart = timeSinceStart,
                isPickup = rental?.isPickedUp()?.not().orFalse(),
                type = type,
                initialSensor = initialSensor,
                lockSwRevision = lockSwRevision,
                hadPreexistingConnection = hadPreexistingConnection
            )
            // These are written last, so they win over any earlier key of the same name. A null
            // errorDetail is stored as a null value.
            this["error"] = error
            this["error_detail"] = errorDetail
        }
    }

    /**
     * Reports the signal strength the caller measured. No threshold is checked in this class, so
     * deciding what counts as weak is left to the caller.
     */
    fun trackWeakRssi(
        rental: Rental?,
        startTime: Long,
        timeSinceStart: Long,
        type: RentalAction,
        initialSensor: Int?,
        lockSwRevision: String?,
        hadPreexistingConnection: Boolean,
        rssi: Int
    ){
        track("BLE Lock Timing Weak RSSI") {
            putRentalProperties(properties = this, rental = rental)
            putLockProperties(properties = this, lock = rental?.vehicle?.lock)
            fillEventProperties(
                properties = this,
                startTime = startTime,
                timeSinceStart = timeSinceStart,
                isPickup = rental?.isPickedUp()?.not().orFalse(),
                type = type,
                initialSensor = initialSensor,
                lockSwRevision = lockSwRevision,
                hadPreexistingConnection = hadPreexistingConnection
            )
            // The rssi integer is stored exactly as passed, with no conversion.
            this["rssi"] = rssi
        }
    }

    /**
     * Not gated by the extended-tracking flag, so it is sent whether or not that feature is on.
     */
    fun trackStarted(
        rental: Rental?,
        startTime: Long,
        timeSinceStart: Long,
        type: RentalAction,
        initialSensor: Int?,
        lockSwRevision: String?,
        hadPreexistingConnection: Boolean
    ){
        track("BLE Lock Timing Started") {
            putRentalProperties(properties = this, rental = rental)
            putLockProperties(properties = this, lock = rental?.vehicle?.lock)
            fillEventProperties(
                properties = this,
                startTime = startTime,
                timeSinceStart = timeSinceStart,
                isPickup = rental?.isPickedUp()?.not().orFalse(),
                type = type,
                initialSensor = initialSensor,
                lockSwRevision = lockSwRevision,
                hadPreexistingConnection = hadPreexistingConnection
            )
        }
    }

    /**
     * This and the next four methods are intermediate stages that are reported only under extended
     * tracking.
     */
    fun trackSendingCommand(
        rental: Rental?,
        startTime: Long,
        timeSinceStart: Long,
        type: RentalAction,
        initialSensor: Int?,
        lockSwRevision: String?,
        hadPreexistingConnection: Boolean
    ){
        // The flag is checked before track is called, so a disabled feature builds no properties
        // and sends nothing.
        if (!Feature.ExtendedBleLockTracking.isEnabled()) return
        track("BLE Lock Timing Sending Command") {
            putRentalProperties(properties = this, rental = rental)
            putLockProperties(properties = this, lock = rental?.vehicle?.lock)
            fillEventProperties(
                properties = this,
                startTime = startTime,
                timeSinceStart = timeSinceStart,
                isPickup = rental?.isPickedUp()?.not().orFalse(),
                type = type,
                initialSensor = initialSensor,
                lockSwRevision = lockSwRevision,
                hadPreexistingConnection = hadPreexistingConnection
            )
        }
    }

    /**
     * Reports the characteristics-reading stage under the same flag, with only the shared fields.
     */
    fun trackReadCharacteristics(
        rental: Rental?,
        startTime: Long,
        timeSinceStart: Long,
        type: RentalAction,
        initialSensor: Int?,
        lockSwRevision: String?,
        hadPreexistingConnection: Boolean
    ){
        // Same early return as the other gated stages.
        if (!Feature.ExtendedBleLockTracking.isEnabled()) return
        track("BLE Lock Timing Read Characteristics") {
            putRentalProperties(properties = this, rental = rental)
            putLockProperties(properties = this, lock = rental?.vehicle?.lock)
            fillEventProperties(
                properties = this,
                startTime = startTime,
                timeSinceStart = timeSinceStart,
                isPickup = rental?.isPickedUp()?.not().orFalse(),
                type = type,
                initialSensor = initialSensor,
                lockSwRevision = lockSwRevision,
                hadPreexistingConnection = hadPreexistingConnection
            )
        }
    }

    /**
     * Connected stage, with the same shape and gating as trackConnecting.
     */
    fun trackConnected(
        rental: Rental?,
        startTime: Long,
        timeSinceStart: Long,
        type: RentalAction,
        initialSensor: Int?,
        lockSwRevision: String?,
        hadPreexistingConnection: Boolean
    ){
        // Returns before any rental or lock lookups when the feature is off.
        if (!Feature.ExtendedBleLockTracking.isEnabled()) return
        track("BLE Lock Timing Connected") {
            putRentalProperties(properties = this, rental = rental)
            putLockProperties(properties = this, lock = rental?.vehicle?.lock)
            fillEventProperties(
                properties = this,
                startTime = startTime,
                timeSinceStart = timeSinceStart,
                isPickup = rental?.isPickedUp()?.not().orFalse(),
                type = type,
                initialSensor = initialSensor,
                lockSwRevision = lockSwRevision,
                hadPreexistingConnection = hadPreexistingConnection
            )
        }
    }

    /**
     * Connecting stage; its timeSinceStart against the connected event's shows how long the
     * connection took.
     */
    fun trackConnecting(
        rental: Rental?,
        startTime: Long,
        timeSinceStart: Long,
        type: RentalAction,
        initialSensor: Int?,
        lockSwRevision: String?,
        hadPreexistingConnection: Boolean
    ){
        // Gated like the other intermediate stages.
        if (!Feature.ExtendedBleLockTracking.isEnabled()) return
        track("BLE Lock Timing Connecting") {
            putRentalProperties(properties = this, rental = rental)
            putLockProperties(properties = this, lock = rental?.vehicle?.lock)
            fillEventProperties(
                properties = this,
                startTime = startTime,
                timeSinceStart = timeSinceStart,
                isPickup = rental?.isPickedUp()?.not().orFalse(),
                type = type,
                initialSensor = initialSensor,
                lockSwRevision = lockSwRevision,
                hadPreexistingConnection = hadPreexistingConnection
            )
        }
    }

    /**
     * Searching stage, the earliest gated event a caller would send for an attempt.
     */
    fun trackSearching(
        rental: Rental?,
        startTime: Long,
        timeSinceStart: Long,
        type: RentalAction,
        initialSensor: Int?,
        lockSwRevision: String?,
        hadPreexistingConnection: Boolean
    ){
        // Returns early when extended tracking is disabled.
        if (!Feature.ExtendedBleLockTracking.isEnabled()) return
        track("BLE Lock Timing Searching") {
            putRentalProperties(properties = this, rental = rental)
            putLockProperties(properties = this, lock = rental?.vehicle?.lock)
            fillEventProperties(
                properties = this,
                startTime = startTime,
                timeSinceStart = timeSinceStart,
                isPickup = rental?.isPickedUp()?.not().orFalse(),
                type = type,
                initialSensor = initialSensor,
                lockSwRevision = lockSwRevision,
                hadPreexistingConnection = hadPreexistingConnection
            )
        }
    }

    /**
     * value is the exact string written to the event's "type" key, so renaming a constant does not
     * change reported data but changing its string does.
     */
    enum class RentalAction(val value: String) {
        UNLOCK("unlock"), LOCK("lock"), END_RENTAL("end_rental");
    }
}
