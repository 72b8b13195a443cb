package app.membership.active

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.TabbedHtmlBinding

/**
 * Passes the inflater, the optional parent and the attach flag straight to
 * TabbedHtmlBinding.inflate.
 */
internal class TabbedHtmlInflater : kotlin.Function3<LayoutInflater, ViewGroup?, Boolean, TabbedHtmlBinding> {
    override operator fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): TabbedHtmlBinding
            = TabbedHtmlBinding.inflate(p1, p2, p3)
}
