package tasks

/** Work scheduled for later that can still be called off. */
fun interface PendingTask {
    fun dispose()
}
