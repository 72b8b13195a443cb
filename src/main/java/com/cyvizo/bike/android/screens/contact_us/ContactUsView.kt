/*
 * Runs the contact-us screen. It inflates a scrolling layout, gets its presenter from Koin using
 * the entry point and rental id extras, and wires the header and click listeners. On every start
 * and on every new intent it asks the presenter to refresh support, and it forces chat when the
 * auto-trigger extra is set. showSupportSection removes that extra so later refreshes stop forcing
 * chat. The other presenter callbacks set the hours and phone texts, hide the keyboard when chat
 * opens and show a call dialog.
 */
package com.cyvizo.bike.android.screens.contact_us

import android.content.Intent
import android.os.Bundle
import app.dialogs.showMessageDialogWithDefaults
import app.ui.binding.ScrollDetailBinding
import app.ui.ext.bindScrollableHeader
import app.view.ext.formatStringsRes
import app.view.ext.getInputMethodManager
import app.view.ext.getIntentExtra
import app.view.ext.getStringOrEmpty
import app.view.ext.setThrottledClickListener
import checks.orFalse
import com.cyvizo.bike.android.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class ContactUsView : ContactUsRouter.ContactUsViewBase() {
    override fun onInitialize(savedInstanceState: Bundle?) {
        val binding = ScrollDetailBinding.inflate(layoutInflater)

        // The two intent extras are passed in this order and must match the order of the
        // presenter's Koin definition parameters.
        injectWith(
            binding = binding,
            presenter = getViewModel<ContactUsRouter.ContactUsPresenterBase>(parameters = {
                parametersOf(
                    getIntentExtra("CONTACT_US_ENTRY_POINT"),
                    getIntentExtra("RENTAL_ID")
                )
            }),
            onLayoutBound = { with(it) {
                this@ContactUsView.bindScrollableHeader(
                    getStringOrEmpty(R.string.title_contact_us),
                    idRight,
                    idSummary.label,
                    idSummary.appBar,
                    idScrollView
                )

                idSummary.backButton.setThrottledClickListener {
                    presenter?.closeScreen()
                }
                idText2.setThrottledClickListener {
                    presenter?.loadRental()
                }
                idCaption.setThrottledClickListener {
                    presenter?.observeSupport()
                }
            } },
        )
    }

    /**
     * Activity.onNewIntent does not replace getIntent, so the chat flag is read from the incoming
     * intent here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        presenter?.let { presenterInstance ->
            val forceChat = intent?.extras?.getBoolean("CONTACT_US_CHAT_AUTOTRIGGER", false)
            presenterInstance.refreshSupport(forceChat.orFalse())
        }
    }


    /**
     * onStart runs each time the screen returns to the foreground, so chat is forced again until
     * showSupportSection clears the extra.
     */
    override fun onStart() {
        super.onStart()
        presenter?.let { presenterInstance ->
            val forceChat = intent?.extras?.getBoolean("CONTACT_US_CHAT_AUTOTRIGGER", false)
            presenterInstance.refreshSupport(forceChat.orFalse())
        }
    }

    override fun showSupportSection() {
        intent?.removeExtra("CONTACT_US_CHAT_AUTOTRIGGER")
    }

    override fun showSupportChat() {

        // The keyboard is hidden only when a view has focus, because its window token is needed.
        currentFocus?.let { view ->
            getInputMethodManager()?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun showPhoneCallOption() {
        // The dialog message is built from one format string filled with two other string
        // resources.
        showMessageDialogWithDefaults(
            title = getStringOrEmpty(R.string.call_now),
            message = R.string.call_now_support_dialog_message.formatStringsRes(
                R.string.title_contact_us,
                R.string.support_phone_hours_prompt
            ),
            dismissButton = getStringOrEmpty(R.string.ok),
        )
    }

    override fun showSupportHours(text: String) {
        binding?.apply {
            idCaption.setText(text)
        }
    }

    override fun showPhoneNumber(text: String) {
        binding?.apply {
            // The same phone number is shown in both views.
            idCenter.setText(text)
            idLeft.setText(text)
        }
    }
}
