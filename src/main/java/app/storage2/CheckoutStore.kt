/*
 * Contract for checkout selections that callers set and read back, clearable like other repository
 * caches.
 */
package app.storage2

import bike.donkey.core.android.model.DiscountCode
import repository.RepositoryCache

interface CheckoutStore : RepositoryCache {

  var paymentMethodId: String?
  var discountCode: DiscountCode?
  var isReservation: Boolean
  var isTheftInsurance: Boolean
  var isTheftInsuranceAutoSelect: Boolean
}
