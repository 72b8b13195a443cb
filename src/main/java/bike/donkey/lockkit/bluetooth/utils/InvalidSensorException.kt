/*
 * An IllegalStateException that carries the rejected sensor value, also in its message.
 */
package bike.donkey.lockkit.bluetooth.utils

class InvalidSensorException(val sensor: Int) : IllegalStateException("Invalid sensor value $sensor")
