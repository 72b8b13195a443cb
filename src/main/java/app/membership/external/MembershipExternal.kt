/*
 * Defines the contract for the external membership form: a navigation entry point, a listener, and
 * an abstract view and presenter pair. MembershipFormFragment implements the view and
 * MembershipCodePresenter implements the presenter. The presenter drives the view's four setters,
 * and the view forwards submits and text edits to the presenter's three handlers.
 */
package app.membership.external

import app.core2.ActivityContext
import app.core2.Navigator
import app.extras.Extras
import app.ui.binding.CheckoutFormBinding
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.membership.MembershipRoutes
import mvp.BasePresenter
import mvp.BaseView

object MembershipExternal {

    /**
     * Route name passed to MembershipRoutes.navigate when the navigator is not a
     * MembershipRoutes.Host.
     */
    val name = "membership_external"

    /**
     * Inside a MembershipRoutes.Host the form replaces the current fragment with slide
     * animations. Anywhere else a MembershipScreen is opened, and onResult is used only in that
     * branch.
     */
    fun Navigator.showMembership(onResult: ((Int, Extras) -> Unit)? = null) {
        if (this is MembershipRoutes.Host) {
            to(MembershipFormFragment::class) { fragment ->
                setTransition(
                    R.anim.slide_in_up,
                    R.anim.slide_out_down,
                    R.anim.slide_in_down,
                    R.anim.slide_out_up
                )
                replaceFragment(fragment)
            }
        } else {
            MembershipRoutes.navigate(this, name, onResult)
        }
    }

    interface MembershipNavigator : ActivityContext
    interface MembershipListener {
        /**
         * The presenter calls this only after linkExternalMembership returns CallResult.Success.
         */
        fun onMembershipFound()
    }

    abstract class FormView : BaseView<
        FormView,
        MembershipNavigator,
        MembershipListener,
        Presenter,
        CheckoutFormBinding
    >() {
        // Index of the flipper child to show: the presenter passes 0 for the FOLI form, and the
        // fragment uses child 1 for the result page.
        abstract fun setDisplayedForm(displayedForm: Int)
        abstract fun showResult()
        // true shows the field's error text and false clears it.
        abstract fun setCodeError(show: Boolean)
        abstract fun setBirthYearError(show: Boolean)
    }

    abstract class Presenter : BasePresenter<
        FormView,
        MembershipNavigator,
        MembershipListener
    >() {

        abstract fun onSubmit(code: String, birthYear: String)
        abstract fun onCodeChanged(code: String)
        abstract fun onBirthYearChanged(birthYear: String)
    }
}
