/*
 * Stand-in for Google Play services' fused location (FusedLocationProviderClient and the
 * location SettingsClient), which need Play services on a device. The position is the one the
 * start command or a test sets in `location`; with none set every request answers null. The
 * settings check always succeeds. Bind these in place of LocationServices.getFusedLocationProviderClient
 * and LocationServices.getSettingsClient.
 */
package stubs.location

import android.app.PendingIntent
import android.location.Location
import android.os.Looper
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.ApiKey
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.DeviceOrientationListener
import com.google.android.gms.location.DeviceOrientationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

object StubLocationClient : FusedLocationProviderClient {
    private val callbacks = LinkedHashSet<LocationCallback>()

    /** The device position; setting it also reaches every registered update callback. */
    @Volatile
    var location: Location? = null
        set(value) {
            field = value
            if (value != null) callbacks.toList().forEach { it.onLocationResult(LocationResult.create(listOf(value))) }
        }

    /** Sets the position from coordinates, taken now with the given accuracy in metres. */
    fun setPosition(latitude: Double, longitude: Double, accuracy: Float = 5f) {
        location = Location("stub").apply {
            this.latitude = latitude
            this.longitude = longitude
            this.accuracy = accuracy
            time = System.currentTimeMillis()
        }
    }

    override fun getLastLocation(): Task<Location> = Tasks.forResult<Location>(location)
    override fun getLastLocation(request: LastLocationRequest): Task<Location> = Tasks.forResult<Location>(location)
    override fun getCurrentLocation(priority: Int, token: CancellationToken?): Task<Location> = Tasks.forResult<Location>(location)
    override fun getCurrentLocation(request: CurrentLocationRequest, token: CancellationToken?): Task<Location> = Tasks.forResult<Location>(location)
    /**
     * Fails with UnsupportedOperationException, where Play services answers with the provider's
     * availability.
     */
    override fun getLocationAvailability(): Task<LocationAvailability> = Tasks.forException(UnsupportedOperationException())

    /**
     * The looper and the request's interval and priority are ignored. The callback runs at once on
     * the caller's thread with any position already set, then runs on the thread that sets each
     * new one. Play services delivers on the given looper at the requested pace.
     */
    override fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> {
        callbacks.add(callback)
        location?.let { callback.onLocationResult(LocationResult.create(listOf(it))) }
        return Tasks.forResult<Void>(null)
    }

    /**
     * The executor is ignored, so the callback runs on the thread that registers or sets the
     * position.
     */
    override fun requestLocationUpdates(request: LocationRequest, executor: Executor, callback: LocationCallback): Task<Void> =
        requestLocationUpdates(request, callback, null)

    override fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        callbacks.remove(callback)
        return Tasks.forResult<Void>(null)
    }

    /**
     * Listener and PendingIntent requests succeed but never deliver a location, unlike Play
     * services.
     */
    override fun requestLocationUpdates(request: LocationRequest, executor: Executor, listener: LocationListener): Task<Void> = Tasks.forResult<Void>(null)
    override fun requestLocationUpdates(request: LocationRequest, listener: LocationListener, looper: Looper?): Task<Void> = Tasks.forResult<Void>(null)
    override fun requestLocationUpdates(request: LocationRequest, intent: PendingIntent): Task<Void> = Tasks.forResult<Void>(null)
    override fun removeLocationUpdates(listener: LocationListener): Task<Void> = Tasks.forResult<Void>(null)
    override fun removeLocationUpdates(intent: PendingIntent): Task<Void> = Tasks.forResult<Void>(null)
    override fun flushLocations(): Task<Void> = Tasks.forResult<Void>(null)
    override fun setMockMode(mockMode: Boolean): Task<Void> = Tasks.forResult<Void>(null)
    override fun setMockLocation(mock: Location): Task<Void> = Tasks.forResult<Void>(null).also { location = mock }
    override fun requestDeviceOrientationUpdates(request: DeviceOrientationRequest, executor: Executor, listener: DeviceOrientationListener): Task<Void> = Tasks.forResult<Void>(null)
    override fun requestDeviceOrientationUpdates(request: DeviceOrientationRequest, listener: DeviceOrientationListener, looper: Looper?): Task<Void> = Tasks.forResult<Void>(null)
    override fun removeDeviceOrientationUpdates(listener: DeviceOrientationListener): Task<Void> = Tasks.forResult<Void>(null)
    override fun getApiKey(): ApiKey<Api.ApiOptions.NoOptions> = throw UnsupportedOperationException("no Play services here")
}

object StubSettingsClient : SettingsClient {
    override fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> = Tasks.forResult(
        LocationSettingsResponse(LocationSettingsResult(Status.RESULT_SUCCESS, LocationSettingsStates(true, true, true, true, true, true)))
    )

    override fun isGoogleLocationAccuracyEnabled(): Task<Boolean> = Tasks.forResult(true)
    override fun getApiKey(): ApiKey<Api.ApiOptions.NoOptions> = throw UnsupportedOperationException("no Play services here")
}
