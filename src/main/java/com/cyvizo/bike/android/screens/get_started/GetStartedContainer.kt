/*
 * Hosts the get-started flow under a scrollable header and always ends it through finishWithResult
 * with a result code. Toolbar and system back finish with 0, and the next-step callback finishes
 * with 4. Sign-in and account creation first open another screen and finish with 4 only when that
 * screen reports 1 or 4.
 */
package com.cyvizo.bike.android.screens.get_started

import android.os.Bundle
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.create_account.CreateAccountContract
import com.cyvizo.bike.android.screens.login.LoginScreen
import app.core2.createBackCallback
import app.ui.binding.FragmentHostBinding
import app.view.ext.getStringOrEmpty
import app.view.ext.setThrottledClickListener
import app.ui.ext.bindScrollableHeader
import mvp.BaseBindingFragment
import extensions.bindTo

/**
 * Container for the "get started" screen.
 */
class GetStartedContainer : BaseBindingFragment<FragmentHostBinding>(), GetStartedScreen.GetStartedNavigation {

    override fun onInitialize(savedInstanceState: Bundle?) {
        binding = (FragmentHostBinding.inflate(layoutInflater).apply {
            bindTo(this@GetStartedContainer)
            bindScrollableHeader(getStringOrEmpty(R.string.login_or_register_email), titleText, toolbar.label, toolbar.appBar, scrollView)
            toolbar.backButton.setThrottledClickListener { navigateToHome() }
        })
        // Registered with this fragment as lifecycle owner, so the system back gesture takes the
        // same path as the toolbar back button.
        onBackPressedDispatcher.addCallback(this, createBackCallback { navigateToHome() })
    }

    override fun finishFlow() {
        with(CreateAccountContract) {
            // Any result other than 1 or 4 leaves this container open, so the user stays on the
            // get-started screen.
            show { result, _ ->
                if (result == 1 || result == 4) {
                    navigate(4)
                }
            }
        }
    }

    override fun navigateToSignIn() {
        with(LoginScreen) {
            navigateToLogin { result, _ ->
                if (result == 1 || result == 4) {
                    navigate(4)
                }
            }
        }
    }

    /**
     * The proceed flag is ignored, so every call finishes with 4.
     */
    override fun openNextStep(proceed: Boolean) {
        navigate(4)
    }

    private fun navigateToHome() {
        navigate(0)
    }

    private fun navigate(resultCode: Int) = finishWithResult(resultCode)
}
