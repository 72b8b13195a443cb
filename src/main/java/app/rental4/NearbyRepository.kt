package app.rental4

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import networking.api.NearbyApi
import app.config2.NearbyCacheConfig
import app.storage2.NearbyStore
import app.time.TimeoutTimer
import clock.Clock
import crypto.Hmac
import checks.orFalse
import checks.orTrue
import checks.takeIfNotEmpty

import bike.donkey.core.android.model.Account
import bike.donkey.core.android.model.EvleRix
import bike.donkey.core.android.model.HubSpot
import bike.donkey.core.android.model.Nearby
import bike.donkey.core.android.model.ScheduleInfo
import bike.donkey.core.android.model.Vehicle
import bike.donkey.core.android.model.VehicleType
import bike.donkey.core.android.model.mapper.toDomain
import bike.donkey.core.android.networking.errors.NotFoundError
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.CoordinatesBounds
import bike.donkey.core.model.TimeForDay

import java.time.DayOfWeek
import java.time.LocalTime
import java.time.ZoneId

/**
 * Repository for accessing cached nearby data, accounts, hub spots, and geolocation related operations.
 *
 * @property config Cache config.
 * @property service Service for making HTTP calls.
 * @property accountCache Cache for storing account related info.
 * @property hmac Hmac for signing request values.
 */
