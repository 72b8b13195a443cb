package events

/** Wraps value in an Event, handed out once. */
fun <T> eventOf(value: T): Event<T> = Event(value)
