/*
 * Calls onRotation with a float heading each time a rotation-vector reading arrives. Readings from
 * other sensor types are ignored.
 */
package rotation

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Turns the rotation-vector sensor into the phone's heading: degrees from north, 0 to 360.
 */
class RotationListener(private val onRotation: (Float) -> Unit) : SensorEventListener {
    /**
     * Both arrays are reused for every reading, so no new arrays are made per event.
     */
    private val rotationMatrix = FloatArray(9)
    private val orientation = FloatArray(3)

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor?.type != Sensor.TYPE_ROTATION_VECTOR) return
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
        SensorManager.getOrientation(rotationMatrix, orientation)
        // orientation[0] is the azimuth in radians between -π and π. After converting to degrees,
        // adding 360 and taking the remainder turns -90 into 270 and leaves 90 as 90.
        val degrees = Math.toDegrees(orientation[0].toDouble()).toFloat()
        onRotation((degrees + 360f) % 360f)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
}
