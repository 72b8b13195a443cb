/*
 * Stores one pending callback of each kind, and each notifyResult fires whichever are set exactly
 * once: first the Extras form, then the raw Intent form.
 */
package app.core2

import android.content.Intent
import app.extras.Extras

class ActivityResultCallbacks {
    private var resultCallback: ((Int, Extras) -> Unit)? = null
    private var intentCallback: ((Int, Intent?) -> Unit)? = null

    fun setResultCallback(call: (Int, Extras) -> Unit) {
        this.resultCallback = call
    }
    fun setIntentCallback(intentCall: (Int, Intent?) -> Unit) {
        this.intentCallback = intentCall
    }

    fun notifyResult(resultCode: Int, data: Intent?, extras: Extras) {
        resultCallback?.let {
            // The callback is cleared before it runs, so a new callback set from inside the call
            // is kept.
            this.resultCallback = null
            it.invoke(resultCode, extras)
        }
        intentCallback?.let {
            this.intentCallback = null
            it.invoke(resultCode, data)
        }
    }
}
