package app.map2

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import app.icons.MapIcon

/**
 * Runs fullInitializationBlock when the receiver is null or when setIcon throws IllegalArgumentException
 * for the descriptor.
 */
fun Marker?.applyOrInitialize(
    descriptor: BitmapDescriptor?,
    fullInitializationBlock: () -> Unit
) {
    if (this == null) {
        fullInitializationBlock()
        return
    }
    try {
        setIcon(descriptor)
    } catch (e: IllegalArgumentException) {
        // The existing marker rejected the icon, so build it again from scratch.
        fullInitializationBlock()
    }
}

fun MapIcon.toBitmapDescriptor(): BitmapDescriptor {
    return bitmap?.let { BitmapDescriptorFactory.fromBitmap(it) }
        ?: BitmapDescriptorFactory.fromResource(resourceId)
}
