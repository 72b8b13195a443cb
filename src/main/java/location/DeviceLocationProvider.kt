package location

import android.annotation.SuppressLint
import android.location.Location
import client.LocationClient
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import device.DeviceInfo
import app.extensions.noOpConsumer
import kotlinx.coroutines.suspendCancellableCoroutine
import model.LocationResult

@SuppressLint("MissingPermission")
class DeviceLocationProvider(
    private val provider: LocationClient,
    private val device: DeviceInfo,
) : LocationProvider {

    private fun fetchLocation(update: (LocationResult) -> Unit) {
        // With location services off, this reports LocationNotAllowed without calling the client.
        if (!device.isLocationEnabled()) {
            update(LocationResult.LocationNotAllowed)
        } else {
            provider.getCurrentLocation(
                Priority.PRIORITY_HIGH_ACCURACY,
                CancellationTokenSource().token,
            )
                .addOnSuccessListener { notifySuccess({ update(it.fromLocation(true)) }, it) }
                .addOnFailureListener { notifyFailure(update, it) }
        }
    }

    private fun notifyFailure(update: (LocationResult) -> Unit, it: Exception) = update(
        LocationResult.LocationError(it)
    )

    private fun notifySuccess(block: (Location?) -> Unit, it: Location?) = block(it)

    /**
     * Resumes once per fetch. A result arriving after cancellation goes to noOpConsumer.
     */
    override suspend fun getLocation(): LocationResult = suspendCancellableCoroutine { coroutine ->
        fetchLocation { forUpdate -> coroutine.resume(forUpdate, noOpConsumer) }
    }
}
