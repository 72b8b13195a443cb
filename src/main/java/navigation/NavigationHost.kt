package navigation

/** A screen that decides itself what happens when its step runs out of time. */
interface NavigationHost {
    fun onTimeout()
}
