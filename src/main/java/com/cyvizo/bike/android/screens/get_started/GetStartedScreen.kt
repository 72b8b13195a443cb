/*
 * Defines the get-started screen's contracts: a view factory and a Navigator extension that opens
 * GetStartedContainer with a result callback and a slide-up/fade transition. It also holds the
 * abstract view, presenter and navigation types that the presenter and its host implement and
 * call.
 */
package com.cyvizo.bike.android.screens.get_started

import android.content.Context
import androidx.fragment.app.Fragment
import app.core2.ActivityContext
import app.core2.Navigator
import app.core2.startActivityWithCallbacks
import app.extras.Extras
import checks.getNoOpFunction2
import com.cyvizo.bike.android.R
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import mvp.BasePresenter
import mvp.BaseView
import app.ui.binding.SwitcherStubBinding

internal object GetStartedScreen {

    private val screenName = "get_started"

    fun createView(): GetStartedViewBase = GetStartedView()

    /**
     * onResult defaults to a no-op, so callers can ignore the result.
     */
    fun Navigator.show(onResult: (Int, Extras) -> Unit = getNoOpFunction2()) {
        startActivityWithCallbacks(intentTo(GetStartedContainer::class), onResult)
            .overrideTransition(R.anim.slide_in_up, R.anim.fade_out)
    }

    abstract class GetStartedViewBase : BaseView<GetStartedViewBase, GetStartedNavigation, Any, GetStartedPresenterBase, SwitcherStubBinding>() {
        abstract val fragment: Fragment
        /**
         * The presenter passes !product.isNone as showSection.
         */
        abstract fun setLayout(layout: Int, showSection: Boolean)
        abstract fun showControlLayout()
        abstract fun showError(message: String?)
        abstract fun showLoading()
    }

    abstract class GetStartedPresenterBase : BasePresenter<GetStartedViewBase, GetStartedNavigation, Any>() {
        abstract fun onAttach(context: Context)
        abstract fun onStart()
        abstract fun onResume()
        abstract fun onSignInResult(accountDetails: Task<GoogleSignInAccount>)
        abstract fun onSignInCancelled()
    }

    internal interface GetStartedNavigation : ActivityContext {

        /**
         * proceed is true after a free ride is claimed and false when the existing-user dialog's
         * secondary button is chosen.
         */
        fun openNextStep(proceed: Boolean)
        fun finishFlow()
        fun navigateToSignIn()
    }
}
