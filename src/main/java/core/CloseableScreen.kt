package core

/** A screen that decides itself what leaving it does when the rider cancels. */
interface CloseableScreen {
    fun onCancel()
}
