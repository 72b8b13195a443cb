/*
 * Turns the fused location provider and the settings client into one-shot reads and streams of
 * LocationUpdate values, exposed as suspend functions, RxJava Single and Observable, and a Flow.
 * Every read first asks the tracker for the location permission, then runs a settings check, and
 * only after that succeeds does it query the provider. Each location obtained is reported to the
 * caller and written to the coordinates cache. Streams register a LocationCallback, and stopping
 * one records it in a shared set so that a settings check finishing late does not start updates.
 */
package app.dropoff

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import appinfo.AppInfo
import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.LocationUpdate
import checks.getNoOpFunction1
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import app.device.AnalyticsTracker
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Collections
import java.util.WeakHashMap

internal class DefaultLocationSource(
    private val provider: FusedLocationProviderClient,
    private val settings: SettingsClient,
    private val device: AnalyticsTracker,
    private val cache: CoordinatesCache,
    private val appInfo: AppInfo
) : LocationSource {

    /**
     * Holds callbacks that have been stopped. Weak keys let entries vanish once a callback is
     * otherwise unreferenced, and the synchronized wrapper guards the adds and lookups made from
     * listeners and from cancellation code.
     */
    private val stoppedCallbacks: MutableSet<LocationCallback> =
        Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<LocationCallback, Boolean>()))

    @SuppressLint("MissingPermission")
    private fun requestCurrentLocation(update: (LocationUpdate) -> Unit) {

        fun notifyFailure(e: Exception) = update(
            LocationUpdate.Error(e)
        )

        fun handleCurrentLocation(location: Location?) {
            // A null location is still reported, so the caller always gets exactly one update from
            // this path.
            update(location.toLocationUpdate(appInfo.isDebug()))
            // A null location passes null on to the cache.
            saveCoordinates(location?.toCoordinates())
        }

        // Asks for a fresh high-accuracy fix. The token source is not kept, so this class never
        // cancels the request.
        fun lastLocationTask() = provider.getCurrentLocation(
            PRIORITY_HIGH_ACCURACY,
            CancellationTokenSource().token
        ).addOnSuccessListener(::handleCurrentLocation)
            .addOnFailureListener(::notifyFailure)

        // The settings check gates the fix: a failure, such as location being turned off, becomes
        // an Error update, and success starts the location task.
        fun checkLocationSettings(locationRequest: LocationRequest) = settings
            .checkLocationSettings(buildSettingsRequest(locationRequest))
            .addOnFailureListener(::notifyFailure)
            .addOnSuccessListener { lastLocationTask() }

        // Without the permission only NotAllowed is reported, otherwise the settings are checked first
        device
            .hasLocationPermission()
            .takeUnless { it }
            ?.let { update(LocationUpdate.NotAllowed) }
            ?: checkLocationSettings(createLocationRequest())
    }

    @SuppressLint("MissingPermission")
    private fun requestLastLocation(update: (LocationUpdate) -> Unit) {

        fun notifyFailure(e: Exception) = update(
            LocationUpdate.Error(e)
        )

        fun handleLastLocation(location: Location?) {
            update(location.toLocationUpdate(false))
            saveCoordinates(location?.toCoordinates())
        }

        // Reads the provider's last known fix rather than requesting a new one, and it may be
        // null.
        fun lastLocationTask() = provider.lastLocation
            .addOnSuccessListener(::handleLastLocation)
            .addOnFailureListener(::notifyFailure)

        fun checkLocationSettings(locationRequest: LocationRequest) = settings
            .checkLocationSettings(buildSettingsRequest(locationRequest))
            .addOnFailureListener(::notifyFailure)
            .addOnSuccessListener { lastLocationTask() }

        // Without the permission only NotAllowed is reported, otherwise the settings are checked first
        device
            .hasLocationPermission()
            .takeUnless { it }
            ?.let {
                update(LocationUpdate.NotAllowed)
            }
            ?: checkLocationSettings(createLocationRequest())
    }

    @SuppressLint("MissingPermission")
    private fun startUpdates(update: (LocationUpdate) -> Unit): LocationCallback {
        // Each location in a batch is reported and cached in order, so the cache ends up holding
        // the last one.
        fun handleUpdatedLocations(
            locations: List<Location>
        ) = locations.forEach { location ->
            update(location.toLocationUpdate(false))
            saveCoordinates(location.toCoordinates())
        }

        // Error and NotAllowed both end the stream by stopping the callback, which also marks it
        // stopped.
        fun notifyErrorAndStop(
            error: Exception,
            callback: LocationCallback
        ) {
            update(LocationUpdate.Error(error))
            stopUpdates(callback)
        }

        fun notifyPermissionNotAllowedAndStop(callback: LocationCallback) {
            update(LocationUpdate.NotAllowed)
            stopUpdates(callback)
        }

        // Callbacks run on the calling thread's looper, or on the main looper when that thread has
        // none.
        fun startUpdates(
            locationRequest: LocationRequest,
            callback: LocationCallback
        ) = provider.requestLocationUpdates(
            locationRequest,
            callback,
            Looper.myLooper() ?: Looper.getMainLooper()
        )

        fun checkLocationSettings(
            locationRequest: LocationRequest,
            callback: LocationCallback
        ) = settings
            .checkLocationSettings(buildSettingsRequest(locationRequest))
            .addOnFailureListener { notifyErrorAndStop(it, callback) }
            .addOnSuccessListener {
                // Updates start only if nothing stopped the callback while the settings check was
                // pending. The second check catches a stop that lands between the first check and
                // registration, and removes the callback that was just registered.
                if (callback !in stoppedCallbacks) {
                    startUpdates(locationRequest, callback)
                    if (callback in stoppedCallbacks) stopUpdates(callback)
                }
            }

        fun checkLocationPermission(
            locationRequest: LocationRequest,
            callback: LocationCallback
        ) = device
            .hasLocationPermission()
            .takeUnless { it }
            ?.let { notifyPermissionNotAllowedAndStop(callback) }
            ?: checkLocationSettings(locationRequest, callback)

        // The request asks for a fix every 500 ms and accepts them as often as every 300 ms.
        return object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                handleUpdatedLocations(result.locations)
            }
        }.also { callback ->
            checkLocationPermission(
                createLocationRequest().setInterval(500L).setFastestInterval(300L),
                callback
            )
        }
    }

    private fun toObservableCallback(
        emitter: ObservableEmitter<LocationUpdate>
    ): (LocationUpdate) -> Unit = { update -> emitter.onNext(update) }

    private fun toSingleCallback(
        emitter: SingleEmitter<LocationUpdate>
    ): (LocationUpdate) -> Unit = { update -> emitter.onSuccess(update) }

    /**
     * Always-show asks the settings check to offer the dialog even when the user declined it
     * before.
     */
    private fun buildSettingsRequest(
        locationRequest: LocationRequest
    ): LocationSettingsRequest = LocationSettingsRequest.Builder()
        .addLocationRequest(locationRequest)
        .setAlwaysShow(true)
        .build()

    private fun stopUpdates(
        locationUpdates: LocationCallback
    ): Task<Void> {
        // Marking the callback before removing it lets a settings success that is still pending
        // see the stop and skip registration.
        stoppedCallbacks.add(locationUpdates)
        return provider.removeLocationUpdates(locationUpdates)
    }

    private fun saveCoordinates(coordinates: Coordinates?) =
        cache.saveCoordinates(coordinates)

    private fun createLocationRequest(): LocationRequest =
        LocationRequest.create().setPriority(PRIORITY_HIGH_ACCURACY)

    /**
     * Suspends until the single update from a fresh high-accuracy fix arrives. The no-op handler
     * means nothing extra runs if the coroutine is cancelled after resuming.
     */
    override suspend fun fetchLastLocation(): LocationUpdate =
        suspendCancellableCoroutine { continuation ->
            requestCurrentLocation { continuation.resume(it, getNoOpFunction1()) }
        }

    /**
     * Emits the first update as the Single's success value.
     */
    override fun observeLocations(): Single<LocationUpdate> = Single.create { emitter ->
        requestCurrentLocation(toSingleCallback(emitter))
    }

    /**
     * Same shape as the one above, but it answers from the provider's last known fix.
     */
    override fun observeLocationUpdates(): Single<LocationUpdate> = Single.create { emitter ->
        requestLastLocation(toSingleCallback(emitter))
    }

    override suspend fun fetchCurrentLocation(): LocationUpdate =
        suspendCancellableCoroutine { continuation ->
            requestLastLocation { continuation.resume(it, getNoOpFunction1()) }
        }

    override fun locationChannel(): Flow<LocationUpdate> =
        callbackFlow<LocationUpdate> {
            // trySend does not suspend, so an update that cannot be delivered because the channel
            // is closed or full is dropped.
            val callback = startUpdates { trySend(it) }
            awaitClose {
                // Closing the flow stops the provider updates and marks the callback so a late
                // settings success cannot restart them.
                stopUpdates(callback)
            }
        }

    /**
     * Answers from the cache alone, without touching the provider.
     */
    override fun getCoordinates(): Coordinates? = cache.loadCoordinates()

    override fun observeLocationState(): Observable<LocationUpdate> {
        return Observable.create<LocationUpdate> { emitter ->
            val updates = startUpdates(toObservableCallback(emitter))
            // Disposing the subscriber stops the updates, and the stop also covers a settings
            // check that is still in flight.
            emitter.setCancellable { stopUpdates(updates) }
        }
    }
}
