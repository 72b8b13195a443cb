/*
 * Login form view that shows email and password validation, errors, progress and onboarding state
 * for a presenter obtained from Koin. On initialize, button clicks and the first text change in
 * each field go to the presenter. Validation results come back through the error-message methods.
 * These set the field container errors and, the first time an error is shown, attach a watcher
 * that reports every later edit to the presenter. showError and showProgress both dismiss any open
 * dialog first.
 */
package com.cyvizo.bike.android.screens.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.dialogs.dismissDialog
import app.view.ext.resolveString
import app.dialogs.showProgressDialogRes
import app.ui.binding.DualInputFormBinding
import app.ui.ext.callOnceOnTextChanged
import app.validation.emailOf
import app.validation.passwordOf
import app.view.ext.getStringOrEmpty
import app.view.ext.setThrottledClickListener
import analytics.FormField
import com.cyvizo.bike.android.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LoginView : LoginScreen.BaseView() {

    /**
     * Holds the pending hide runnable so a newer error can cancel the older timer; without it, an
     * earlier timer could hide a fresh message too soon.
     */
    private var hideErrorTask: Runnable? = null

    /**
     * Returns the error text when show is true and null otherwise, and writes the same value to
     * the email container, so passing false clears a shown error.
     */
    override fun getEmailErrorMessage(show: Boolean): String? {
        val emailError = if (show) {
            getBinding()?.emailField?.apply {
                // The tag marks that the watcher has already been attached
                if (tag == null) {
                    addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                        override fun afterTextChanged(s: Editable?) {
                            // From here on every edit, not just the first, is sent to the
                            // presenter, so the error can be checked again while the user types.
                            presenter?.onEmailChanged(s.toString())
                        }
                    })
                    tag = true
                }
            }
            R.string.cl_email_invalid.getStringOrEmpty()
        } else {
            null
        }
        getBinding()?.firstInputContainer?.error = emailError
        return emailError
    }

    override fun showError(e: String?) {
        updateUi {
            dismissDialog()
            errorLabel.text = e
            errorLabel.visibility = View.VISIBLE

            // The label hides itself 5 seconds (5_000 ms) after the latest error is shown.
            hideErrorTask?.let { errorLabel.removeCallbacks(it) }
            val task = Runnable { errorLabel.visibility = View.GONE }
            hideErrorTask = task
            errorLabel.postDelayed(task, 5_000)
        }
    }

    /**
     * Mirrors getEmailErrorMessage for the password field, with its own tag guard, watcher and
     * error string.
     */
    override fun getPasswordErrorMessage(show: Boolean): String? {
        val passError = if (show) {
            getBinding()?.passwordField?.apply {
                // The tag marks that the watcher has already been attached
                if (tag == null) {
                    addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                        override fun afterTextChanged(s: Editable?) {
                            presenter?.onPasswordChanged(s.toString())
                        }
                    })
                    tag = true
                }
            }
            R.string.password_validation_basic.getStringOrEmpty()
        } else {
            null
        }
        getBinding()?.secondInputContainer?.error = passError
        return passError
    }

    override fun showProgress(show: Boolean) {
        // Dismissing first means repeated calls with true do not stack progress dialogs, and a
        // call with false only closes the current one.
        dismissDialog()
        if (show) {
            showProgressDialogRes(R.string.login_loading)
        }
    }

    override fun showForgotPassword() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://portal.example/users/password/new")
        startActivity(intent)
    }

    override fun showOnboarding() {
        updateUi {
            section.visibility = View.VISIBLE
            // Onboarding mode shows the extra section and relabels the login button, but a click
            // still goes to onLoginClicked.
            loginBtn.setText(R.string.sign_up_title)
        }
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        injectWith(
            binding = DualInputFormBinding.inflate(layoutInflater),
            presenter = getViewModel<LoginScreen.Presenter>(),
            onLayoutBound = { with(it) {
                loginBtn.setThrottledClickListener {
                    presenter?.onLoginClicked(
                        email = emailField.text.toString(),
                        password = passwordField.text.toString(),
                    )
                }
                forgotPasswordLabel.setThrottledClickListener {
                    presenter?.onForgotPassword()
                }
                // These ask the presenter to validate a single field, which is separate from the
                // per-edit watchers added later by the error-message methods.
                emailField.callOnceOnTextChanged {
                    presenter?.validateElement(FormField.EMAIL)
                }
                passwordField.callOnceOnTextChanged {
                    presenter?.validateElement(FormField.PASSWORD)
                }
            } },
            state = savedInstanceState,
        )
    }
}
