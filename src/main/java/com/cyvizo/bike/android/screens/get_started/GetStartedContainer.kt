package com.cyvizo.bike.android.screens.get_started

import android.os.Bundle
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.create_account.CreateAccountContract
import com.cyvizo.bike.android.screens.login.LoginScreen
import core.backPressedCallback
import app.ui.binding.FragmentHostBinding
import app.view.ext.getStringOrEmpty
import app.view.ext.setThrottledClickListener
import app.ui.ext.bindScrollableHeader
import mvp.BaseBindingFragment
import viewbinding.attachTo

/**
 * Container for the "get started" screen.
 */
class GetStartedContainer : BaseBindingFragment<FragmentHostBinding>(), GetStartedScreen.GetStartedNavigation {

    override fun onInitialize(savedInstanceState: Bundle?) {
        setBinding(FragmentHostBinding.inflate(layoutInflater).apply {
            attachTo(this@GetStartedContainer)
            bindScrollableHeader(getStringOrEmpty(R.string.login_or_register_email), titleText, toolbar.label, toolbar.appBar, scrollView)
            toolbar.backBtn.setThrottledClickListener { navigateToHome() }
        })
        // System back behaves like the toolbar back button, and the callback is tied to this
        // fragment's lifecycle.
        onBackPressedDispatcher.addCallback(this, backPressedCallback { navigateToHome() })
    }

    override fun finishFlow() {
        // Only results 1 or 4 move on with navigate(4); any other result leaves this screen in
        // place.
        CreateAccountContract.show(this) { result, _ ->
            if (result == 1 || result == 4) {
                navigate(4)
            }
        }
    }

    override fun navigateToSignIn() {
        LoginScreen.navigateToLogin(this) { result, _ ->
            if (result == 1 || result == 4) {
                navigate(4)
            }
        }
    }

    /**
     * proceed is ignored; every call moves on with navigate(4).
     */
    override fun openNextStep(proceed: Boolean) {
        navigate(4)
    }

    private fun navigateToHome() {
        navigate(0)
    }
}
