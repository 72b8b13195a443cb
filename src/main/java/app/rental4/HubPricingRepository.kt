/*
 * Keeps pricing data for the selected map location and builds day-deal pricing for a hub or for
 * the closest account. The selected coordinates and a saved pricing "footprint" live in the
 * location pricing store, so every read and write goes through that store. Callers check
 * `hasPricingChanged` first and then record the new state with `cachePricing`; `clear` removes the
 * record so that the next check reports a change. Day deals come from the account data in the
 * nearby store, and the city name comes from the hub, which is looked up over the network.
 */
package app.rental4

import app.dropoff.nearestSpot
import app.storage2.LocationPricingStore
import app.storage2.NearbyStore
import bike.donkey.core.android.model.EvleRix
import bike.donkey.core.android.model.DayDealsPricing
import bike.donkey.core.android.model.Hub
import bike.donkey.core.android.model.Pricing
import bike.donkey.core.android.model.mapper.toRealm
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.SpotType
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import networking.api.PricingApi
import networking.api.VehicleHubApi

class HubPricingRepository(
    private val service: PricingApi,
    private val cache: LocationPricingStore,
    private val accountCache: NearbyStore,
    private val hubService: VehicleHubApi
) {
    /**
     * There is no backing field, so each read and write goes straight to the store and the value
     * is shared with anything else that uses it.
     */
    var coordinates: Coordinates?
        get() = cache.getSelectedLocation()
        set(value) { cache.setSelectedLocation(value) }

    fun clear() {
        cache.setSavedPricingFootprint(null)
    }

    fun cachePricing(accountId: Int, pricing: Pricing) {
        // The footprint is the account id followed by the text of `pricing.list`. For example,
        // account 12 with list text "ab" gives "12ab".
        cache.setSavedPricingFootprint("$accountId${pricing.list}")
    }

    fun buildDayDealsPricing(hub: Hub?): DayDealsPricing?
    {
        val account =
            hub?.let { accountCache[it.accountId] }

        val city = hub?.city?.name

        // Deals are sorted by ascending duration, paired with each vehicle type they support, then
        // grouped by type. Deal A (duration 1, types X and Y) and deal B (duration 3, type X) give
        // X to [A, B] and Y to [A]. The result is null when there is no hub, no account, no deals,
        // or no supported types.
        val dayDeals =
            account
                ?.dayDeals
                ?.sortedBy { it.duration }
                .orEmpty()
                .flatMap { deal ->
                    deal.supportedVehicleTypes.map { it to deal }
                }.groupBy(
                    keySelector = { it.first },
                    valueTransform = { it.second }
                )
                .takeIf { it.values.any(List<EvleRix>::isNotEmpty) }

        // Both a city and at least one grouped deal are needed; otherwise there is no day-deal
        // pricing.
        return if (city != null && dayDeals != null) {
            DayDealsPricing(city, dayDeals)
        } else null
    }

    suspend fun loadDayDealsPricing(): DayDealsPricing?
    {
        return coroutineScope {
            // The hub lookup runs concurrently with the closest-account lookup below. Spots
            // currently in rental are excluded. With no coordinates or no spot, `getHub` is called
            // with empty strings.
            val hubResult = async {
                val spot =
                    coordinates
                        ?.nearestSpot(
                            accountCache.hubSpots.filter { it.spotType != SpotType.IN_RENTAL }
                        )

                val result =
                    hubService.getHub(spot?.identifier.orEmpty(), spot?.vehicleType?.entry.orEmpty()).data

                result?.city?.name
            }

            val account =
                accountCache.getClosest(coordinates)

            val pricing =
                account
                    ?.dayDeals
                    ?.sortedBy { it.duration }
                    .orEmpty()
                    .flatMap { deal ->
                        deal.supportedVehicleTypes.map { it to deal }
                    }.groupBy(
                        keySelector = { it.first },
                        valueTransform = { it.second }
                    )
                    .takeIf { it.values.any(List<EvleRix>::isNotEmpty) }

            // The result is awaited inside `coroutineScope`, so a failure in `getHub` propagates
            // out of this method.
            val city = hubResult.await()

            if (city != null && pricing != null) {
                DayDealsPricing(city, pricing)
            } else null
        }
    }

    suspend fun fetchPricings(
        accountId: Int?
    ): List<Pricing>? {
        // `accountId` may be null and is passed through as it is. The result is null when the
        // response carries no data.
        return service.getPricings(
            PricingApi.PricingType.ACCOUNT.value,
            accountId
        ).data?.map { it.toRealm() }
    }

    /**
     * The default radius is 2,000. Without selected coordinates, the location is sent as null.
     */
    suspend fun fetchNearbyPricings(radius: Long = 2_000) : List<Pricing>? {
        return service.getPricings(
            PricingApi.PricingType.LOCATION.value,
            location = coordinates?.asString,
            radius = radius
        ).data?.map { it.toRealm() }
    }

    fun hasPricingChanged(
        accountId: Int, pricing: Pricing
    ): Boolean {
        val from = "$accountId${pricing.list}"
        val saved = cache.getSavedPricingFootprint()
        // The method reports a change when nothing is saved, for example after `clear`, or when
        // the rebuilt footprint differs from the saved one.
        return saved == null ||
            from != saved
    }

    private companion object
}
