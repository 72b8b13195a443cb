package core

/**
 * A screen that hosts the main content: told when its scene starts and asked to refresh it.
 */
interface CoreScreenHost {
    fun onSceneStart()
    fun refresh()
}
