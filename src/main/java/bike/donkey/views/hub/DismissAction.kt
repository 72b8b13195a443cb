/*
 * Clears a popup's dismiss listener, closes it if present, then runs the wrapped action.
 */
package bike.donkey.views.hub

import android.widget.PopupWindow

internal class DismissAction(private val window: PopupWindow?,
                             private val dismissAction: () -> Unit) : () -> Unit {
  override fun invoke() = with(window) {
    this?.setOnDismissListener(null)
    this?.dismiss()
    dismissAction()
  }
}
