package bike.donkey.deviceinfo

import clock.Clock

/** The wall-clock time of the device, as the app's clock reads it. */
class DeviceTimeSource {
    fun currentTimeMillis(): Long = Clock.currentMillis
}
