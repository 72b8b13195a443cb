/*
 * A Realm-stored price that pairs a period string with a cost kept as text and exposed as a
 * BigDecimal.
 */
package bike.donkey.core.android.model

import checks.bigDecimalOrZero
import io.realm.RealmObject
import java.math.BigDecimal

open class Price(
        period: String = "0",
        costValue: String = "0",
) : RealmObject() {

    var period: String = period

    private var costValue: String = costValue

    /**
     * The cost is parsed on every read; text that is not a number becomes null before
     * bigDecimalOrZero is applied.
     */
    val cost: BigDecimal
        get() = costValue.toBigDecimalOrNull().bigDecimalOrZero()

    override fun toString() = "Price(period='${period}', costValue='${costValue}')"
}
