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
import messages.textMessage
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class PhoneCodeFragment : PhoneVerificationContract.View2() {

    /**
     * Runs inside updateUi, so callers such as showResendEnabled need not wrap it. The color is a
     * resource id that is resolved against the activity.
     */
    private fun showMessageOn(message: String, @ColorRes color: Int) = updateUi {
        // If the fragment is not attached to an activity, the message is silently not shown.
        val context = activity ?: return@updateUi
        messageLabel.setTextColor(ContextCompat.getColor(context, color))
        messageLabel.setText(message)
        messageLabel.isVisible = true
    }

    override fun runEntranceAnimation() {
        performSafely {
            // The result is sent before finishing and navigating back, so it is already delivered
            // when the screen leaves.
            sendResult(requestKey, 5)
            finishWith(Unit)
            navigateBack(Unit, R.anim.enter_from_left, R.anim.exit_to_right)
        }
    }

    override fun showInputScreen() = updateUi {
        // Hidden but still taking up its space in the layout
        messageLabel.visibility = View.INVISIBLE
        verificationForm.hideStatus()
    }

    override fun showError(message: String?) = updateUi {
        verificationForm.showErrorState()
        // A null message falls back to the generic common_error text.
        showMessageOn(message ?: getStringOrEmpty(R.string.common_error), R.color.warning_foreground)
    }

    override fun showProgress(isVisible: Boolean) {
        updateUi {
            verificationForm.hideProgress()
            // Progress is hidden and any dialog is dismissed whatever the flag is. Only true adds
            // a message.
            dismissDialog()
            if (isVisible) showMessage(textMessage(resolveString(R.string.something_is_wrong)))
        }
    }

    override fun showVerificationError(message: String?) = updateUi {
        showErrorDialogWithDefaults(
            getStringOrEmpty(R.string.phone_code_error_title),
            message
        )
        // After a failure, resending is allowed again right away.
        resendCodeLabel.isEnabled = true
        resendCodeLabel.setText(R.string.phone_code_hint_resend)
    }

    override fun showVerificationSuccess() = updateUi {
        resendCodeLabel.setText(R.string.phone_code_hint_next)
        resendCodeLabel.isEnabled = false
    }

    override fun showCodeSent() = updateUi {
        resendCodeLabel.setText(R.string.common_action_sending)
        // Allow resending again after five seconds
        resendCodeLabel.postDelayed({
            resendCodeLabel.setText(R.string.phone_code_hint_resend)
            resendCodeLabel.isEnabled = true
        }, 5000L)
    }

    override fun navigateNext() = updateUi {
        verificationForm.showSuccessState()
        // Edit and resend are both locked once verification succeeds.
        editPhoneLabel.isEnabled = false
        resendCodeLabel.isEnabled = false
        showMessageOn(getStringOrEmpty(R.string.phone_code_status_success), R.color.ok_background)
    }

    override fun showResendEnabled() {
        showMessageOn(getStringOrEmpty(R.string.phone_code_status_sent), R.color.warning_foreground)
    }

    override fun fillCode(code: String) = updateUi {
        verificationForm.setCode(code)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        injectWith(
            binding = VerificationBinding.inflate(layoutInflater),
            viewModel = getViewModel<PhoneVerificationContract.Presenter>(
                parameters = { parametersOf(getFragmentExtra("PHONE")) }
            ),
            bindView = {
                editPhoneLabel.onDebouncedClick {
                    // Taps are ignored while no presenter is attached.
                    presenter?.onEditPhoneClicked()
                }
                resendCodeLabel.onDebouncedClick {
                    presenter?.onResendClicked()
                }
                verificationForm.setOnFormClickedListener { presenter?.onFormClicked() }
                verificationForm.setOnFormChangedListener { presenter?.onFormChanged() }
                verificationForm.setOnFormCompletedListener { presenter?.onFormCompleted(it) }
            },
            savedInstanceState = savedInstanceState
        )
    }
}
