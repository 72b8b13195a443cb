/*
 * Runs a login verification screen whose layout holds a three-page flipper, a code form and a
 * resend label. The presenter drives the screen by calling the overridden view methods, and each
 * click or form listener sends the user's action back through presenter?. The resend label's
 * enabled flag is shared state across calls: clearCodeInput turns it off, and showResendSuccess
 * (after 5000 ms), showResendFailure and showCodeError turn it back on. onInitialize must run
 * first, because it supplies the binding and presenter that the other methods use.
 */
package com.cyvizo.bike.android.screens.login_verification

import android.content.Intent
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.ui.binding.VerificationFlipperBinding
import com.cyvizo.bike.android.R
import app.dialogs.dismissDialog
import dialogs.getStringFor
import app.dialogs.showProgressDialog
import app.dialogs.showErrorDialogWithDefaults
import app.view.ext.getArgument
import app.view.ext.getStringOrEmpty
import app.view.ext.setThrottledClickListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class LoginVerificationFragment : LoginVerificationNavigator.LoginVerificationBaseFragment() {

    /**
     * Any open dialog is dismissed first, so passing show=false only hides the progress dialog,
     * and show=true replaces an open dialog rather than stacking a second one.
     */
    private fun showMessage(show: Boolean, @StringRes message: Int) {
        dismissDialog()
        if (show) {
            showProgressDialog(getStringFor(message))
        }
    }

    private fun showColoredMessage(message: String, @ColorRes color: Int) = updateUi {
        // Nothing is drawn when the fragment has no activity, since ContextCompat.getColor needs a
        // context to resolve the color resource.
        activity?.also { activity ->
            messageLabel.setTextColor(ContextCompat.getColor(activity, color))
            messageLabel.text = message
            messageLabel.isVisible = true
        }
    }

    /**
     * Binds all listeners for the code-entry page: form click goes to onLoginClicked, form change
     * to onResendClicked, and form completion passes the entered code to onCodeSubmitted.
     */
    override fun dismissDialogs() = updateUi {
        title.setText(R.string.login_verificationTitle)
        resendCodeLabel.setThrottledClickListener {
            presenter?.onResendCodeClicked()
        }

        form.setOnFormClickedListener {
            presenter?.onLoginClicked()
        }
        form.setOnFormChangedListener {
            presenter?.onResendClicked()
        }
        form.setOnFormCompletedListener { code ->
            presenter?.onCodeSubmitted(code)
        }
        // Flipper pages used here: 0 is code entry, 1 is the page set up by showNetworkError, and
        // 2 is the page set up by showInvalidCode.
        flipper.displayedChild = 0
    }

    override fun hideAllErrors() = updateUi {
        messageLabel.isInvisible = true
        form.reset()
    }

    override fun showNetworkError() = updateUi {
        title.setText(R.string.login_errorTitle)
        goToInboxBtn.setThrottledClickListener {
            presenter?.onBackClicked()
        }
        flipper.displayedChild = 1
    }

    /**
     * Builds a main selector intent for the email app category, so the user's mail app opens in a
     * new task.
     */
    override fun showTimeout() = startActivity(
        Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )

    override fun showErrorMessage(message: String) {
        showErrorDialogWithDefaults(getStringOrEmpty(R.string.error_generic), message)
    }

    /**
     * Uses the same generic title and dialog as showErrorMessage, but runs inside updateUi.
     */
    override fun showInfoMessage(message: String) =
        updateUi {
            showErrorDialogWithDefaults(getStringOrEmpty(R.string.error_generic), message)
        }

    override fun showInvalidCode() = updateUi {
        title.setText(R.string.login_verificationInvalidCode)
        resendEmailLabel.setThrottledClickListener {
            presenter?.onRetryClicked()
        }
        flipper.displayedChild = 2
    }

    override fun showCodeError(message: String) = updateUi {
        showErrorDialogWithDefaults(getStringOrEmpty(R.string.error_generic), message)
        // Ends the disabled state that clearCodeInput set, so the user can request another code
        // after this error.
        resendCodeLabel.isEnabled = true
        resendCodeLabel.setText(R.string.login_verificationFillCode)
    }

    override fun fillCode(code: String) = updateUi {
        form.setCode(code)
    }

    /**
     * The label stays disabled until showResendSuccess, showResendFailure or showCodeError enables
     * it again.
     */
    override fun clearCodeInput() = updateUi {
        resendCodeLabel.setText(R.string.login_verificationResending)
        resendCodeLabel.isEnabled = false
    }

    override fun showEmailError(message: String) = updateUi {
        // Marks the form as erroneous, then shows the message below it in the text_light color.
        form.showError()
        showColoredMessage(message, R.color.text_light)
    }

    override fun showVerifySuccess() = showColoredMessage(getStringOrEmpty(R.string.login_verificationOK),
        R.color.text_light)

    override fun showEmailResendProgress(show: Boolean) = updateUi {
        showMessage(show, R.string.login_verificationResending)
    }

    override fun showVerifyProgress(show: Boolean) = updateUi {
        // The form is locked whether show is true or false, so hiding the progress does not unlock
        // it here.
        form.lockForm()
        showMessage(show, R.string.login_verifying)
    }

    override fun setVerifyEnabled(show: Boolean) = updateUi {
        section.isVisible = show
    }

    override fun showResendSuccess() = updateUi {
        resendCodeLabel.setText(R.string.action_done)
        // Re-enable the resend label after a short pause
        resendCodeLabel.postDelayed({
            resendCodeLabel.setText(R.string.login_verificationFillCode)
            resendCodeLabel.isEnabled = true
        }, 5000L)
    }

    /**
     * The label is enabled again here, so the resend can be tried again.
     */
    override fun showResendFailure() = updateUi {
        // Only the last field is reset, so the rest of the entered code stays in place.
        form.resetLastField()
        resendCodeLabel.setText(R.string.login_verificationFillCode)
        resendCodeLabel.isEnabled = true
        showColoredMessage(getStringOrEmpty(R.string.login_verificationSendFailed), R.color.error)
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        // The presenter comes from Koin, built with the AUTH_VERIFICATION fragment argument, and
        // is injected with the inflated binding and any saved state.
        injectWith(
            binding = VerificationFlipperBinding.inflate(layoutInflater),
            presenter = getViewModel<LoginVerificationNavigator.LoginVerificationPresenter> {
                parametersOf(getArgument("AUTH_VERIFICATION"))
            },
            state = savedInstanceState
        )
    }

}
