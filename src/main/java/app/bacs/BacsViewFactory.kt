/*
 * Maps a Bacs view type to a new view bound to the given context, building either the input form
 * or the confirmation screen.
 */
package app.bacs

import android.content.Context
import app.bacs.view.BacsConfirmationView
import app.bacs.view.BacsInputView
import app.ui.view.FooterBinding2
import app.ui.view.TrackedElement
import app.ui.view.ViewType

object BacsViewFactory : FooterBinding2 {

    @Throws(IllegalArgumentException::class)
    override fun createView(viewType: ViewType, context: Context): TrackedElement {
        // Any ViewType other than the two Bacs values raises IllegalArgumentException instead of
        // returning a fallback view.
        return when (viewType) {
            BacsViewType.INPUT -> BacsInputView(context)
            BacsViewType.CONFIRMATION -> BacsConfirmationView(context)
            else -> throw IllegalArgumentException("Unsupported view type")
        }
    }
}
