/*
 * Stores a reservation's fee string and duration as a Realm object, and parses fee to BigDecimal
 * on each read.
 */
package bike.donkey.core.android.model

import io.realm.RealmObject

import java.math.BigDecimal

import checks.bigDecimalOrZero

open class ReservationPricing(
    feeValue: String? = null,
    duration: Long? = null
) : RealmObject() {
    var feeValue: String? = null
    var duration: Long? = null

    /**
     * toBigDecimalOrNull turns a feeValue it cannot parse into null before bigDecimalOrZero is
     * applied.
     */
    val fee: BigDecimal
        get() = feeValue?.toBigDecimalOrNull().bigDecimalOrZero()

    init {
        this.feeValue = feeValue
        this.duration = duration
    }

    companion object {
        const val FEE_FIELD = "feeValue"
        const val DURATION_FIELD = "duration"
    }
}
