/*
 * A payment option for a membership plan, stored in Realm with its amounts kept as strings. The
 * getters parse those strings into BigDecimal values when read. The type is decoded from typeEntry
 * and falls back to DEFAULT. The minimum duration returned depends on that type.
 */
package bike.donkey.core.android.model

import checks.normalize
import checks.orZero
import io.realm.RealmObject
import java.math.BigDecimal

open class MembershipPaymentOption(
        uuid: String? = null,
        typeEntry: String? = null,
        yearlyDiscountValue: String? = null,
        initialFeeValue: String? = null,
        minimumDurationValue: Long = 1,
        tag: String? = null
) : RealmObject() {
  companion object {
    const val UUID_FIELD = "uuid"
    const val TYPE_ENTRY_FIELD = "typeEntry"
    const val YEARLY_DISCOUNT_VALUE_FIELD = "yearlyDiscountValue"
    const val INITIAL_FEE_VALUE_FIELD = "initialFeeValue"
    const val MINIMUM_DURATION_FIELD = "minimumDurationValue"
    const val TAG = "tag"
  }

  enum class Type(val entry: String) {
    DEFAULT("default"),
    INITIAL_FEE("initial_fee"),
    YEARLY_DISCOUNT("yearly_discount"),
    MINIMUM_DURATION("minimum_duration");

    companion object {
      private val map = Type.values().associateBy(Type::entry)

      /**
       * Because this extension is declared inside the companion, callers need Type in scope, which
       * is why the type getter wraps the call in with(Type).
       */
      fun String?.asPaymentOptionType(): Type =
          Type.map[this] ?: Type.DEFAULT
    }
  }

  var uuid: String? = null
  var typeEntry: String? = null
  var yearlyDiscountValue: String? = null
  var initialFeeValue: String? = null
  /**
   * Private; it is read only through minimumDuration, which can override it.
   */
  private var minimumDurationValue: Long = 1
  var tag: String? = null

  init {
    this.uuid = uuid
    this.typeEntry = typeEntry
    this.yearlyDiscountValue = yearlyDiscountValue
    this.initialFeeValue = initialFeeValue
    this.minimumDurationValue = minimumDurationValue
    this.tag = tag
  }

  val type: Type
    get() =
      with(Type) { typeEntry.asPaymentOptionType() }

  /**
   * A null or unparseable string such as "abc" becomes null and is passed to orZero rather than
   * failing.
   */
  val yearlyDiscount: BigDecimal
    get() =
      yearlyDiscountValue?.toBigDecimalOrNull().orZero().normalize()

  /**
   * Unlike yearlyDiscount, this stays null when the value is missing or cannot be parsed.
   */
  val initialFee: BigDecimal?
    get() = initialFeeValue?.toBigDecimalOrNull()?.normalize()

  val minimumDuration: Long
    get() {
      // YEARLY_DISCOUNT always returns 12, whatever value is stored. Every other type returns the
      // stored value, which defaults to 1.
      return when (type) {
        Type.DEFAULT, Type.MINIMUM_DURATION, Type.INITIAL_FEE -> minimumDurationValue
        Type.YEARLY_DISCOUNT -> 12
      }
    }
}
