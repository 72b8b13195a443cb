/*
 * Runs the phone code entry screen by turning presenter callbacks into view changes on the bound
 * VerificationBinding, with each change applied through updateUi. onInitialize must run first: it
 * inflates the binding and gets the presenter from Koin, using the "PHONE" fragment extra as its
 * parameter. It then wires taps and form events back to presenter methods. hintText acts as the
 * resend control: it is disabled after success and re-enabled after a verification error or five
 * seconds after a code is sent.
 */
package phoneverification

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.binding.VerificationBinding
import app.dialogs.dismissDialog
import dialogs.performSafely
import app.view.ext.resolveString
import app.dialogs.showErrorDialogWithDefaults
import app.view.ext.getFragmentExtra
import app.view.ext.getStringOrEmpty
import app.view.ext.onDebouncedClick
import app.dialogs.showProgressDialogRes
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class PhoneCodeFragment : PhoneVerificationContract.View2() {

    private fun showMessageOn(message: String, @ColorRes color: Int) = updateUi {
        // Without an attached activity there is no context for the color lookup, so the message is
        // skipped entirely.
        val context = activity ?: return@updateUi
        footerText.setTextColor(ContextCompat.getColor(context, color))
        footerText.setText(message)
        footerText.isVisible = true
    }

    override fun runEntranceAnimation() {
        performSafely {
            finishWithResult(5, null, R.anim.enter_from_left, R.anim.exit_to_right)
        }
    }

    override fun showInputScreen() = updateUi {
        // Hidden but still taking up its space in the layout
        footerText.visibility = View.INVISIBLE
        verificationForm.reset()
    }

    override fun showError(message: String?) = updateUi {
        verificationForm.showError()
        // A null message falls back to the common error string and is shown in the warning color.
        showMessageOn(message ?: getStringOrEmpty(R.string.common_error), R.color.warning_foreground)
    }

    override fun showProgress(isVisible: Boolean) {
        updateUi {
            verificationForm.resetLastField()
            // Any open dialog is closed first, so false only dismisses it and true replaces it
            // with a single sending dialog.
            dismissDialog()
            if (isVisible) showProgressDialogRes(R.string.common_action_sending)
        }
    }

    override fun showVerificationError(message: String?) = updateUi {
        showErrorDialogWithDefaults(
            getStringOrEmpty(R.string.phone_code_error_title),
            message
        )
        hintText.isEnabled = true
        hintText.setText(R.string.phone_code_hint_resend)
    }

    override fun showVerificationSuccess() = updateUi {
        hintText.setText(R.string.phone_code_hint_next)
        hintText.isEnabled = false
    }

    override fun showCodeSent() = updateUi {
        hintText.setText(R.string.common_action_sending)
        // Allow resending again after five seconds
        hintText.postDelayed({
            hintText.setText(R.string.phone_code_hint_resend)
            hintText.isEnabled = true
        }, 5000L)
    }

    override fun navigateNext() = updateUi {
        // Locking the form and disabling both texts stops further input, resend or code requests
        // once verification has passed.
        verificationForm.lockForm()
        captionText.isEnabled = false
        hintText.isEnabled = false
        showMessageOn(getStringOrEmpty(R.string.phone_code_status_success), R.color.ok_background)
    }

    override fun showResendEnabled() {
        // No updateUi wrapper is needed here because showMessageOn already applies its changes
        // through updateUi.
        showMessageOn(getStringOrEmpty(R.string.phone_code_status_sent), R.color.warning_foreground)
    }

    override fun fillCode(code: String) = updateUi {
        verificationForm.setCode(code)
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        injectWith(
            binding = VerificationBinding.inflate(layoutInflater),
            presenter = getViewModel<PhoneVerificationContract.Presenter>(
                parameters = { parametersOf(getFragmentExtra("PHONE")) }
            ),
            onLayoutBound = { with(it) {
                // captionText triggers onResendCode while hintText triggers requestCode; the
                // debounced clicks keep quick repeated taps from issuing duplicate requests.
                captionText.onDebouncedClick {
                    presenter?.onResendCode()
                }
                hintText.onDebouncedClick {
                    presenter?.requestCode()
                }
                verificationForm.setOnFormClickedListener { presenter?.onRetryDelayed() }
                verificationForm.setOnFormChangedListener { presenter?.onAutoRetry() }
                // The completed form passes the entered code to verifyCode, while clicks and edits
                // report retry events.
                verificationForm.setOnFormCompletedListener { presenter?.verifyCode(it) }
            } },
            state = savedInstanceState
        )
    }
}
