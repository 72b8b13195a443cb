/*
 * Sends a hub consent choice and fetches a hub's consent config through ConsentApi, adding the
 * authorization id from AuthStore to each call. Both methods read that id when they are called,
 * not when the returned Completable or Single is subscribed.
 */
package app.rental4

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.storage2.AuthStore
import bike.donkey.core.android.networking.requests.ConsentOptInRequest
import bike.donkey.core.model.ConsentConfig
import networking.api.ConsentApi

class ConsentRepository(
  private val session: AuthStore,
  private val service: ConsentApi,
) {

    fun setConsent(hubId: String, version: Int, optedIn: Boolean): Completable {
        val authToken = session.getAuthorizationId()

        val form = ConsentOptInRequest(hubId, version, optedIn)

        return service.setConsent(authToken, form)
    }

    fun fetchConsentConfig(hubId: String): Single<ConsentConfig> {
        val authToken = session.getAuthorizationId()

        return service.fetchConsentConfig(authToken, hubId)
    }
}