class NearbyRepository(
    private val config: NearbyCacheConfig,
    private val service: NearbyApi,
    private val clock: Clock,
    private val accountCache: NearbyStore,
    private val hmac: Hmac,
) {

    // Cached nearby entity
    private var nearby: Nearby? = null

    // The time when we fetched data
    private var lastRefreshTime = 0L

    // Spatial bounds that contain cached data. Refreshing different bounds also updates this field
    private var coveredBounds: CoordinatesBounds? = null

    // Disposable of the ongoing request
    private var disposable: Disposable? = null

    // If true, indicates that the cache has been invalidated and needs to be refreshed
    private var boundsDirty = false

    // Cached hub spot entities
    private var hubSpots: List<HubSpot>? = null

    // Time hub spots were fetched for cache expiry
    private var hubsFetchedAt: Long = 0

    // If true, the cached hub spots have been invalidated and need to be refreshed
    private var hubsDirty = false

    // Timer restarted whenever a request is subscribed
    private val refreshTimer = TimeoutTimer()

    // Cached hub spot mapped to their working hours
    private var schedules: Map<Int, Map<DayOfWeek, Nearby.Schedule.WorkingHours>> = emptyMap()

    // Account ID used for the last hub spot fetch
    private var lastAccountId = -1

    /**
     * Find next possible time when operating hours permits to leave the vehicle.
     */
    private fun Map<DayOfWeek, Nearby.Schedule.WorkingHours>.findOpenDay(
        currentDay: DayOfWeek,
        stopAtDay: DayOfWeek = currentDay
    ): TimeForDay? {
        // getValue throws NoSuchElementException for a missing weekday, so this and findCloseDay
        // need all seven days in the map.
        var day = currentDay

        while (true) {
            // Reject broken schedules where vehicle can't be left.
            val workingHours = getValue(day).workingHours ?: return null

            // If the day doesn't run until midnight, this day looks valid.
            if (!isEndOfDay(workingHours.second)) break

            // Stop here unless the next day goes on right from midnight.
            val nextDay = getValue(day.plus(1)).workingHours
            if (nextDay?.first?.let { !isStartOfDay(it) }.orTrue()) break

            // Back at the day we started from, so no day allows to leave the vehicle.
            if (day.plus(1) == stopAtDay) return null

            day = day.plus(1)
        }

        // If the run of open hours ends on the starting day, day is null; otherwise it names the
        // day the run ends. For example, starting Monday with Mon 08:00–23:59 and Tue 00:00–18:00
        // gives Tuesday at 18:00.
        return TimeForDay(
            day = if (day == stopAtDay) null else day,
            value = getValue(day).workingHours?.second ?: return null,
        )
    }

    /**
     * Find previous possible time when operating hours permits to take the vehicle.
     */
    private fun Map<DayOfWeek, Nearby.Schedule.WorkingHours>.findCloseDay(
        currentDay: DayOfWeek,
        stopAtDay: DayOfWeek = currentDay
    ): TimeForDay? {
        var day = currentDay

        do {
            // Skip closed days; reject the schedule once we are back to the current day.
            val timeRange = getValue(day).workingHours ?: if (day.plus(1) == stopAtDay) return null else {
                day = day.plus(1)
                continue
            }

            // If the day doesn't start at midnight, this day looks valid.
            if (!isStartOfDay(timeRange.first)) break

            // Stop here unless the prior day runs until midnight.
            val priorDay = getValue(day.minus(1)).workingHours
            if (priorDay?.second?.let { !isEndOfDay(it) }.orTrue()) break

            // Back at the day we started from, so no day allows to take the vehicle.
            if (day.plus(1) == stopAtDay) return null

            day = day.plus(1)

        } while (true)

        // Unlike findOpenDay, the day is always set here. Starting Monday with Sun 09:00–23:59,
        // Mon 00:00–17:00 and Tue 07:00–20:00, Monday continues Sunday, so the result is Tuesday
        // at 07:00.
        return TimeForDay(
            day = day,
            value = getValue(day).workingHours?.first ?: return null,
        )
    }

    /**
     * Only exactly 23:59:00 counts, because LocalTime equality includes seconds and nanos, so
     * 23:59:59 is not treated as end of day.
     */
    private fun isEndOfDay(time: LocalTime) = time == LocalTime.of(23, 59)

    private fun isStartOfDay(time: LocalTime) = time == LocalTime.of(0, 0)

    // Called when the refresh timer runs out; does nothing.
    @Synchronized
    private fun resetState() {
    }

    @Synchronized
    private fun clearDisposable() {
        disposable = null
    }

    @Synchronized
    private fun disposeRefresh() {
        disposable?.dispose()
        disposable = null
    }

    /**
     * Hmac of the given value, passed along with the requests.
     */
    private fun buildCacheKey(areaHash: String): String = hmac.sign(
        "YOUR_CLIENT_ID",
        "YOUR_CLIENT_SECRET",
        areaHash
    )

    private fun hubsExpiryTime() = hubsFetchedAt + config.cacheValidityDuration

    private fun boundsExpiryTime() = lastRefreshTime + config.cacheValidityDuration

    private fun now() = clock.currentMillis

    /**
     * Inclusive, so data is still fresh at the exact expiry millisecond; with hubsFetchedAt at 0
     * the expiry is just the timeout itself.
     */
    private fun isHubsFresh() = now() <= hubsExpiryTime()

    private fun isBoundsFresh() = now() <= boundsExpiryTime()

    private fun CoordinatesBounds.scaled() = times(config.coveredMultiplier)

    /**
     * For example, a width of 0.01 with a minimum of 0.05 becomes 0.05 around the same center; a
     * side already at its minimum keeps its size.
     */
    private fun CoordinatesBounds.padded(w: Double, h: Double) =
        if (!(width >= w) || !(height >= h)) {
            CoordinatesBounds(
                center,
                width.coerceAtLeast(w),
                height.coerceAtLeast(h)
            )
        } else {
            this
        }

    private fun loadCachedHubSpots(): Single<List<HubSpot>> = Single
        .just(hubSpots ?: emptyList())
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(::scheduleRefresh)
        .doFinally { clearDisposable() }
        .map { it.map { it.copy() } } // Return copies of the cached hub spots

    private fun fetchHubSpots(accountId: Int): Single<List<HubSpot>> =
        service
            .getNearbyByAccount(
                buildCacheKey(accountId.toString()),
                accountId
            )
            .doOnSubscribe(::scheduleRefresh)
            .doFinally(::clearDisposable)
            .map { it.toDomain() }
            .doOnSuccess { nearby ->
                // first throws NoSuchElementException if the response lacks the requested account,
                // before any of the hub fields below are set.
                val account = nearby
                    .accounts
                    .first { it.id == accountId }
                hubsFetchedAt = now()
                lastAccountId = accountId
                hubSpots = nearby.hubSpots
                schedules = nearby.schedules
                hubsDirty = false
                accountCache.addAccount(account)
            }
            .map { it.hubSpots }

    /**
     * Keeps the handle so a later disposeRefresh can cancel this request.
     */
    @Synchronized
    private fun scheduleRefresh(disposable: Disposable) {
        this.disposable = disposable
        refreshTimer.cancelPending()
        // Integer division, so 90_500 ms gives 90 s and anything under 1000 ms gives 0.
        refreshTimer.startTimeout(
            time = config.cacheValidityDuration / 1000L,
            timeout = ::resetState
        )
    }

    /**
     * Get's calculated schedule info if it exists for a hub spot.
     */
    fun getScheduleInfo(hubSpot: HubSpot): ScheduleInfo {
        // Fall back to the clock's zone when the hub's zone is missing or invalid
        val zone: ZoneId = hubSpot.timeZone?.let {
            runCatching { ZoneId.of(hubSpot.timeZone) }.getOrNull()
        } ?: clock.zone

        // If hubspot is not found by id, returned schedule info will be empty
        val scheduleMap = nearby?.schedules?.get(hubSpot.id)
            ?: schedules[hubSpot.id]
            ?: return ScheduleInfo()

        // Current day of week in the hub's zone
        val currentDay: DayOfWeek = clock
            .nowIn(zone)
            .dayOfWeek

        val openDay = scheduleMap.findOpenDay(currentDay)

        val mustOpenBefore = openDay?.withZone(zone, clock.zone)

        val nextAfter = openDay?.day ?: currentDay

        // The search for the next start begins the day after the open run ends, so a run ending on
        // Tuesday looks from Wednesday on.
        val mustCloseBefore = scheduleMap
            .findCloseDay(nextAfter.plus(1))
            ?.withZone(zone, clock.zone)

        return ScheduleInfo(
            closingTime = mustOpenBefore,
            nextOpeningTime = mustCloseBefore,
        )
    }

    fun isCacheEnabled() = config.cacheValidityDuration > 0

    /**
     * Query hub spots of the account for proper vehicle type and apply filtering
     * to available for "Switch vehicle" hub spots based on the vehicle type.
     *
     * @param accountId The account ID to fetch hub spots for.
     * @param forceRefresh Force refresh the data from the server instead of using the cached data
     */
    fun getHubSpotsForSwitch(
        accountId: Int,
        forVehicleType: VehicleType,
        forceRefresh: Boolean = false,
    ): Single<List<HubSpot>> = getHubSpotsFor(accountId, forceRefresh)
        .map { hubSpots -> hubSpots.filter { it.availableForSwitch(forVehicleType) } }

    fun isConsentRequired(accountId: Int) = nearby?.isConsentRequiredFor(accountId).orFalse()

    /**
     * Invalidate the current cache to enforce a refresh on next invocation.
     */
    fun invalidate() {
        // Only flags are set, so cached data stays readable by getScheduleInfo and getDayDeals
        // until the next fetch replaces it.
        boundsDirty = true
        hubsDirty = true
    }

    /**
     * Update hub vehicles
     *
     * @param hubIdentifier The identifier of the hubspot.
     * @param vehicles The vehicles to update the hubspot with.
     */
    fun updateVehicles(hubIdentifier: String?, vehicles: List<Vehicle>) {
        // Changes the cached entity in place and does nothing when nothing is cached.
        nearby?.updateVehicles(hubIdentifier, vehicles)
    }

    /**
     * Get hub spots for a specific account.
     *
     * @param accountId The account ID to fetch hub spots for.
     * @param forceRefresh Force refresh the data from the server instead of using the cached data
     */
    fun getHubSpotsFor(
        accountId: Int,
        forceRefresh: Boolean,
    ): Single<List<HubSpot>> {
        // Only one account's hubs are cached, so a different account id always fetches;
        // lastAccountId starts at -1.
        val useCached = !hubsDirty && !forceRefresh && isHubsFresh() && lastAccountId == accountId

        // Hub and nearby requests share one disposable field, so starting either one disposes
        // whichever request is still pending.
        disposeRefresh()

        return if (useCached) {
            loadCachedHubSpots()
        } else {
            fetchHubSpots(accountId)
        }
    }

    /**
     * Falls back to the closest cached account, then to the account of the last hub fetch.
     */
    fun getAccount(accountId: Int): Account? = accountCache.get(accountId)
        ?: accountCache.getClosest()
        ?: accountCache.get(lastAccountId)

    /**
     * Get hub spots available for dropoff of the order for a specific vehicle type
     * and associated account.
     *
     * @param accountId The account ID to fetch hub spots for.
     * @param vehicleType The vehicle type to filter hub spots by.
     * @param forceRefresh Force refresh the data from the server instead of using the cached data
     */
    fun getHubSpotsForVehicle(
        accountId: Int,
        vehicleType: VehicleType?,
        forceRefresh: Boolean = false,
    ): Single<List<HubSpot>> = getHubSpotsFor(accountId, forceRefresh)
        .map { hubSpots -> hubSpots.filter { it.availableForDropoff(vehicleType) } }

    /**
     * Get day deals for a specific account and vehicle type.
     */
    fun getDayDeals(
        accountId: Int,
        vehicleType: VehicleType,
    ): Single<List<EvleRix>> = Single.create {
        // Reads only cached nearby data and never fetches; no cached data, no matching account or
        // no matching deal ends in NotFoundError.
        val account = nearby?.accounts?.firstOrNull { it.id == accountId }
        val dayDeals = account?.dayDeals?.filter { it.supportedVehicleTypes.contains(vehicleType) }
        val result = dayDeals.takeIfNotEmpty()

        if (result != null) {
            it.onSuccess(result)
        } else {
            it.onError(NotFoundError("No day deals found for accountId = $accountId, and vehicleType = ${vehicleType.entry}"))
        }
    }

    /**
     * Get hub spots where the return of the order should take place.
     *
     * @param accountId The account ID to fetch hub spots for.
     * @param vehicleType The vehicle type to filter hub spots by.
     * @param forceRefresh Force refresh the data from the server instead of using the cached data
     */
    fun getDropoffHubSpots(
        accountId: Int,
        vehicleType: VehicleType?,
        forceRefresh: Boolean,
    ): Single<List<HubSpot>> = getHubSpotsFor(accountId, forceRefresh)
        .map { hubSpots -> hubSpots.filter { it.isPossibleDropoff(vehicleType) } }

    fun getNearbyByBounds(
        bounds: CoordinatesBounds,
        userLocation: Coordinates?,
        forceRefresh: Boolean = false
    ): Single<Nearby> {
        val scaledBounds = bounds.scaled()

        val useCached = !boundsDirty && !forceRefresh && isBoundsFresh() &&
                coveredBounds?.contains(scaledBounds).orFalse()

        disposeRefresh()

        return if (useCached) {
            loadCoveredNearby(scaledBounds)
        } else {
            fetchNearby(scaledBounds, userLocation)
        }
    }

    private fun loadCoveredNearby(coveredBounds: CoordinatesBounds): Single<Nearby> {
        accountCache.setCoordinates(coveredBounds.center)

        // The cache may cover more than the requested bounds, so hubs outside them are dropped.
        return Single.fromCallable { nearby!! }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(::scheduleRefresh)
            .doFinally(::clearDisposable)
            .map { original ->
                original.copy(
                    hubSpots = original
                        .hubSpots
                        .filter { coveredBounds.contains(it.location) }
                        .map { it.copy() } // Return copies of the cached hub spots
                )
            }
    }

    private fun fetchNearby(
        bounds: CoordinatesBounds,
        location: Coordinates?
    ): Single<Nearby> {
        // The request area is the view scaled by boundsScale, then by fetchScale, then widened to
        // the minimum width and height.
        val paddedBounds = bounds
            .times(config.cachedMultiplier)
            .padded(config.minWidth, config.minHeight)

        // The signed value is the same northeast string sent as the first bound.
        return service.getNearby(
            buildCacheKey(paddedBounds.northeast.asString),
            paddedBounds.northeast.asString,
            paddedBounds.southwest.asString,
            userLocation = location?.asString
        )
            .doOnSubscribe(::scheduleRefresh)
            .doFinally(::clearDisposable)
            .map { it.toDomain() }
            .doOnSuccess { nearby ->

                lastRefreshTime = now()

                // Preparing spatial bounds that contain fetched data.
                val southwest = Coordinates.fromString(nearby.area?.southwest ?: "")
                val northeast = Coordinates.fromString(nearby.area?.northeast ?: "")
                // If either returned corner is missing or doesn't parse, the padded request bounds
                // count as covered instead.
                val areaBounds = if (southwest != null && northeast != null) {
                    CoordinatesBounds(southwest, northeast)
                } else {
                    null
                }
                // getNearbyByBounds compares later scaled views against these bounds, so any view
                // inside them reuses this response until it expires or is invalidated.
                coveredBounds = areaBounds ?: paddedBounds

                boundsDirty = false
                accountCache.setCoordinates(paddedBounds.center)
                accountCache.setNearby(nearby)
                this.nearby = nearby
            }
    }

    /**
     * Get nearby data for a given bounds.
     *
     * @param bounds The bounds to fetch the data for.
     * @param forceRefresh Force refresh the data from the server instead of using the cached data.
     */
    fun getNearby(
        bounds: CoordinatesBounds,
        userLocation: Coordinates? = null,
        forceRefresh: Boolean = false,
    ): Single<Nearby> = getNearbyByBounds(bounds, userLocation, forceRefresh)
        .map { it.copy(hubSpots = it.hubSpots.filter { it.availableForPickup() }) }
}
