package bike.donkey.core.android.model

import app.view.ext.formatAmount
import bike.donkey.core.android.model.extensions.orDefaultType
import checks.orZero
import io.realm.RealmList
import io.realm.RealmObject
import java.math.BigDecimal
import java.util.Currency

open class EvleRix(
  /**
   * id of this EvleRix
   */
  var id: Int = -1,

  /**
   * short name of this EvleRix
   */
  var name: String? = null,

  /**
   * Supported vehicle types for this evlerix
   */
  private var supportedVehicleTypeValues: RealmList<String> = RealmList(),

  /**
   * Short description of the EvleRix
   */
  var shortDescription: String? = null,

  /**
   * full and detailed description of this EvleRix
   */
  var fullDescription: String? = null,

  /**
   * optional footnote for this EvleRix
   */
  var footnote: String? = null,

  /**
   * ISO 4217 Currency code
   */
  var currencyCode: String? = null,

  /**
   * The price amount for this EvleRix as String representation
   */
  var priceValue: String? = null,

  /**
   * Duration of the EvleRix
   */
  var duration: Long = 0,

  /**
   * A tag for this EvleRix
   */
  var tag: String? = null
) : RealmObject() {
  /**
   * Duplicate entries collapse into one set element; unrecognised entries go through
   * orDefaultType.
   */
  val supportedVehicleTypes: Set<VehicleType>
    get() = supportedVehicleTypeValues.map { VehicleType.fromEntry(it).orDefaultType() }.toSet()

  /**
   * Currency.getInstance throws for a null or unrecognised currencyCode, so this and
   * priceFormatted need a valid code.
   */
  val currency: Currency
    get() = Currency.getInstance(currencyCode)

  /**
   * A missing or unparsable priceValue gives null here, which orZero then replaces.
   */
  val price: BigDecimal
    get() = priceValue?.toBigDecimalOrNull().orZero()

  val priceFormatted
    get() = price.formatAmount(currency)

  companion object {
    const val WARNING_THRESHOLD = 30L
  }
}
