/*
 * Defines the contract of an MVP view: it takes its layout or binding plus a presenter through
 * injectWith, exposes the presenter and can show an upgrade prompt, while also acting as an
 * ActivityContext and CoroutineScope.
 */
package app.core2

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope

interface MvpView<P, B : ViewBinding> : ActivityContext, CoroutineScope {
    /**
     * Only presenter is required. Everything else has a default.
     */
    fun injectWith(
        layout: Int? = null,
        binding: B? = null,
        presenter: P,
        onLayoutInflated: (() -> Unit)? = null,
        onLayoutBound: ((B) -> Unit)? = null,
        blockActivityClicks: Boolean = false,
        state: Bundle? = null,
    )

    fun getPresenter(): P?

    fun showUpgradeRequired()
}
