/*
 * Form view for account creation, driven by CreateAccountPresenter. setupView inflates the layout,
 * attaches the presenter, and wires up the submit button and the focus-loss callback for each
 * field. Submitting sends the name, email and password, each wrapped by InputText. The presenter
 * answers through the show*Error methods, which set or clear a field error. The first time one of
 * them shows an error, it adds a TextWatcher that reports every later edit back, so the error can
 * update while the user types. Progress appears as a dialog, and general failures appear in a
 * temporary label.
 */
package com.cyvizo.bike.android.screens.create_account

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import bike.donkey.core.dialog.DialogFactory
import bike.donkey.core.text.InputText
import bike.donkey.core.util.ViewClicks
import bike.donkey.model.R
import bike.donkey.mvp.Presenters
import bike.donkey.views.DialogHelper
import bike.donkey.views.util.Popups
import analytics.FormField
import kotlinx.android.synthetic.main.fragment_create_account.*

class CreateAccountFragment: CreateAccountBaseFragment() {

    companion object Factory {

        fun create(): CreateAccountFragment {

            return CreateAccountFragment()
        }
    }

    // Prefills name and email and moves focus to the password field, whose text this method does
    // not set.
    override fun fillFields(name: String, email: String) {
        nameField.setText(name)
        emailField.setText(email)
        passwordField.requestFocus()
    }

    // Returns the shown message, or null when the error is cleared. The field's tag marks that the
    // watcher was added, so repeated errors add no second watcher. The tag is never reset, so once
    // added, the watcher keeps reporting edits even after the error clears.
    override fun showEmailError(show: Boolean): String? {
        var error: String? = null
        if (show) {
            if (emailField.tag == null) {
                emailField.addTextChangedListener(object: TextWatcher {
                    override fun afterTextChanged(editable: Editable?) {
                        presenter?.onEmailChanged(editable.toString())
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                })
                emailField.tag = true
            }
            error = getString(R.string.valid_email_required)
        }
        emailLayout.error = error
        return error
    }

    // Calls dismissDialogs first (which may close a progress dialog from setLoading), then shows
    // the message in the inline label and hides it again 5000 ms later.
    override fun showError(message: String?) {
        DialogHelper.dismissDialogs(this)
        errorLabel.text = message
        errorLabel.visibility = View.VISIBLE
        errorLabel.postDelayed({ errorLabel?.visibility = View.GONE }, 5000)
    }

    // Same pattern as showEmailError, applied to the name field and reporting edits to
    // onNameChanged.
    override fun showNameError(show: Boolean): String? {
        var error: String? = null
        if (show) {
            if (nameField.tag == null) {
                nameField.addTextChangedListener(object: TextWatcher {
                    override fun afterTextChanged(editable: Editable?) {
                        presenter?.onNameChanged(editable.toString())
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                })
                nameField.tag = true
            }
            error = getString(R.string.valid_name_required)
        }
        nameLayout.error = error
        return error
    }

    // Same pattern for the password field; every edit after the first error goes to
    // onPasswordChanged.
    override fun showPasswordError(show: Boolean): String? {
        var error: String? = null
        if (show) {
            if (passwordField.tag == null) {
                passwordField.addTextChangedListener(object: TextWatcher {
                    override fun afterTextChanged(editable: Editable?) {
                        presenter?.onPasswordChanged(editable.toString())
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                })
                passwordField.tag = true
            }
            error = getString(R.string.valid_password_required)
        }
        passwordLayout.error = error
        return error
    }

    // Because dismissDialogs runs before the check, setLoading(false) does nothing further, and
    // setLoading(true) shows a new progress dialog after it.
    override fun setLoading(show: Boolean) {
        DialogHelper.dismissDialogs(this)
        if (show) {
            showDialog(
                DialogFactory.create(
                    DialogHelper.showProgress(this, R.string.creating_account_progress)))
        }
    }

    // Reveals the form section and changes the submit button text to complete_am_registration.
    override fun showForm() {
        section.visibility = View.VISIBLE
        createAccountBtn.setText(com.cyvizo.bike.android.R.string.complete_am_registration)
    }

    override fun setupView(savedInstanceState: Bundle?) {

        attach(com.cyvizo.bike.android.R.layout.fragment_create_account,
            Presenters.of(this, null, CreateAccountPresenter::class, null),
            {

                // The field texts are read when the button is pressed, not when this listener is
                // set up.
                ViewClicks.onClick(createAccountBtn) {
                    presenter?.onSubmit(
                        InputText.nameOf(nameField.getText()),
                        InputText.emailOf(emailField.getText()),
                        InputText.passwordOf(passwordField.getText())
                    )
                }

                // Each field passes its own FormField when focus leaves it, so the presenter can
                // tell which field was left.
                Popups.bindFormField(nameField) { presenter?.onFieldFocusLost(FormField.NAME) }
                Popups.bindFormField(emailField) { presenter?.onFieldFocusLost(FormField.EMAIL) }
                Popups.bindFormField(passwordField) { presenter?.onFieldFocusLost(FormField.PASSWORD) }
            },
            savedInstanceState=savedInstanceState)
    }
}
