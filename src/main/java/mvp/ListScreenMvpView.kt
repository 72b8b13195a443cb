package mvp

import androidx.viewbinding.ViewBinding
import app.core2.ErrorHandlingFragment
import app.core2.MvpView

/** A deep-link screen showing a list (the support screens). */
abstract class ListScreenMvpView<V : MvpView<P, B>, P : ErrorHandlingFragment<V>, B : ViewBinding> :
    BaseDeepLinkActivity<V, P, B>()
