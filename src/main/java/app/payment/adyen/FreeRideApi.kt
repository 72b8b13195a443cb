/*
 * Declares the contract for logging in with credentials and claiming a free ride, with callbacks
 * to continue or handle an existing-user error.
 */
package app.payment.adyen

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import bike.donkey.core.android.networking.errors.ExistingUserError
import bike.donkey.core.model.Auth
import bike.donkey.model.FreeRide

interface FreeRideApi {
    fun logIn(auth: Auth): Completable
    fun claimFreeRide(
        proceed: () -> Unit,
        existingUserError: (ExistingUserError) -> Unit,
    ): Single<FreeRide>
}
