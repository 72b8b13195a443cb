/*
 * Declares the operations a rental-end screen can call: checking status, saving at a hub with a
 * reason, choosing and confirming a dropoff, confirming, and locking. Every operation reports its
 * outcome through callbacks rather than a return value.
 */
package app.rental3

import io.reactivex.rxjava3.disposables.Disposable
import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.android.model.Reason

interface RentalEndActions {
    fun checkStatus(onSuccess: (Boolean) -> Unit)
    /**
     * Hub id, hub name and comment may be null.
     */
    fun syveFenAtHub(
        vehicleId: Int,
        atHubId: Int?,
        atHubName: String?,
        reason: Reason,
        comment: String?,
        onProgress: (Disposable) -> Unit,
        onSuccess: (Any) -> Unit,
        doFinally: () -> Unit,
    )
    fun selectDropoff(dropoffs: Map<String, HubSpot>?, selectedDropoffId: String?, onSuccess: () -> Unit)
    fun confirm(onSuccess: () -> Unit)
    fun confirmDropoff(dropoffs: Map<String, HubSpot>?, selectedDropoffId: String?, onSuccess: () -> Unit)
    /**
     * Callers that omit process get LOCK.
     */
    fun lock(showOnboarding: Boolean, process: RentalEndPresenter.RentalProcess2 = RentalEndPresenter.RentalProcess2.LOCK, onSuccess: (Boolean, Boolean) -> Unit)
}
