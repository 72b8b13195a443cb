/*
 * Renders the sign-up form: name, email and password inputs, a submit button, a footer for errors
 * and a progress dialog. The presenter is obtained through Koin's getViewModel and passed to
 * injectWith together with the inflated binding. Submit forwards the three texts to signUp, and
 * the first edit in each field asks the presenter to validate that field. Each error getter sets
 * or clears its field's error, and the first time an error shows it attaches a listener that
 * reports later edits to the presenter.
 */
package com.cyvizo.bike.android.screens.create_account

import analytics.FormField
import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
import app.dialogs.showProgressDialogRes
import app.dialogs.dismissDialog
import app.ui.binding.InputFormBinding
import app.ui.ext.callOnceOnTextChanged
import app.validation.emailOf
import app.validation.passwordOf
import app.validation.textOf
import app.view.ext.getStringOrEmpty
import app.view.ext.setThrottledClickListener
import com.cyvizo.bike.android.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CreateAccountView : CreateAccountContract.View2() {
  private var hideErrorRunnable: Runnable? = null

  override fun onInitialize(state: Bundle?) {
      injectWith(
          binding = InputFormBinding.inflate(layoutInflater),
          presenter = getViewModel<CreateAccountContract.Presenter>(),
          onLayoutBound = { with(it) {
          submitButton.setThrottledClickListener {
              presenter?.signUp(
                  firstInput.text.toString(),
                  secondInput.text.toString(),
                  thirdInput.text.toString()
              )
          }
          firstInput.callOnceOnTextChanged { presenter?.validateElement(FormField.NAME) }
          secondInput.callOnceOnTextChanged { presenter?.validateElement(FormField.EMAIL) }
          thirdInput.callOnceOnTextChanged { presenter?.validateElement(FormField.PASSWORD) }
      } },
      state = state
    )
  }

  override fun setLoading(show: Boolean) {
    // Any open dialog is dismissed first, so a second call with true replaces the progress dialog
    // instead of stacking another one, and false only closes it.
    dismissDialog()
    if (show) {
      showProgressDialogRes(R.string.landing_creating_account)
    }
  }

  override fun showSignUpSuccess() {
    updateUi {
      firstLabel.visibility = View.VISIBLE
      submitButton.setText(R.string.continue_button)
    }
  }

  override fun showError(error: String?) {
    updateUi {
      dismissDialog()
      footerText.text = error
      footerText.visibility = View.VISIBLE
      // The error hides again after 5000 ms. A newer error shown in between restarts the timer.
      hideErrorRunnable?.let { footerText.removeCallbacks(it) }
      hideErrorRunnable = Runnable { footerText.visibility = View.GONE }.also {
        footerText.postDelayed(it, 5000L)
      }
    }
  }

  override fun showUserDetails(name: String?, email: String?) {
      updateUi {
          firstInput.setText(name)
          secondInput.setText(email)
          thirdInput.requestFocus()
      }
  }

  /**
   * Returns the error text, or null when show is false, and passes the same value to the
   * container, so false clears a shown error.
   */
  override fun getNameError(show: Boolean): String? {
    val error = if (show) {
      getBinding()?.firstInput?.apply {
        // The tag marks that the listener is attached. Without this check each repeated error
        // would add another listener and the presenter would get duplicate change calls. For
        // example, an error shown three times still leaves one listener.
        if (tag == null) {
          addTextChangedListener(
            onTextChanged = { _, _, _, _ -> },
            beforeTextChanged = { _, _, _, _ -> },
            afterTextChanged = { presenter?.onNameChanged(it.toString()) }
          )
          tag = true
        }
      }
      getStringOrEmpty(R.string.landing_error_name)
    } else null
    getBinding()?.firstInputContainer?.setError(error)
    return error
  }

  /**
   * Same pattern as getNameError, for the email field, reporting edits to onEmailChanged.
   */
  override fun getEmailError(show: Boolean): String? {
    val error = if (show) {
      getBinding()?.secondInput?.apply {
        if (tag == null) {
          addTextChangedListener(
            onTextChanged = { _, _, _, _ -> },
            beforeTextChanged = { _, _, _, _ -> },
            afterTextChanged = { presenter?.onEmailChanged(it.toString()) }
          )
          tag = true
        }
      }
      getStringOrEmpty(R.string.landing_error_email)
    } else null
    getBinding()?.secondInputContainer?.setError(error)
    return error
  }

  /**
   * Same pattern as getNameError, for the password field, reporting edits to onPasswordChanged.
   */
  override fun getPasswordError(show: Boolean): String? {
    val error = if (show) {
      getBinding()?.thirdInput?.apply {
        if (tag == null) {
          addTextChangedListener(
            onTextChanged = { _, _, _, _ -> },
            beforeTextChanged = { _, _, _, _ -> },
            afterTextChanged = { presenter?.onPasswordChanged(it.toString()) }
          )
          tag = true
        }
      }
      getStringOrEmpty(R.string.landing_error_password)
    } else null
    getBinding()?.thirdInputContainer?.setError(error)
    return error
  }
}
