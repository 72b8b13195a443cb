/*
 * Stores a vehicle as a Realm-persisted, parcelable record that keeps several attributes as raw
 * strings and exposes them through computed getters. The state, type, connectivity, provider and
 * battery getters map those strings to nested enums. Location and range are parsed from text, and
 * battery level is stored as a fraction and reported as a percentage. The companion's field-name
 * constants must stay equal to the property names they spell.
 */
package bike.donkey.core.android.model

import android.os.Parcelable
import bike.donkey.core.android.model.extensions.entryToVehicleType
import bike.donkey.core.android.model.extensions.orDefault
import bike.donkey.core.model.Coordinates
import checks.doubleOrZero
import checks.longOrZero
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.Date
import kotlin.math.roundToInt

/**
 * The class is open because Realm subclasses RealmObject types. The id of -1 is only the
 * constructor default for the primary key. distanceToCurrent is excluded from both Realm and the
 * Parcel.
 */
@Parcelize
open class Vehicle(
    @PrimaryKey
    var id: Int = -1,
    var hubId: Int? = null,
    private var typeEntry: String? = null,
    var bikeType: String? = null,
    private var stateEntry: String? = null,
    var name: String? = null,
    var hubName: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var accuracy: Int = 0,
    var timeToFix: Int = 0,
    var timeToFixDisabling: Int = 0,
    var openTicketsCount: Int = 0,
    var disablingTicketsCount: Int = 0,
    var pickupTicketsCount: Int = 0,
    var batteryLowTicketsCount: Int = 0,
    var serialNumber: String? = null,
    var lock: Lock? = null,
    private var connectivityEntry: String? = null,
    private var onlineProviderEntry: String? = null,
    var onlineProviderApiId: String? = null,
    private var rangeText: String? = null,
    private var batteryLevel: Double? = null,
    var lowRange: Boolean = false,
    var hasBatteryLatch: Boolean? = false,
    var batteryStateEntry: String? = null,
    var batteryLockStateEntry: String? = null,
    var tyrePressurePredicted: Float? = null,
    var tyrePressureLastKnown: Float? = null,
    var tyrePressureUpdatedAt: Date? = null,
    var iotsLatestDataReceivedAt: Date? = null
) : RealmObject(), Parcelable {

    // Runtime-only value: neither persisted nor parcelled
    @IgnoredOnParcel
    @Transient
    var distanceToCurrent: Int? = null

    /**
     * Every fromEntry below matches the string exactly through its entry map and returns null for
     * null or unmatched input. For example, "Connected" differs in case and yields null.
     */
    enum class BatteryState(val entry: String) {
        CONNECTED("connected"),
        DISCONNECTED("disconnected");

        companion object {
            fun fromEntry(entry: String?): BatteryState? = entry?.let { map[entry] }

            private val map = values().associateBy(BatteryState::entry)
            val DEFAULT = DISCONNECTED
        }
    }

    /**
     * The label holds display wording separate from the stored entry. For example, the entry
     * "locked" carries the label "secured".
     */
    enum class BatteryLockState(val entry: String, val label: String) {
        LOCKING("locking", "securing"),
        LOCKED("locked", "secured"),
        UNLOCKING("unlocking", "releasing"),
        UNLOCKED("unlocked", "released"),
        UNKNOWN("unknown", "unknown");

        companion object {
            fun fromEntry(entry: String?): BatteryLockState? = entry?.let { map[entry] }

            private val map = values().associateBy(BatteryLockState::entry)
            val DEFAULT = UNKNOWN
        }
    }

    /**
     * AdminState and State are both parsed from the same stateEntry. "rented" matches both, while
     * "disabled" matches only AdminState, so for "disabled" State.fromEntry yields null.
     */
    enum class AdminState(val entry: String) {
        ENABLED("enabled"),
        DISABLED("disabled"),
        RENTED("rented"),
        MISPLACED("misplaced"),
        MISSING("missing"),
        EXPIRED("expired"),
        LOST("lost"),
        UNKNOWN("unknown");

        companion object {
            fun fromEntry(entry: String?): AdminState? = entry?.let { map[entry] }

            private val map = values().associateBy(AdminState::entry)
            val DEFAULT = UNKNOWN
        }
    }

    enum class State(val entry: String) {
        AVAILABLE("available"),
        RENTED("rented"),
        LOW_BATTERY("low_battery"),
        NEEDS_REPAIR("needs_repair");

        companion object {
            fun fromEntry(entry: String?): State? = entry?.let { map[entry] }

            private val map = values().associateBy(State::entry)
            val DEFAULT = AVAILABLE
        }
    }

    enum class Connectivity(val entry: String) {
        BLUETOOTH("bluetooth"),
        ONLINE("online");

        companion object {
            fun fromEntry(entry: String?): Connectivity? = entry?.let { map[entry] }

            private val map = values().associateBy(Connectivity::entry)
            val DEFAULT = BLUETOOTH
        }
    }

    enum class OnlineProvider(val entry: String) {
        NONE("none"),
        COMODULE("comodule"),
        CONNEQTECH("conneqtech"),
        ESCOOTER("escooter"),
        VAIMOO("vaimoo"),
        DONKEY_IOT("donkey_iot");

        companion object {
            /**
             * Unlike the other fromEntry functions, this one never returns null: both a null
             * receiver and an unmatched string such as "acme" give NONE.
             */
            fun String?.asOnlineProvider(): OnlineProvider = if (this != null) map[this] ?: DEFAULT else DEFAULT

            private val map = values().associateBy(OnlineProvider::entry)
            val DEFAULT = NONE
        }
    }

    companion object {
        /**
         * These strings duplicate property names, so renaming a property without updating its
         * constant breaks any lookup that uses the constant.
         */
        const val STATE_ENTRY_FIELD = "stateEntry"
        const val ONLINE_PROVIDER_ENTRY_FIELD = "onlineProviderEntry"
        const val TYPE_ENTRY_FIELD = "typeEntry"
        const val ID_FIELD = "id"
        const val BATTERY_LEVEL_FIELD = "batteryLevel"
        const val ONLINE_PROVIDER_API_ID_FIELD = "onlineProviderApiId"
        const val LOCK_FIELD = "lock"
    }

    val location get() = Coordinates(latitude?.toDoubleOrNull().doubleOrZero(), longitude?.toDoubleOrNull().doubleOrZero())

    val type get() = typeEntry.entryToVehicleType()

    val state get() = State.fromEntry(stateEntry).orDefault()

    /**
     * This getter reads the same stateEntry as state, so setStateEntry changes both results at
     * once.
     */
    val adminState get() = AdminState.fromEntry(stateEntry).orDefault()

    fun setStateEntry(stateEntry: String?) {
        this.stateEntry = stateEntry
    }

    fun getStateEntry() = stateEntry

    /**
     * The predicted pressure wins whenever it is non-null. The last known value is used only when
     * no prediction exists.
     */
    val tyrePressure get() = tyrePressurePredicted ?: tyrePressureLastKnown

    val batteryLockState get() = BatteryLockState.fromEntry(batteryLockStateEntry).orDefault()

    val batteryState get() = BatteryState.fromEntry(batteryStateEntry).orDefault()

    /**
     * batteryLevel is a fraction. For example, 0.456 becomes 45.6 and rounds to 46, while a null
     * level stays null.
     */
    val batteryPercentage get() = batteryLevel?.times(100)?.roundToInt()

    val openTicketsCountFormatted get() = openTicketsCount.toString()

    val disablingTicketsCountFormatted get() = disablingTicketsCount.toString()

    val pickupTicketsCountFormatted get() = pickupTicketsCount.toString()

    val batteryLowTicketsCountFormatted get() = batteryLowTicketsCount.toString()

    /**
     * The range text is parsed as a whole number. "12" gives 12, but "12.5" fails toLongOrNull and
     * reaches longOrZero as null.
     */
    val range get() = rangeText?.toLongOrNull().longOrZero()

    fun getBatteryLevel() = batteryLevel

    fun setBatteryLevel(batteryLevel: Double?) {
        this.batteryLevel = batteryLevel
    }

    val connectivity get() = Connectivity.fromEntry(connectivityEntry).orDefault()

    /**
     * with(OnlineProvider) puts the companion's String? extension in scope so it can be called on
     * the raw entry.
     */
    val onlineProvider get() = with(OnlineProvider) { onlineProviderEntry.asOnlineProvider() }

    val isAvailable get() = state == State.AVAILABLE

    val isOnline get() = connectivity == Connectivity.ONLINE

    val isBluetooth get() = connectivity == Connectivity.BLUETOOTH

    /**
     * This is true for every state other than AVAILABLE, including RENTED and LOW_BATTERY, not
     * only for repairs.
     */
    val isDisabled get() = !isAvailable
}
