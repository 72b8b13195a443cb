package logging

import timber.log.Timber

/** The app's log front: entries go to the planted Timber trees. */
object Logger {
    fun addTree(tree: Timber.Tree) = Timber.plant(tree)

    fun isLoggable(priority: Int, tag: String?): Boolean = Timber.treeCount > 0

    fun log(priority: Int, tag: String?, throwable: Throwable?, message: String?) {
        val tree = if (tag != null) Timber.tag(tag) else Timber.asTree()
        tree.log(priority, throwable, message)
    }
}
