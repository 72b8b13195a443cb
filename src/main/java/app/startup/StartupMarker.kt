package app.startup

/** Marks the lock library's stores that are created at start. */
interface StartupMarker
