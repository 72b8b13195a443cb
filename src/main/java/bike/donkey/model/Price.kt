/*
 * Price holds one Realm-stored pricing period and its cost as text, turning that text into a
 * BigDecimal only when the cost is read.
 */
package bike.donkey.model

import bike.donkey.core.util.NumberHelper

import io.realm.RealmObject

import java.math.BigDecimal

open class Price(
    var period: String = "0",
    private var costValue: String = "0"
) :
    RealmObject() {

    override fun toString(): String {
        return "Price(period='$period', costValue='$costValue')"
    }

    /**
     * Unparseable text such as "abc" yields null, which is passed to NumberHelper.orZero.
     */
    fun getCost(): BigDecimal =
        NumberHelper.orZero(costValue.toBigDecimalOrNull())
}
