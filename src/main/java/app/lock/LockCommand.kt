package app.lock

open class LockCommand(
    private val lockDeviceName: String,
    val keys: String,
    private val commands: String,
    private val position: Int
) {
    // Commands are separated by dashes; the one at [position] is used, or "" if there is none.
    val command = commands.split("-").getOrElse(position) { "" }
    val fallbackKey = if (position == 0) keys else null
    /**
     * With commands "a-b", position 2 gives outOfRange true and command "".
     */
    val outOfRange = position > commands.split("-").lastIndex
}
