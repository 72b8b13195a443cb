package events

/** A value handed out once: the first getContentIfNotHandled returns it, later calls null. */
class Event<out T>(private val content: T?) {
    private var handled = false

    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }
}

/** Wraps this value in an Event. */
val <T> T.event: Event<T> get() = Event(this)

fun <T> T.toEvent(): Event<T> = Event(this)
