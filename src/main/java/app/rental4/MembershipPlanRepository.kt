/*
 * Loads membership plans from the plan API, maps each with toRealm, and keeps the last successful
 * list in memory with its fetch time. fetchPlans serves that list while it is fresh and otherwise
 * refetches, while lookups by reference always call the API. The Single variants run the suspend
 * calls through rxSingle and fail with whatever getOrThrow throws.
 */
package app.rental4

import io.reactivex.rxjava3.core.Single
import app.network.result.CallResult
import app.network.result.fromNullable
import bike.donkey.core.android.model.MembershipPlan
import bike.donkey.core.android.model.mapper.toRealm
import bike.donkey.core.model.Coordinates
import checks.longOrZero
import checks.secondsToMillis
import clock.Clock
import networking.api.MembershipPlanApi
import kotlinx.coroutines.rx3.rxSingle

class MembershipPlanRepository(
    private val service: MembershipPlanApi,
    private val clock: Clock
) {

    private companion object

    /**
     * Holds the fetch time in clock milliseconds paired with the plans, and is null when nothing
     * is cached.
     */
    private var cachedPlans: Pair<Long, List<MembershipPlan>?>? = null

    suspend fun fetchPlans(currentLocation: Coordinates, countryCode: String): CallResult<List<MembershipPlan>> {
        // Cached plans older than 60 seconds are discarded
        val plans = cachedPlans
            ?.takeUnless { clock.currentMillis - it.first.longOrZero() > 60L.secondsToMillis() }
            ?.second

        // The cache is dropped before refetching and only a Success is stored, so a failed call
        // leaves nothing cached. For example, plans cached at 1,000,000 ms are reused at 1,050,000
        // and refetched at 1,070,000.
        return plans?.fromNullable() ?: run {
            cachedPlans = null
            val result = when (val response = service.getPlans(currentLocation.asString, countryCode)) {
                is CallResult.Success -> response.data.map { it.toRealm() }.fromNullable()
                is CallResult.Fail -> response
            }
            if (result is CallResult.Success) {
                cachedPlans = clock.currentMillis to result.data
            }
            result
        }
    }

    @Deprecated("")
    fun fetchPlansBlocking(currentLocation: Coordinates, countryCode: String): Single<List<MembershipPlan>> =
        rxSingle { fetchPlans(currentLocation, countryCode).getOrThrow() }

    suspend fun fetchPlanByReference(referenceCode: String): CallResult<MembershipPlan> =
        when (val response = service.searchPlans(referenceCode)) {
            is CallResult.Success -> response.data.toRealm().fromNullable()
            is CallResult.Fail -> response
        }

    @Deprecated("")
    fun fetchPlanBlocking(referenceCode: String): Single<MembershipPlan> =
        rxSingle { fetchPlanByReference(referenceCode).getOrThrow() }
}
