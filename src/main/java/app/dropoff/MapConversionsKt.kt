/*
 * Converts between Android Location, Maps LatLng and LatLngBounds, and the core Coordinates types.
 * It also turns a possibly null Location into a LocationUpdate. Latitude and longitude are copied
 * straight across with no rounding or range checks.
 */
package app.dropoff

import android.location.Location
import android.os.Build

import bike.donkey.core.model.Coordinates
import bike.donkey.core.model.CoordinatesBounds
import bike.donkey.core.model.LocationUpdate

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import location.InvalidLocationError

fun Location.toCoordinates(): Coordinates = Coordinates(latitude, longitude)

fun LatLng.latLngToCoordinates(): Coordinates = Coordinates(
        latitude = this.latitude,
        longitude = this.longitude,
)

fun LatLngBounds.toCoordinatesBounds(): CoordinatesBounds {
    val southWestCoordinates = southwest.latLngToCoordinates()
    val northEastCoordinates = northeast.latLngToCoordinates()

    return CoordinatesBounds(
            southwest = southWestCoordinates,
            northeast = northEastCoordinates
    )
}

fun Coordinates.toLatLng(): LatLng {
    return LatLng(latitude, longitude)
}

fun CoordinatesBounds.toLatLngBounds(): LatLngBounds {
    return LatLngBounds(southwest.toLatLng(), northeast.toLatLng())
}

/**
 * A null location becomes Error(InvalidLocationError). With validate set, a location that fails
 * isValid also becomes that error. With validate false, any non-null fix is returned as New.
 */
fun Location?.toLocationUpdate(validate: Boolean): LocationUpdate {
    val self = this
    return if (self == null) {
        LocationUpdate.Error(InvalidLocationError)
    } else {
        // isMock comes from Location.isMock on API 31 and later, and from the older
        // isFromMockProvider below that.
        val update = LocationUpdate.New(
                coordinates = self.toCoordinates(),
                accuracy = self.accuracy,
                time = self.time,
                isMock = if (Build.VERSION.SDK_INT >= 31) self.isMock else self.isFromMockProvider,
        )
        if (!validate || update.isValid()) update else LocationUpdate.Error(InvalidLocationError)
    }
}
