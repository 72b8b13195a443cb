package app.core2

/** A view told when an unauthorized error reaches its presenter (see ErrorHandlingFragment). */
interface BaseView {
    fun onBound()
}
