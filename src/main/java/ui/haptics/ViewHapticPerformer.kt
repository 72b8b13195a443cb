/*
 * Turns HapticType values into view haptics: primary plays LONG_PRESS, secondary TEXT_HANDLE_MOVE,
 * and any other value does nothing.
 */
package ui.haptics

import android.view.HapticFeedbackConstants
import android.view.View

class ViewHapticPerformer(private val view: View) : HapticPerformer {
    override fun perform(hapticFeedbackType: HapticType) {
        // This scope lets primary and secondary name the companion's properties, which the when
        // compares by value.
        HapticType.run {
            when (hapticFeedbackType) {
                primary -> {
                    view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                }

                secondary -> {
                    view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
                }

                else -> {
                    // no-op
                }
            }
        }
    }
}
