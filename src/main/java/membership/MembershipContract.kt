package membership

import app.core2.ActivityContext
import app.core2.Navigator
import app.extras.Extras
import app.ui.binding.FlipperFormBinding
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.membership.MembershipRoutes
import mvp.BasePresenter
import mvp.BaseView

object MembershipContract {
    abstract class MembershipPresenter : BasePresenter<MembershipView, MembershipRouter, Any>() {
        abstract fun submitCode(code: String)

        abstract fun openPlans()
    }

    abstract class MembershipView : BaseView<MembershipView, MembershipRouter, Any, MembershipPresenter, FlipperFormBinding>() {

        abstract fun fillCode(code: String)

        abstract fun showDiscountApplied()

        abstract fun showError(message: String?)

        abstract fun showSuccess()
    }

    // region Router
    interface MembershipRouter : ActivityContext {

    }
    // endregion

    val codeKey = "membership_code"

    /**
     * Inside a MembershipRoutes.Host the fragment is pushed onto that sheet with slide animations and
     * onResult is ignored; anywhere else a MembershipScreen opens under codeKey and gets onResult.
     */
    fun showMembership(navigator: Navigator, onResult: ((Int, Extras) -> Unit)? = null) {
        if (navigator is MembershipRoutes.Host) with(navigator) {
            navigator.to(MembershipFragment::class) {
                setTransition(R.anim.slide_fragment_enter, R.anim.slide_fragment_exit, R.anim.slide_fragment_pop_enter, R.anim.slide_fragment_pop_exit)
                addFragment(it)
            }
        } else MembershipRoutes.navigate(navigator, codeKey, onResult)
    }
}
