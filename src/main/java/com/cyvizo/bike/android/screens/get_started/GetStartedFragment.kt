/*
 * Shows the sign-in button set and passes its clicks to the presenter created in initPresenter.
 * When the presenter calls showButtons, a button layout is inflated into a ViewStub, and the
 * Facebook, create-account and login buttons are wired to presenter calls. The Google button
 * starts the helper's sign-in intent from this fragment. Results come back through
 * onActivityResult: the Google request code goes to the helper and presenter, and every other code
 * goes to the Facebook CallbackManager. Errors appear in a label that a delayed post hides after
 * five seconds.
 */
package com.cyvizo.bike.android.screens.get_started

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.fragment.app.Fragment
import bike.donkey.core.extensions.colorResolve
import bike.donkey.core.extensions.inflateWith
import bike.donkey.core.extensions.onClick
import bike.donkey.core.extensions.resourceString
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.common.auth.GoogleAuthHelper
import com.facebook.CallbackManager
import org.koin.android.ext.android.inject
import bike.donkey.model.R as ModelR

class GetStartedFragment : GetStartedContract.GetStartedBaseFragment() {

    override fun asFragment(): Fragment = this
    private val googleAuthHelper by inject<GoogleAuthHelper>()
    /**
     * Set in onCreate; while it is null, non-Google results are dropped.
     */
    private var callbackManager: CallbackManager? = null

    override fun initPresenter(savedInstanceState: Bundle?) {
        setupView(R.layout.fragment_get_started,
            createPresenter(null, GetStartedContract.GetStartedPresenter::class, null),
            null, savedInstanceState = savedInstanceState)
    }

    override fun showButtons(layoutResource: Int, showSection: Boolean) {
        // A ViewStub can be inflated only once, and afterwards it is gone from the hierarchy, so a
        // second showButtons call would hit the !! on a missing stub; a null view also throws
        // here.
        view?.findViewById<ViewStub>(R.id.buttonsPlaceholder)!!.inflateWith(layoutResource)
        // Starts the Facebook switcher on child index 1; hideFacebookProgress flips it back to 0.
        showFacebookProgress()
        view?.findViewById<View>(R.id.facebookBtn)!!.onClick {
            presenter?.onFacebookClicked()
        }
        view?.findViewById<View>(R.id.createAccountBtn)!!.onClick {
            presenter?.onCreateAccountClicked()
        }
        view?.findViewById<View>(R.id.loginBtn)!!.onClick {
            presenter?.onLoginClicked()
        }
        // Handled here instead of in the presenter because the sign-in intent must be started for
        // a result from this fragment.
        view?.findViewById<View>(R.id.googleBtn)!!.onClick {
            startGoogleSignIn()
        }
        // GONE also removes the section from layout, not just from sight.
        view?.findViewById<View>(R.id.section)!!.visibility = if (showSection) View.VISIBLE else View.GONE
    }

    private fun startGoogleSignIn() {
        // If the fragment is detached and activity is null, neither the presenter call nor the
        // sign-in starts.
        activity?.applicationContext?.let { context ->
            presenter?.onGoogleSignInStarted(context)
            // The result returns through onActivityResult under GOOGLE_REQUEST_CODE.
            startActivityForResult(googleAuthHelper.signInIntent(context),
                GOOGLE_REQUEST_CODE
            )
        }
    }

    override fun showError(message: String?) {
        showFacebookProgress()
        val errorLabel = view?.findViewById<TextView>(R.id.errorLabel)!!
        errorLabel.text = message
        errorLabel.visibility = View.VISIBLE
        // Hides the label after 5000 ms; hideError uses a safe call, so a view destroyed meanwhile
        // is skipped.
        errorLabel.postDelayed({ hideError() }, 5000)
    }

    private fun showFacebookProgress() {
        view?.findViewById<ViewSwitcher>(R.id.facebookSwitcher)!!.displayedChild = 1
    }

    override fun hideFacebookProgress() {
        view?.findViewById<ViewSwitcher>(R.id.facebookSwitcher)!!.displayedChild = 0
    }

    override fun setLoginButtonText() {
        view?.findViewById<TextView>(R.id.loginBtn)!!.let { btn ->
            val loginSpannable = SpannableString("${btn.text} ${ModelR.string.account_sign_in.resourceString}")
            loginSpannable.setSpan(ForegroundColorSpan(ModelR.color.bright_orange.colorResolve), btn.text.length + 1, loginSpannable.length, 0)
            view?.findViewById<TextView>(R.id.loginBtn)!!.text = loginSpannable }
    }
    private fun hideError() { view?.findViewById<TextView>(R.id.errorLabel)?.visibility = View.GONE }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so it exists before any activity result is delivered.
        callbackManager = CallbackManager.Factory.create()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            GOOGLE_REQUEST_CODE -> {
                // A null account from the helper means the presenter is not called.
                googleAuthHelper.signedInAccountFromIntent(data)?.let{
                    presenter?.onGoogleSignInResult(it) }
            }
            else -> {
                // The presenter receives the manager before callMgr.onActivityResult processes the
                // result.
                callbackManager?.let { callMgr: CallbackManager ->
                    presenter?.onFacebookResult(callMgr)
                    callMgr.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    companion object Factory {
        /**
         * Returns a new instance with no arguments.
         */
        fun create(): GetStartedFragment = GetStartedFragment()
        /**
         * Private code that routes Google's result away from the Facebook manager.
         */
        private const val GOOGLE_REQUEST_CODE: Int = 23442
    }
}
