package app.rental4

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.network.result.CallResult
import app.storage2.AuthStore
import app.storage2.FreeRideStore
import bike.donkey.core.android.model.User
import bike.donkey.core.android.networking.errors.NotFoundError
import bike.donkey.core.android.networking.requests.EmailUpdateRequest
import bike.donkey.core.android.networking.requests.UserCreateRequest
import com.cyvizo.bike.android.notifications.NotificationScheduler
import token.ApiTokenProvider
import repository.RepositoryCache
import networking.api.UserApi
import kotlinx.coroutines.rx3.rxSingle
import java.util.UUID

/**
 * Repository for the signed-in user: creates and fetches the user through the API,
 * keeps the user in the session store and clears cached data.
 */
class UserRepository(
    private val referral: FreeRideStore,
    private val session: AuthStore,
    private val service: UserApi,
    private val notificationScheduler: NotificationScheduler,
    private val allCaches: List<RepositoryCache>,
    private val apiTokenProvider: ApiTokenProvider
) {

    /**
     * Creates a User; on success the user is saved to the session.
     */
    fun createUser(
        name: String,
        email: String,
        password: String
    ): Single<User> = rxSingle {
        // Tracking and campaign ids come from the stored API token. Both are null without a token,
        // and invitationCode is null without a free ride.
        val apiToken = apiTokenProvider.getSignupToken()
        val freeRide = referral.getFreeRide()

        val request = UserCreateRequest.create(
            name = name,
            email = email,
            password = password,
            token = apiToken?.token,
            keyId = apiToken?.keyId,
            referralCode = freeRide?.code
        )

        // getOrThrow below turns a failed call into an error of the returned stream, so saveUser
        // runs only for a created user.
        service.createUser(request)
    }
        .map { result -> result.getOrThrow() }
        .observeOn(Schedulers.newThread())
        .doOnSuccess { user -> session.saveUser(user) }

    /**
     * Fetches the active User from the API and saves it to the session.
     */
    suspend fun fetchUser(): CallResult<User> {
        // Without a stored authorization id no request is made, and the caller gets a Fail with
        // NotFoundError.
        val id = session.getAuthorizationId() ?: return CallResult.Fail(NotFoundError())
        val result = service.getUser(id)
        // Only a successful result is saved. Failures are returned unchanged.
        if (result is CallResult.Success) {
            val user = result.data as User
            session.saveUser(user)
        }
        return result
    }

    /**
     * Deletes the account of the current user and clears local caches on success.
     */
    suspend fun deleteUser(): CallResult<Unit> {
        // Caches are cleared only after the account is deleted. A failed call leaves them in
        // place.
        val result = service.deleteUser(session.getAuthorizationId())
        if (result is CallResult.Success) {
            clearCaches()
        }
        return result
    }


    /**
     * Returns the current persisted [User], if a user has signed in.
     */
    fun getUser(): User? {
        return session.getUser()
    }

    fun hasUserId(): Boolean {
        // This checks the stored membership, not the authorization id that getUserId returns.
        return session.getMembership() != null
    }

    /** An id of this app session, made once per process; analytics joins it to attempt ids. */
    val sessionId: String by lazy { UUID.randomUUID().toString() }

    /** Returns the id of the signed-in user, if any. */
    val userId: Int?
        get() = session.getAuthorizationId()

    fun isSessionValid(): Boolean {
        return session.isValid()
    }


    /**
     * RxJava wrapper around [fetchUser].
     */
    @Deprecated("Use fetchUser()")
    fun fetchUserSingle(): Single<User> {
        return rxSingle {
            // A failed fetch is thrown here and reaches subscribers as a stream error.
            fetchUser().getOrThrow()
        }
    }

    fun clearCaches() {
        // Every registered cache is cleared, whatever kind of data it holds.
        allCaches.forEach { it.clear() }
        notificationScheduler.cancelAllScheduled()
        notificationScheduler.cancelAll()
    }

    /**
     * Updates the email address of the current user.
     */
    suspend fun updateEmail(email: String): CallResult<Unit> {
        return service.updateEmail(session.getAuthorizationId(), EmailUpdateRequest(email))
    }

}
