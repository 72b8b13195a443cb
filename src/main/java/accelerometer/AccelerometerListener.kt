/*
 * Turns accelerometer readings into shake callbacks: each reading is scaled to g and reduced to
 * one magnitude, which must pass the threshold while more than the interval has gone by since the
 * last reported shake. setListener replaces any earlier callback.
 */
package accelerometer

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * Reports a shake of the phone: an acceleration above 2.7 g, at most once every 500 ms.
 */
class AccelerometerListener : SensorEventListener {
    private var onShake: () -> Unit = {}
    private var lastShake = 0L

    fun setListener(listener: () -> Unit) {
        onShake = listener
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor?.type != Sensor.TYPE_ACCELEROMETER) return
        // Dividing by standard gravity gives g units, so a phone lying still reads about 1 g. The
        // destructuring takes the first three values and throws if the array holds fewer.
        val (x, y, z) = event.values.map { it / SensorManager.GRAVITY_EARTH }
        val gForce = sqrt(x * x + y * y + z * z)
        val now = System.currentTimeMillis()
        // Example: readings of 3.0 g at 1,000 ms and again at 1,400 ms report only the first,
        // because 400 is not above 500.
        if (gForce > SHAKE_THRESHOLD && now - lastShake > SHAKE_INTERVAL_MS) {
            lastShake = now
            onShake()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    private companion object {
        const val SHAKE_THRESHOLD = 2.7f
        const val SHAKE_INTERVAL_MS = 500L
    }
}
