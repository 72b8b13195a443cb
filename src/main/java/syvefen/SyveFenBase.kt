/*
 * Abstract fragment bound to SyveFenPresenter; each subclass supplies the primary, secondary and
 * back-press handlers.
 */
package syvefen

import com.cyvizo.bike.android.screens.syvefen.SyveFenPresenter
import mvp.BaseScreenFragment

abstract class SyveFenBase : BaseScreenFragment<SyveFenPresenter>() {
    abstract fun onPrimaryAction()
    abstract fun onSecondaryAction()
    abstract fun onBackPressed()
}
