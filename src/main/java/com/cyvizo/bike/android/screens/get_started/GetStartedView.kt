/*
 * Renders the get-started screen for its presenter: a switcher stub whose placeholder is inflated
 * into a three-button layout, an error label that hides itself, and a Google sign-in launch. The
 * presenter drives it through setLayout, showError, showLoading and showControlLayout, and button
 * taps and the sign-in result go back to the presenter. The button binding stays null until the
 * placeholder is inflated, so work that needs it is skipped before then.
 */
package com.cyvizo.bike.android.screens.get_started

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.payment.adyen.GoogleSignInGateway
import com.cyvizo.bike.android.R
import app.ui.binding.SwitcherStubBinding
import app.ui.binding.ThreeButtonsBinding
import app.view.ext.ColorResolver
import app.view.ext.getStringOrEmpty
import app.view.ext.inflateStub
import app.view.ext.setThrottledClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Corresponds to [GetStartedScreen].
 */
internal class GetStartedView : GetStartedScreen.GetStartedViewBase() {

    /**
     * Builds the sign-in intent and reads the signed-in account from the returned data.
     */
    private val signInHelper: GoogleSignInGateway by inject()
    private var binding: ThreeButtonsBinding? = null
    private var hideErrorTask: Runnable? = null

    override fun onInitialize(savedInstanceState: Bundle?) {

        // The inflate listener is the only place that sets binding, so it has to be registered
        // before setLayout inflates the placeholder.
        injectWith(binding = SwitcherStubBinding.inflate(layoutInflater),
                presenter = getViewModel<GetStartedScreen.GetStartedPresenterBase>(),
                onLayoutBound = {
                    it.buttonsPlaceholder.setOnInflateListener { _, view ->
                        binding = ThreeButtonsBinding.bind(view)
                    }
                },
                state = savedInstanceState
        )
    }

    override val fragment: Fragment
        get() = this

    override fun setLayout(layout: Int, showSection: Boolean) {
        updateUi {
            // Binding is filled by the inflate listener. If it is still null, the buttons are left
            // without click handlers, but the section flag below still applies.
            buttonsPlaceholder.inflateStub(layout)
            showSpinner()
            binding?.apply {
                facebookBtn.setThrottledClickListener { presenter?.onStart() }
                createAccountBtn.setThrottledClickListener { presenter?.onResume() }
                loginBtn.setThrottledClickListener { presenter?.onSignInCancelled() }
                googleBtn.setThrottledClickListener { startSignIn() }
            }
            section.isVisible = showSection
        }
    }

    override fun showError(e: String?) {
        updateUi {
            showSpinner()
            errorLabel.text = e
            errorLabel.isVisible = true
            // After 5000 ms the label is hidden again; a newer error restarts the timer. ui is
            // looked up with null-safe calls, so nothing happens if it is null by then.
            hideErrorTask?.let { errorLabel.removeCallbacks(it) }
            hideErrorTask = Runnable { getBinding()?.errorLabel?.isVisible = false }.also { errorLabel.postDelayed(it, 5000) }
        }
    }

    override fun showLoading() {
        updateUi {
            // Selects child index 0 of the switcher. showSpinner selects index 1, and setLayout
            // and showError also switch to index 1.
            switcher.displayedChild = 0
        }
    }

    override fun showControlLayout() {
        binding?.loginBtn?.let {
            // Appends the sign-in string after a space and colours only that part. For button text
            // of 8 characters, the span runs from index 9 to the end of the combined text.
            val signInText = it.text.toString() + " " + getStringOrEmpty(R.string.text_sign_in)
            val spannableContent = SpannableString(signInText)
            spannableContent.setSpan(
                    ForegroundColorSpan(
                            ColorResolver.getColor(
                                    R.color
                                            .blue_text
                            )
                    ), it.text.length + 1, spannableContent.length, 0
            )
            it.text = spannableContent
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Request code of the Google sign-in flow started in startSignIn().
            23442 -> {
                // If no account can be read from the data, the presenter is not called.
                signInHelper.getSignedInAccount(data)?.let { presenter?.onSignInResult(it) }
            }
        }
    }

    private fun showSpinner() {
        updateUi { switcher.displayedChild = 1 }
    }

    private fun startSignIn() {
        // Without an attached activity nothing happens. Otherwise the presenter gets the
        // application context before the sign-in activity is launched with the code that
        // onActivityResult checks.
        activity?.applicationContext?.let { context ->
            presenter?.onAttach(context)
            startActivityForResult(signInHelper.getSignInIntent2(context), 23442)
        }
    }
}
