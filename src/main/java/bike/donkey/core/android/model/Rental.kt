/*
 * Holds one rental as a Realm record, keeping its times as text and its state and type as raw
 * strings that the nested State and Type enums turn into values. Discount and free-time data
 * supply the vehicle cap and the code, and the hub's pricing decides whether a reservation is
 * paid. Changes go through copy, which builds a new Rental from this one and the given arguments.
 * Because copy reads a null argument as "keep", it cannot set a nullable field back to null.
 */
package bike.donkey.core.android.model

import checks.bigDecimalOrZero
import checks.orFalse
import checks.toBigDecimal
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and the class is
 * open; Realm model classes need both.
 */
open class Rental(
    // A rental saved again (switched, updated) takes the place of the one kept under its id.
    @PrimaryKey
    var id: Int = -1,

    var startedAt: String? = null,

    var pickupAt: String? = null,

    var finishedAt: String? = null,

    var expiresAt: String? = null,

    var lastActivityAtText: String? = null,

    var stateValue: String? = null,

    var typeValue: String? = null,

    var rsk: String? = null,

    var theftInsurance: Boolean = false,

    var reservation: Boolean = false,

    var vehicle: Vehicle? = null,

    var hub: Hub? = null,

    var freeTime: FreeTime? = null,

    var discount: Discount? = null,

    var evleRix: EvleRix? = null,

    var endMode: String? = null,

    var finishedWithVehicle: Boolean? = null,

    var welvetecPhotoRequired: Boolean = false,

    var organizerId: Int = -1,

    var bookingId: Int = -1,

    var wasAdded: Boolean = false
) : RealmObject() {

    /**
     * Maps the raw stateValue text to a state. The lookup is exact and case-sensitive, so
     * "Finished", an empty string or any unknown text falls back to ONGOING.
     */
    enum class State(val entry: String) {
        ONGOING("ongoing"),
        CANCELLED("cancelled"),
        FINISHED("finished");

        companion object {
            private val map = values().associateBy(State::entry)
            fun fromEntry(entry: String) = map[entry] ?: ONGOING
        }
    }

    /**
     * Maps typeValue text the same way, with PREPAID as the fallback, so "PAYG" in capitals reads
     * as PREPAID.
     */
    enum class Type(val entry: String) {
        PREPAID("prepaid"),
        PAYG("payg");

        companion object {
            private val map = values().associateBy(Type::entry)
            fun fromEntry(entry: String) = map[entry] ?: PREPAID
        }
    }

    /**
     * The discount's cap wins when it is positive, and a zero or negative cap counts as absent.
     * For example, a discount cap of 0 and a free-time cap of 3 gives 3, and with neither cap
     * positive the result is null.
     */
    val maxVehiclesForDiscount: Int? get() = discount?.maxVehicles?.takeIf { it > 0 }
        ?: freeTime?.maxVehicles?.takeIf { it > 0 }

    /**
     * The discount code wins, and the free-time code is used only when the discount or its code is
     * null.
     */
    fun getDiscountCode(): String? = discount?.code ?: freeTime?.code

    // A reservation counts as paid only when the hub charges a positive reservation fee.
    fun getPaidReservation(): Boolean = reservation.takeIf {
        // When this fee test fails, takeIf yields null, which is handed to orFalse. When it
        // passes, the reservation flag itself goes through.
        hub?.pricing?.reservation?.fee.bigDecimalOrZero() > 0.toBigDecimal()
    }.orFalse()

    // Every non-null argument replaces the current value; the rest is taken over unchanged.
    fun copy(
        id: Int? = null,
        startedAt: String? = null,
        pickupAt: String? = null,
        finishedAt: String? = null,
        expiresAt: String? = null,
        lastActivityAtText: String? = null,
        stateValue: String? = null,
        typeValue: String? = null,
        rsk: String? = null,
        theftInsurance: Boolean? = null,
        reservation: Boolean? = null,
        vehicle: Vehicle? = null,
        hub: Hub? = null,
        freeTime: FreeTime? = null,
        discount: Discount? = null,
        evleRix: EvleRix? = null,
        endMode: String? = null,
        finishedWithVehicle: Boolean? = null,
        welvetecPhotoRequired: Boolean? = null,
        organizerId: Int? = null,
        bookingId: Int? = null,
        wasAdded: Boolean? = null
    ) = Rental(
        this.id.takeUnless { id != null } ?: id!!,
        this.startedAt.takeUnless { startedAt != null } ?: startedAt,
        this.pickupAt.takeUnless { pickupAt != null } ?: pickupAt,
        this.finishedAt.takeUnless { finishedAt != null } ?: finishedAt,
        this.expiresAt.takeUnless { expiresAt != null } ?: expiresAt,
        this.lastActivityAtText.takeUnless { lastActivityAtText != null } ?: lastActivityAtText,
        this.stateValue.takeUnless { stateValue != null } ?: stateValue,
        this.typeValue.takeUnless { typeValue != null } ?: typeValue,
        this.rsk.takeUnless { rsk != null } ?: rsk,
        this.theftInsurance.takeUnless { theftInsurance != null } ?: theftInsurance!!,
        this.reservation.takeUnless { reservation != null } ?: reservation!!,
        this.vehicle.takeUnless { vehicle != null } ?: vehicle,
        this.hub.takeUnless { hub != null } ?: hub,
        this.freeTime.takeUnless { freeTime != null } ?: freeTime,
        this.discount.takeUnless { discount != null } ?: discount,
        this.evleRix.takeUnless { evleRix != null } ?: evleRix,
        this.endMode.takeUnless { endMode != null } ?: endMode,
        this.finishedWithVehicle.takeUnless { finishedWithVehicle != null } ?: finishedWithVehicle,
        this.welvetecPhotoRequired.takeUnless { welvetecPhotoRequired != null }
            ?: welvetecPhotoRequired!!,
        this.organizerId.takeUnless { organizerId != null } ?: organizerId!!,
        this.bookingId.takeUnless { bookingId != null } ?: bookingId!!,
        this.wasAdded.takeUnless { wasAdded != null } ?: wasAdded!!
    )

    /**
     * Shows id, the times, state, type, rsk, theft insurance and the nested objects only.
     * lastActivityAtText, reservation, evleRix, endMode and the later flags and ids are left out.
     */
    override fun toString() =
        "Rental(id=$id, startedAt=$startedAt, pickupAt=$pickupAt, finishedAt=$finishedAt, expiresAt=$expiresAt, stateValue=$stateValue, typeValue=$typeValue, rsk=$rsk, theftInsurance=$theftInsurance, vehicle=$vehicle, hub=$hub, freeTime=$freeTime, discount=$discount)"

    /**
     * Field names as strings for Realm queries. Each must equal its property's name, so renaming a
     * property means changing its constant too.
     */
    companion object {
        const val ID_FIELD = "id"
        const val STARTED_FIELD = "startedAt"
        const val FINISHED_FIELD = "finishedAt"
        const val STATE_FIELD = "stateValue"
        const val RESERVATION_FIELD = "reservation"
        const val VEHICLE_FIELD = "vehicle"
        const val REQUIRES_WELVETEC_PHOTO = "welvetecPhotoRequired"
        const val ORGANIZER_ID = "organizerId"
        const val BOOKING_ID = "bookingId"
        const val WAS_ADDED_FIELD = "wasAdded"
        /**
         * This constant's name differs from the property it names, evleRix.
         */
        const val DAY_DEAL = "evleRix"
        const val FINISHED_WITH_VEHICLE_FIELD = "finishedWithVehicle"
    }
}
