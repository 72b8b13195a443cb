/*
 * Signs the user in by email, Google or Facebook, and verifies two-factor codes. Every successful
 * backend sign-in is moved to the main thread and its Auth is saved to the session. For Facebook,
 * registerFacebookCallback must run first. It bridges LoginManager results into one lazily created
 * SingleSubject. signInWithFacebook starts the login and chains the backend call onto that
 * subject. A SingleSubject holds one terminal event, so after the first success or failure, later
 * Facebook sign-ins on the same instance get that same outcome.
 */
package app.rental4

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import networking.api.SessionApi
import bike.donkey.core.android.networking.requests.DonkeySignInRequest
import bike.donkey.core.android.networking.requests.DonkeyTwoFactorCodeRequest
import bike.donkey.core.android.networking.requests.DonkeyTwoFactorRequest
import bike.donkey.core.android.networking.requests.FacebookSignInRequest
import bike.donkey.core.android.networking.requests.GoogleSignInRequest
import bike.donkey.core.model.Auth
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookOperationCanceledException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.SingleSubject
import org.json.JSONException
import org.json.JSONObject
import resources.StringResolver
import schedulers.AppSchedulers
import app.storage2.AppSettings
import app.storage2.AuthStore
import app.storage2.FreeRideStore
import java.util.UUID

class SignInRepository(
    private val referral: FreeRideStore,
    private val session: AuthStore,
    private val service: SessionApi,
    private val cache: AppSettings,
    private val strings: StringResolver,
    private val fbManager: LoginManager
) {
    /**
     * This instance is shared by the registered callback and by Fragment-based logins.
     * Activity-based logins do not pass it.
     */
    private val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }

    private val facebookSubject: SingleSubject<Auth.Facebook> by lazy { SingleSubject.create() }

    /**
     * A random UUID is generated only when settings hold no token. It is persisted, so every later
     * email sign-in sends the same device id.
     */
    private fun getOrCreateDeviceId() = cache.getDeviceToken() ?: run {
        val token = UUID.randomUUID().toString()
        cache.setDeviceToken(token)
        token
    }

    fun registerFacebookCallback() {
        fbManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {

            override fun onSuccess(result: LoginResult) {
                // If the user refused email access, the attempt fails at once and no Graph request
                // is made.
                if (result.recentlyDeniedPermissions.contains("email")) {
                    facebookSubject.onError(FacebookAuthorizationException(strings.get(R.string.error_facebook_email_not_validated)))
                    return
                }
                // A null JSON yields a null id, which cannot match the token's user and so fails.
                // A JSON without "id" throws JSONException, which is caught below. Every failure
                // path reports the same email-not-validated message.
                val graphRequest = GraphRequest.newMeRequest(result.accessToken) { json: JSONObject?, _: GraphResponse? ->
                    try {
                        // Only accept the Graph user when it matches the user of the access token
                        val id = json?.getString("id")
                        if (id == result.accessToken.userId) {
                            facebookSubject.onSuccess(Auth.Facebook(id, result.accessToken.token))
                        } else {
                            facebookSubject.onError(FacebookAuthorizationException(strings.get(R.string.error_facebook_email_not_validated)))
                        }
                    } catch (exception: JSONException) {
                        exception.printStackTrace()
                        facebookSubject.onError(FacebookAuthorizationException(strings.get(R.string.error_facebook_email_not_validated)))
                    } catch (exception: NullPointerException) {
                        exception.printStackTrace()
                        facebookSubject.onError(FacebookAuthorizationException(strings.get(R.string.error_facebook_email_not_validated)))
                    }
                }
                // Asks the Graph API only for these profile fields. Only "id" is read from the
                // response.
                val parameters = Bundle()
                parameters.putString("fields", "id, email, name, verified")
                graphRequest.parameters = parameters
                // The result arrives later on the callback above, which completes facebookSubject.
                graphRequest.executeAsync()
            }

            // A cancelled login is surfaced as an error so the pending sign-in stream terminates.
            override fun onCancel() {
                facebookSubject.onError(FacebookOperationCanceledException(strings.get(R.string.error_facebook_canceled)))
            }

            override fun onError(error: FacebookException) = facebookSubject.onError(error)
        })
    }

    /**
     * The attempt id ties the code to an earlier sign-in attempt.
     */
    fun verifyTwoFactorCode(attemptId: String, code: String): Single<Auth> =
        service.verifyTwoFactorCode(DonkeyTwoFactorCodeRequest(attemptId, code))
            .observeOn(AppSchedulers.mainThread())
            .doOnSuccess(session::saveAuth)

    /**
     * Asks the backend to resend the code. Nothing is stored locally.
     */
    fun startTwoFactor(attemptId: String): Completable =
        service.resendCode(DonkeyTwoFactorRequest(attemptId))

    fun signInWithEmail(email: String, password: String): Single<Auth> =
        service.signIn(DonkeySignInRequest(email, password, getOrCreateDeviceId()))
            .observeOn(AppSchedulers.mainThread())
            .doOnSuccess(session::saveAuth)

    /**
     * Only an Activity or a Fragment starts the Facebook login. Any other value starts nothing,
     * yet the returned Single still waits on facebookSubject.
     */
    fun signInWithFacebook(context: Any?): Single<Auth> {
        val readPermissions = listOf("public_profile", "email")
        if (context is Activity) {
            fbManager.logInWithReadPermissions(context, readPermissions)
        } else if (context is Fragment) {
            fbManager.logInWithReadPermissions(context, callbackManager, readPermissions)
        }
        // The uid and token come from the Graph check. The stored free-ride code, if any, is sent
        // as a referral.
        return facebookSubject.flatMap { service.signInWithFacebook(FacebookSignInRequest(it.uid, it.accessToken, referral.getFreeRide()?.code)) }
            .observeOn(AppSchedulers.mainThread())
            .doOnSuccess(session::saveAuth)
    }

    /**
     * Like Facebook sign-in, this attaches the stored free-ride code when one exists.
     */
    fun signInWithGoogle(account: GoogleSignInAccount): Single<Auth> =
        service.signInWithGoogle(GoogleSignInRequest(account.idToken ?: "", referral.getFreeRide()?.code))
            .observeOn(AppSchedulers.mainThread())
            .doOnSuccess(session::saveAuth)

    private companion object
}
