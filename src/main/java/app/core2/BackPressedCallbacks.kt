/*
 * Wraps a lambda in an enabled back callback that runs it on each back press.
 */
package app.core2

import androidx.activity.OnBackPressedCallback

fun createBackCallback(onBackPressed: () -> Unit): OnBackPressedCallback {
    return object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }
}
