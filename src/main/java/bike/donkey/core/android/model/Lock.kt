/*
 * Models a bike lock as a Realm object that can also be parcelled. Its state is stored only as the
 * private stateEntry string and is converted through the State enum's entry lookup whenever state
 * is read or written. Fields marked @Ignore are left out of Realm storage. isTheSameAs compares
 * the stored values field by field.
 */
package bike.donkey.core.android.model

import android.os.Parcelable
import bike.donkey.core.android.model.extensions.orNotAvailable
import io.realm.RealmObject
import io.realm.annotations.Ignore
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Represents a smart lock component of a bike.
 */
@Parcelize
open class Lock(
    var id: Int = -1,

    @Ignore
    var bikeId: Int? = null,

    var deviceName: String = "",

    var manufacturer: String? = null,

    var onlineProvider: String? = null,

    /**
     * API ID in the online provider's API.
     */
    var onlineProviderApiId: String? = null,

    @Ignore
    val batteryPercentage: Int? = null,

    @Ignore
    var updatedAt: String? = null,

    private var stateEntry: String? = null,

    @Transient
    var signalOrdinal: Int = 0
)
: RealmObject(), Parcelable {
    // Derived from the stored state entry
    @IgnoredOnParcel
    @Transient
    var state: State = State.fromEntry(stateEntry).orNotAvailable()
        get() = State.fromEntry(stateEntry).orNotAvailable()
        set(value) {
            // The getter always recomputes from stateEntry, so this assignment is what makes a new
            // state stick; setting LOCKED stores "locked".
            stateEntry = value.entry
            field = value
        }

    /**
     * Returns false for null; signalOrdinal is not compared, and state is compared only through
     * stateEntry.
     */
    fun isTheSameAs(other: Lock?) =
        other != null &&
                this.id == other.id &&
                this.bikeId == other.bikeId &&
                this.deviceName == other.deviceName &&
                this.manufacturer == other.manufacturer &&
                this.onlineProvider == other.onlineProvider &&
                this.onlineProviderApiId == other.onlineProviderApiId &&
                this.batteryPercentage == other.batteryPercentage &&
                this.updatedAt == other.updatedAt &&
                this.stateEntry == other.stateEntry

    object Manufacturer {
        const val AXA = "AXA"
    }

    enum class State(val entry: String) {
        /**
         * Entries are the stored strings, so "unlocked" maps to READY_TO_LOCK and "unlocked_cs_on"
         * maps to UNLOCKED.
         */
        READY_TO_LOCK("unlocked"),
        UNLOCKED("unlocked_cs_on"),
        LOCKED("locked"),
        NOT_AVAILABLE("n/a");

        companion object {
            private val map = entries.associateBy { it.entry }

            /**
             * Returns null for a null or unknown string, such as "open".
             */
            fun fromEntry(entry: String?) = map[entry]
        }
    }

    companion object {
        const val ID_FIELD = "id"
        const val ONLINE_PROVIDER_FIELD = "onlineProvider"
        const val DEVICE_NAME_FIELD = "deviceName"
        const val BD_ADDRESS_FIELD = "bdAddress"
        /**
         * Names the private stored string, not the derived state property.
         */
        const val STATE_ENTRY_FIELD = "stateEntry"
        const val ONLINE_PROVIDER_API_ID_FIELD = "onlineProviderApiId"
    }

    override fun toString() =
        "Lock(id=$id, bikeId=$bikeId, deviceName=$deviceName, manufacturer=$manufacturer, stateEntry=$stateEntry, signalOrdinal=$signalOrdinal)"
}
