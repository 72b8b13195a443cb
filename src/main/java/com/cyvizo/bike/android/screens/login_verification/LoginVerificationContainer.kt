/*
 * Hosts the login verification flow as its own screen. On setup it inflates a scrolling frame,
 * wires the collapsing header and the back button, and puts the fragment built by
 * LoginVerificationNavigator.newFragment into the fragment container. When that flow calls
 * openNextStep through LoginVerificationView, the screen finishes with result code 4 and a slide
 * animation.
 */
package com.cyvizo.bike.android.screens.login_verification

import android.os.Bundle
import bike.donkey.core.android.model.AuthVerification
import extensions.bindTo
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.login_verification.LoginVerificationNavigator.LoginVerificationView
import app.ui.binding.FrameScrollBinding
import bike.donkey.core.extensions.getExtra
import app.view.ext.getStringOrEmpty
import app.view.ext.setThrottledClickListener
import mvp.BaseBindingFragment
import app.ui.ext.bindScrollableHeader

class LoginVerificationContainer : BaseBindingFragment<FrameScrollBinding>(), LoginVerificationView {

    override fun onInitialize(savedInstanceState: Bundle?) {
        // The safe call means that if inflation yields null, none of the setup below runs and
        // binding ends up null.
        val binding = FrameScrollBinding.inflate(layoutInflater)
            ?.also { inflated ->
                inflated.bindTo(this)
                bindScrollableHeader(
                    getStringOrEmpty(2131952721),
                    inflated.emptyText,
                    inflated.contentInclude.label,
                    inflated.contentInclude.appBar,
                    inflated.scrollView
                )
                inflated.contentInclude.backButton.setThrottledClickListener { onBackPressed() }
                // The !! throws if the AUTH_VERIFICATION extra is missing; startLoginVerification
                // always puts it in the intent.
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.fragmentContainer,
                        LoginVerificationNavigator.newFragment(getExtra<AuthVerification>("AUTH_VERIFICATION")!!)
                    )
                    .commit()
            }
        // Assigned only after the whole also block has run.
        this.binding = binding
    }


    override fun hideLoading() {
    }

    /**
     * The proceed flag is ignored, so every call finishes with code 4, which reaches the caller's
     * onResult.
     */
    override fun openNextStep(proceed: Boolean) {
        finishWithResult(4)
    }

    private fun finishWithResult(resultCode: Int) {
        // transition animation resource ids
        finishWithResult(resultCode, null, R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
