package core

/** A screen that shows the access-denied message when the user turns down a permission it needs. */
interface ErrorHandlingView {
    fun showAccessDenied()
}
