/*
 * Hosts a fragment's UI in Compose. The short injectWith inflates a ComposeBinding and, once the
 * binding is ready, sets renderContent wrapped in DonkeyTheme as its compose view's content.
 * Subclasses only supply the presenter and renderContent.
 */
package mvp

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.compose.DonkeyTheme
import app.core2.ActivityContext
import app.core2.BaseMvpFragment
import app.core2.BasePresenter2
import app.core2.MvpView
import app.ui.binding.ComposeBinding

abstract class BaseComposeFragment<V, VL, PL, P : BasePresenter2<V, VL, PL>> : BaseMvpFragment<V, VL, PL, P, ComposeBinding>()
        where
        V : MvpView<P, ComposeBinding>,
        VL : ActivityContext {

    // Passes no layout id, no inflate callback and no saved state, so the inflated ComposeBinding
    // is the only view source.
    fun injectWith(presenter: P, blockActivityClicks: Boolean = false) {
        super.injectWith(
            null,
            ComposeBinding.inflate(layoutInflater),
            presenter,
            null,
            {
                it.composeView.apply {
                    // Disposes the composition when the fragment's view lifecycle is destroyed,
                    // rather than when the view is detached.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
                    setContent {
                        DonkeyTheme {
                            renderContent()
                        }
                    }
                }
            },
            blockActivityClicks,
            null,
        )
    }

    @Deprecated("Use injectWith instead")
    override fun injectWith(
        layout: Int?,
        binding: ComposeBinding?,
        presenter: P,
        onLayoutInflated: (() -> Unit)?,
        onLayoutBound: ((ComposeBinding) -> Unit)?,
        blockActivityClicks: Boolean,
        state: Bundle?
    ) {
        // Delegates unchanged; the override exists only to carry the deprecation.
        super.injectWith(layout, binding, presenter, onLayoutInflated, onLayoutBound, blockActivityClicks, state)
    }

    @Composable
    abstract fun renderContent()
}
