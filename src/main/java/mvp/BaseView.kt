/*
 * Generic fragment base whose presenter must be a BasePresenter2 over the same view, context and
 * listener types.
 */
package mvp

import androidx.viewbinding.ViewBinding
import app.core2.ActivityContext
import app.core2.BaseMvpFragment
import app.core2.BasePresenter2
import app.core2.MvpView

abstract class BaseView<V, VL, PL, P, B> : BaseMvpFragment<V, VL, PL, P, B>()
    where V : MvpView<P, B>, VL : ActivityContext, P : BasePresenter2<V, VL, PL>, B : ViewBinding
