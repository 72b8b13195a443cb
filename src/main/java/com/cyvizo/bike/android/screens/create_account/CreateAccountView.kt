package com.cyvizo.bike.android.screens.create_account

import analytics.FormField
import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
import app.dialogs.createProgressDialog
import app.dialogs.dismissDialog
import app.messages.messageOf
import app.ui.binding.InputFormBinding
import app.ui.ext.callOnceOnTextChanged
import app.validation.emailOf
import app.validation.passwordOf
import app.validation.textOf
import app.view.ext.getStringOrEmpty
import app.view.ext.setThrottledClickListener
import com.cyvizo.bike.android.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CreateAccountView : CreateAccountContract.View() {
  override fun onInitialize(state: Bundle?) {
      injectWith(
          binding = InputFormBinding.inflate(layoutInflater),
          presenter = getViewModel<CreateAccountContract.Presenter>(),
          bind = {
          createAccountBtn.setThrottledClickListener {
              presenter?.signUp(
                  nameField.text.textOf(),
                  emailField.text.emailOf(),
                  passwordField.text.passwordOf()
              )
          }
          nameField.callOnceOnTextChanged { presenter?.onFieldFocusChanged(FormField.NAME) }
          emailField.callOnceOnTextChanged { presenter?.onFieldFocusChanged(FormField.EMAIL) }
          passwordField.callOnceOnTextChanged { presenter?.onFieldFocusChanged(FormField.PASSWORD) }
      },
      onRestoreState = state
    )
  }

  override fun setLoading(show: Boolean) {
    // Any open dialog is dismissed first, so repeated calls never stack progress dialogs. A false
    // value only dismisses.
    dismissDialog()
    if (show) {
      showDialog(messageOf(createProgressDialog(R.string.landing_creating_account)))
    }
  }

  override fun showSignUpSuccess() {
    updateUi {
      section.visibility = View.VISIBLE
      createAccountBtn.setText(R.string.continue_button)
    }
  }

  override fun showError(error: String?) {
    updateUi {
      dismissDialog()
      errorLabel.text = error
      errorLabel.visibility = View.VISIBLE
      // The error hides again after 5000 ms. A newer error shown in between can still be hidden by
      // an earlier timer.
      errorLabel.postDelayed({ errorLabel.visibility = View.GONE }, 5000L)
    }
  }

  override fun showUserDetails(name: String, email: String) {
      updateUi {
          nameField.setText(name)
          emailField.setText(email)
          // Name and email are prefilled here, so focus moves to the password.
          passwordField.requestFocus()
      }
  }

  /**
   * Returns the shown error text, or null when hidden. Showing the error also starts live change
   * reporting for the field.
   */
  override fun getNameError(show: Boolean): String? {
    val error = if (show) {
      binding?.nameField?.apply {
        // The view tag marks that the listener is attached, so repeated errors never add a second
        // one. Once attached, every later edit reaches the presenter, even after the error clears.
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
    // A null error clears the field's error state.
    binding?.nameContainer?.setError(error)
    return error
  }

  override fun getEmailError(show: Boolean): String? {
    val error = if (show) {
      binding?.emailField?.apply {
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
    binding?.emailContainer?.setError(error)
    return error
  }

  override fun getPasswordError(show: Boolean): String? {
    val error = if (show) {
      binding?.passwordField?.apply {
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
    binding?.passwordContainer?.setError(error)
    return error
  }
}
