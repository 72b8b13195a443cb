/*
 * Keeps one pending Boolean callback; notifyGranted passes its value once and clears the callback
 * first.
 */
package app.core2

class GrantCallback {
    private var callback: ((Boolean) -> Unit)? = null

    fun setCallback(call: (Boolean) -> Unit) {
        this.callback = call
    }

    fun notifyGranted(granted: Boolean) {
        callback?.let {
            this.callback = null
            it.invoke(granted)
        }
    }
}
