/*
 * Converts a nullable platform Location into a LocationResult. A fix becomes LocationFound with
 * its coordinates, accuracy, time and mock flag, read with the API suited to the SDK level. A null
 * fix, or a fix that fails isValid when validate is true, becomes
 * LocationError(InvalidLocationError).
 */
package location

import android.location.Location
import android.os.Build
import bike.donkey.core.model.Coordinates
import app.lock.LocationResult2 as LocationResult

internal fun Location?.fromLocation(validate: Boolean) =
    this?.let {
        LocationResult.LocationFound(
            Coordinates(it.latitude, it.longitude),
            it.accuracy,
            it.time,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) it.isMock else it.isFromMockProvider,
        )
    }
        ?.takeIf { !validate || it.isValid() }
        ?: LocationResult.LocationError(InvalidLocationError)
