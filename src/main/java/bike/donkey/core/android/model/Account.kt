/*
 * Turns an account's raw string-keyed fee, reservation and vehicle-type maps into typed, formatted
 * values for display. Each getter recomputes its result from the raw maps on every access.
 * relocationFees parses distance and fee pairs, and chartRelocationFees appends one combined
 * lost-vehicle entry to them. getLostVehicleFees pairs each uninsured fee with the insured fee of
 * the same type. In the fee and reservation getters, an entry whose key or value fails to parse is
 * dropped rather than raising an error.
 */
package bike.donkey.core.android.model

import bike.donkey.core.android.model.extensions.singular
import bike.donkey.core.android.model.extensions.orDefaultType
import app.view.ext.formatAmount
import formatting.toNumber
import checks.orZero
import java.math.BigDecimal
import java.util.Currency

data class Account(
    val id: Int,
    private val supportedVehicleTypeValues: List<String>,
    val dayDeals: List<EvleRix>,
    val consentRequired: Boolean = false,
    val currency: Currency,
    val relocationFeesRaw: Map<String, String>?,
    private val lostVehicleFeesRaw: Map<String, String>?,
    private val lostInsuredVehicleFeesRaw: Map<String, String>?,
    var reservationsValue: Map<String, Reservation>? = null,
) {

    sealed class Fee(val label: String) {
        abstract val distance: Long

        /**
         * The label is formatted once, at construction, from the fee and currency.
         */
        data class Relocation(val fee: BigDecimal, val currency: Currency, override val distance: Long) : Fee(fee.formatAmount(currency))
        data class UninsuredLostVehicles(val lostVehicleFees: List<Pair<VehicleType, BigDecimal>>, val currency: Currency) : Fee(lostVehicleFees.joinToString("\n") {
            (type, fee) -> "${fee.formatAmount(currency)} - ${type.singular}"
        }) {
            // Gives the lost-vehicle entry a distance that no relocation distance can exceed.
            override val distance = Long.MAX_VALUE
        }
    }

    data class LostVehicleFee(val type: VehicleType, val uninsuredFee: String, val insuredFee: String)

    data class Reservation(
        var isEnabled: Boolean = false,
        var feeValue: String? = null,
        var duration: Long? = null,
    ) {
        val fee: BigDecimal
            get() = feeValue?.toBigDecimalOrNull().orZero()
    }

    /**
     * Null when either relocationFeesRaw or lostVehicleFeesRaw is null, so relocation fees alone
     * are never returned without the lost-vehicle map.
     */
    val chartRelocationFees
        get() = relocationFees?.let { distanceFees ->
            lostVehicleFeesRaw?.let { lostFees ->
                distanceFees + Fee.UninsuredLostVehicles(
                    lostVehicleFees =
                    lostFees.mapNotNull { (vehicleTypeValue, fee) ->
                        Pair(
                            VehicleType.fromEntry(vehicleTypeValue) ?: return@mapNotNull null,
                            fee.toBigDecimalOrNull() ?: return@mapNotNull null,
                        )
                    },
                    currency = currency,
                )
            }
        }

    fun getLostVehicleFees(): List<LostVehicleFee>? {
        // A type is also dropped when lostInsuredVehicleFeesRaw lacks it; for example, an
        // uninsured fee of "5" with no insured fee for that type gives no entry.
        return lostVehicleFeesRaw?.mapNotNull { (vehicleTypeValue, fee) ->
            LostVehicleFee(
                VehicleType.fromEntry(vehicleTypeValue) ?: return@mapNotNull null,
                fee.toBigDecimalOrNull()?.formatAmount(currency) ?: return@mapNotNull null,
                lostInsuredVehicleFeesRaw?.get(vehicleTypeValue)?.toBigDecimalOrNull()?.formatAmount(currency) ?: return@mapNotNull null,
            )
        }
    }

    val relocationFees: List<Fee.Relocation>?
        get() = relocationFeesRaw?.mapNotNull { (distance, fee) ->
            val feeBigDecimal = fee.toBigDecimalOrNull() ?: return@mapNotNull null
            // A non-integer key such as "1.5" fails toLongOrNull, so that entry is skipped.
            val distanceNumber = distance.toLongOrNull()?.toNumber() ?: return@mapNotNull null

            Fee.Relocation(feeBigDecimal, currency, distanceNumber.toLong())
        }


    /**
     * If two raw keys resolve to the same VehicleType, toMap keeps the later pair.
     */
    val reservations: Map<VehicleType, Reservation>
        get() = reservationsValue?.mapNotNull { (type, reservation) ->
            Pair(
                VehicleType.fromEntry(type) ?: return@mapNotNull null,
                reservation,
            )
        }?.toMap().orEmpty()

    /**
     * Unrecognised values fall back through orDefaultType instead of being dropped, and toSet
     * merges any repeats.
     */
    val supportedVehicleTypes: Set<VehicleType>
        get() = supportedVehicleTypeValues.map { vehicleTypeValue ->
            VehicleType.fromEntry(vehicleTypeValue).orDefaultType()
        }.toSet()

    companion object {
        const val CONSENT_REQUIRED = "consentRequired"
        const val DAY_DEALS = "dayDeals"
    }
}
