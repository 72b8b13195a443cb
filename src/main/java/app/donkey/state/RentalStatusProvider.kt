/*
 * Lets top-level code look up a rental's status by id through a Koin-injected RentalRepository.
 */
package app.donkey.state

import app.rental4.RentalRepository
import bike.donkey.core.android.model.RentalStatus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object RentalStatusProvider : KoinComponent {
    /**
     * Resolved lazily on first access.
     */
    private val service: RentalRepository by inject()

    fun getRentalStatus(rentalId: Int): RentalStatus? = service.getRentalStatus(rentalId)
}
