/*
 * Calls callback with a whole-degree heading for each rotation-vector reading. Readings from other
 * sensor types are ignored.
 */
package sensors

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/** Turns the rotation-vector sensor into the phone's heading in whole degrees from north (0 to 359). */
class SensorListener(private val callback: (Int) -> Unit) : SensorEventListener {
    private val rotationMatrix = FloatArray(9)
    private val orientation = FloatArray(3)

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor?.type != Sensor.TYPE_ROTATION_VECTOR) return
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
        SensorManager.getOrientation(rotationMatrix, orientation)
        // toInt cuts toward zero before wrapping, so -90.7 becomes -90 and then 270, and 45.9
        // becomes 45.
        val degrees = Math.toDegrees(orientation[0].toDouble()).toInt()
        callback((degrees + 360) % 360)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
}
