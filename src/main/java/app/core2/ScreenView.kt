package app.core2

/** A screen that decides itself what a request to close it does. */
interface ScreenView {
    fun onCloseRequested()
}
