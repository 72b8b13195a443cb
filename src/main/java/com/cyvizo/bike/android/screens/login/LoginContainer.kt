/*
 * Hosts the login screen in a scrolling layout and turns each way out of it into a numeric result
 * for its caller. On initialize it inflates and binds the layout, sets up the collapsing header
 * and a back button, then registers a back callback. System back ends the container with result 0.
 * A proceed request, or a verification step that returns 1 or 4, ends it with result 4. Two-factor
 * verification is handed to a separate navigator, and its callback decides whether this container
 * finishes.
 */
package com.cyvizo.bike.android.screens.login

import android.os.Bundle
import extensions.bindTo
import app.core2.createBackCallback
import app.ui.binding.FragmentScrollBinding
import app.ui.ext.setupHeader
import app.view.ext.getStringOrEmpty
import app.view.ext.setThrottledClickListener
import bike.donkey.core.android.model.AuthVerification
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.login_verification.LoginVerificationNavigator
import mvp.BaseBindingFragment

class LoginContainer :
    BaseBindingFragment<FragmentScrollBinding>(),
    LoginScreen.View2 {

    override fun onInitialize(savedInstanceState: Bundle?) {
        val binding = FragmentScrollBinding.inflate(layoutInflater)
        if (binding != null) {
            binding.bindTo(this)

            setupHeader(
                title = R.string.login_header.getStringOrEmpty(),
                collapsingLayout = binding.emptyText,
                toolbar = binding.contentInclude.label,
                appBar = binding.contentInclude.appBar,
                scrollView = binding.scrollView,
            )

            binding.contentInclude.backButton.setThrottledClickListener {
                onBackPressed()
            }
        }
        this.binding = binding

        // The callback is registered with this container as its lifecycle owner, so system back
        // reaches handleBackPress only while the container is active.
        onBackPressedDispatcher.addCallback(this, createBackCallback { handleBackPress() })
    }

    private fun handleBackPress() {
        finishWithResult(0)
    }

    override fun openNextStep(proceed: Boolean) {
        // The proceed flag is ignored, so every call ends with result 4, the same code used after
        // a completed verification.
        finishWithResult(4)
    }

    override fun hideLoading() {
    }

    override fun showTwoFactorVerification(authVerification: AuthVerification) {
        with(LoginVerificationNavigator) {
            startLoginVerification(authVerification) { resultCode, _ ->
                // Result codes 1 and 4 both end the login flow
                if (resultCode == 1 || resultCode == 4) {
                    finishWithResult(4)
                }
            }
        }
    }
}
