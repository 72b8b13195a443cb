package app.payment.adyen

import Bf.b_2
import Bf.w_2
import bike.donkey.core.android.networking.errors.ExistingUserError
import bike.donkey.core.model.Auth
import bike.donkey.model.FreeRide

interface FreeRideApi {
    fun logIn(auth: Auth): b_2
    /**
     * Besides the returned result, the caller supplies one callback for success and one for an
     * existing-user error.
     */
    fun claimFreeRide(
        proceed: () -> Unit,
        existingUserError: (ExistingUserError) -> Unit,
    ): w_2<FreeRide>
}
