/*
 * Hosts the iDEAL bank choice screen: text edits, confirm, bank taps, retry, close and the
 * keyboard's done action go to the presenter, and the presenter drives the screen back through the
 * show, open and close methods. The presenter may be null, so every forwarded call is skipped in
 * that case. When a new intent arrives, onNewIntent stores it, and onResume passes its data URI's
 * "source" query parameter to the presenter. The ViewSwitcher's child 0 is shown while saving and
 * child 1 by showContent. Back only finishes the flow while child 0 is shown.
 */
package com.cyvizo.bike.android.screens.payment_add.ideal

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import bike.donkey.core.dialog.Dialogs
import bike.donkey.core.util.ResourceStrings
import app.view.ext.onDebouncedClick
import bike.donkey.model.Bank
import bike.donkey.mvp.injection.getPresenter
import bike.donkey.views.DialogHelper
import bike.donkey.views.input.onImeDone
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.form.FormField
import com.cyvizo.bike.android.navigation.flow.FlowResult
import com.google.android.material.button.MaterialButton

class IDealActivity : BaseIDealActivity() {

    /**
     * Sends the field's full text after every edit, not just the changed part.
     */
    private val textWatcher = object: TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            presenter?.onBankInputChanged(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    }

    override fun initContent(savedInstanceState: Bundle?) {
        setupContent(
            R.layout.activity_ideal,
            getPresenter(null, IDealPresenter::class, null),
            {
                findViewById<EditText>(R.id.bankInput).addTextChangedListener(textWatcher)

                findViewById<ImageButton>(R.id.closeBtn).also { btn ->
                    btn.onDebouncedClick {
                        presenter?.onCloseClicked()
                    }
                }

                findViewById<MaterialButton>(R.id.confirmBtn).also { btn ->
                    btn.onDebouncedClick {
                        // Reads the field when the button is clicked, so the typed text is sent
                        // whether or not a bank was picked from the list.
                        presenter?.onConfirm(findViewById<EditText>(R.id.bankInput).text.toString())
                    }
                }


                findViewById<BanksRecyclerView>(R.id.bankList).also { recyclerView ->
                    recyclerView.setOnItemSelectedHandler { bank ->
                        presenter?.onBankSelected(bank)
                    }
                }

                findViewById<MaterialButton>(R.id.tryAgainBtn).also { btn ->
                    btn.onDebouncedClick {
                        presenter?.onTryAgain()
                    }
                }

                findViewById<EditText>(R.id.bankInput).also { edit ->
                    edit.onImeDone {
                        presenter?.onFieldSelected(FormField.BANK_NAME)
                    }
                }

            }
        )
    }

    override fun onResume() {
        // Runs on every resume, so the same URI is sent again on later resumes until a new intent
        // replaces it.
        super.onResume()
        // check if there is `source` parameter included
        intent.data?.also { uri ->
            presenter?.onSourceReceived(uri.getQueryParameter("source"))
        }
    }

    /**
     * Shows the loader alone: it hides both the error view and the bank chooser.
     */
    override fun showLoading() {
        findViewById<ProgressBar>(R.id.loader).visibility = View.VISIBLE
        findViewById<View>(R.id.errorView).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.bankChooser).visibility = View.GONE
    }

    override fun showContent() {
        findViewById<ViewSwitcher>(R.id.switcher).displayedChild = 1
    }

    override fun showSaving(show: Boolean) {
        // Closes any open dialog first, so false only closes it and true replaces it with a new
        // progress dialog.
        DialogHelper.dismissDialog(this)
        if (show) {
            val progress = DialogHelper.createProgressDialog(this, ResourceStrings.resolve(R.string.saving))
            Dialogs.wrap(progress).also(::showDialog)
        }
        // Switches to child 0 whether show is true or false.
        findViewById<ViewSwitcher>(R.id.switcher).displayedChild = 0
    }

    override fun showError(message: String?) {
        findViewById<TextView>(R.id.errorLabel).also { label ->
            label.text = message
        }
        findViewById<View>(R.id.errorView).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.loader).visibility = View.GONE
    }

    override fun openRedirectUrl(redirectUrl: String) {
        // open the redirect URL in a Custom Tab that is kept out of the history
        val customTabsIntent = CustomTabsIntent.Builder()
            .build()
        // With NO_HISTORY the launched activity leaves the back stack once the user moves away
        // from it. With SINGLE_TOP it is not started again if it is already on top.
        customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_SINGLE_TOP
        customTabsIntent.launchUrl(this, Uri.parse(redirectUrl))
    }

    override fun setConfirmEnabled(enable: Boolean) {
        findViewById<MaterialButton>(R.id.confirmBtn).also { btn ->
            btn.isEnabled = enable
        }
    }

    override fun showBanks(banks: List<Bank>) {
        findViewById<BanksRecyclerView>(R.id.bankList).also { recyclerView ->
            recyclerView.data = banks
        }
        findViewById<ConstraintLayout>(R.id.bankChooser).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.loader).visibility = View.GONE
    }

    /**
     * With retry, a two-button dialog sends retry to the presenter or cancels the flow, and
     * message is not shown. Without retry, message is formatted into the text (null becomes an
     * empty string), and dismissing cancels the flow.
     */
    override fun showVerificationError(message: String?, withRetry: Boolean) {
        val yes = R.string.dismiss_negative
        val title = R.string.ideal_source_verification_error_dialog_title
        if (withRetry) {
            DialogHelper.showConfirmDialog(
                this,
                ResourceStrings.resolve(title),
                ResourceStrings.resolve(R.string.ideal_source_verification_error_dialog_message),
                ResourceStrings.resolve(R.string.button_retry), { presenter?.onRetry()},
                ResourceStrings.resolve(yes), {finishWithResult(FlowResult.CANCELLED)}
            )
        } else {
            DialogHelper.showInfoDialog(
                this,
                ResourceStrings.resolve(title),
                ResourceStrings.resolveFormat(R.string.ideal_source_verification_error_dialog_message_with_option, message?: ""),
                ResourceStrings.resolve(yes)
            ) {
                finishWithResult(FlowResult.CANCELLED)
            }
        }
    }

    override fun showMandateDialog() {
        // Show dialog for mandate acceptance
        DialogHelper.showConfirmDialog(
            this,
            ResourceStrings.resolve(R.string.ideal_mandate_dialog_title),
            ResourceStrings.resolve(R.string.ideal_source_mandate_acceptance),
            ResourceStrings.resolve(R.string.button_accept), { presenter?.onMandateAccepted() },
            ResourceStrings.resolve(R.string.button_deny), { presenter?.onMandateDenied() }
        )
    }

    override fun closeFlow() {
        finishFlow(0)
    }

    override fun onBackPressed() {
        // Back does nothing while child 1 is shown, because super is never called.
        if (findViewById<ViewSwitcher>(R.id.switcher).displayedChild == 0) {
            finishFlow(0)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so the next onResume reads the new URI rather than the one
        // the activity started with.
        setIntent(intent)
    }

    private companion object
}
