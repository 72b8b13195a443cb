/*
 * Contract for a single cached payment that can be read, replaced or set to null.
 */
package app.storage2

import bike.donkey.core.android.model.Payment
import repository.RepositoryCache

interface PaymentStore : RepositoryCache {

  var payment: Payment?
}
