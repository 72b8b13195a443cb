/*
 * Shows a vertical list of email input rows and passes button presses to the presenter. Continue
 * collects the text of every row in layout order. Each row's contacts button first records that
 * row and then asks the presenter to open the picker, so the picked address goes into that row.
 * Both the first existing row and newly inflated rows are configured through setUpRow.
 */
package pay.corider

import android.annotation.SuppressLint
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.widget.Toast
import app.dialogs.showAccessDeniedDialog
import app.ui.binding.CoriderFormBinding
import app.ui.binding.InputFieldBinding
import bike.donkey.core.extensions.dimenPx
import app.view.ext.getChildren
import app.view.ext.setThrottledClickListener
import checks.intOrZero
import checks.isNull
import org.koin.androidx.viewmodel.ext.android.getViewModel
import pay.corider.CoriderContract.CoriderActions

class CoriderFragment : CoriderContract.CoriderScreen() {

    /**
     * Root of the row whose contacts button was last pressed. It is set in setUpRow and read when
     * the picker returns, so it must be set before openContactPicker runs.
     */
    private var rootView: View? = null

    override fun onInitialize(savedInstanceState: Bundle?) {
        injectWith(
            binding = CoriderFormBinding.inflate(layoutInflater),
            presenter = getViewModel<CoriderActions>(),
            onLayoutBound = { with(it) {
                addAnotherBtn.setThrottledClickListener {
                    presenter?.onAddAnother()
                }
                continueBtn.setThrottledClickListener {
                    // Every row's text is collected, empty ones included; the presenter drops
                    // blank entries before validating.
                    val emails = mutableListOf<String>()
                    coridersLayout.getChildren()
                        .forEach { row ->
                            InputFieldBinding.bind(row).inputText.text?.toString()?.run {
                                emails.add(this)
                            }
                        }
                    presenter?.onContinue(emails)
                }
            } },
            state = savedInstanceState
        )
    }

    /**
     * Inflates a row, appends it and returns the layout's child count afterwards, e.g. 3 when two
     * rows already existed.
     */
    override fun addAnotherField(email: String?): Int = with(InputFieldBinding.inflate(layoutInflater)) {
        getBinding()?.coridersLayout?.addView(root)
        setUpRow(this, email)
        getBinding()?.coridersLayout?.childCount.intOrZero()
    }

    override fun hideAddAnotherButton() =
        updateUi {
            addAnotherBtn.visibility = View.GONE
        }

    override fun setCoriderFields(email: String?) {
        updateUi {
            // Only the first child row is configured; if the layout has no child, nothing happens.
            coridersLayout.getChildAt(0)?.let { InputFieldBinding.bind(it) }?.let { row ->
                setUpRow(row, email)
            }
        }
    }

    /**
     * Returns the shown message so the presenter can send it to analytics; the label hides itself
     * after 5000 ms.
     */
    override fun showEmailError(): String {
        val string = getString(R.string.riders_emails_error_description)
        updateUi {
            errorLabel.text = string
            errorLabel.visibility = View.VISIBLE
            errorLabel.postDelayed({
                errorLabel.visibility = View.GONE
            }, 5000)
        }
        return string
    }

    fun showAccessDenied() {
        showAccessDeniedDialog {
            createNavigationIntent().startForResult(5)
                .finishTransaction()
                .overrideTransition(com.cyvizo.bike.android.R.anim.slide_in_left, com.cyvizo.bike.android.R.anim.slide_out_right)
        }
    }

    /*
     * Picks an e-mail address from the contacts and puts it into the row
     * whose contacts button opened the picker.
     */
    @SuppressLint("Range")
    override fun openContactPicker() {
        // The outer catch covers failures to launch the picker and shows a short toast; failures
        // while reading the picked contact are only printed.
        try {
            val intent =
                Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI).apply {
                    // Limiting the type to email content makes the returned URI point at an email
                    // entry, whose ADDRESS column is read below.
                    type = ContactsContract.CommonDataKinds.Email.CONTENT_TYPE
                }
            intent.startActivityWithCallbacks(onIntent = { _, data ->
                val uri: Uri? = data?.data
                if (uri != null) {
                    try {
                        val cursor: Cursor? = activity?.contentResolver?.query(uri, null, null, null, null)
                        // use closes the cursor even when reading the column throws.
                        cursor.use {
                        cursor?.moveToFirst()

                        // Writes into the row stored in rootView, which is not necessarily the
                        // first row.
                        rootView?.let { InputFieldBinding.bind(it) }?.inputText?.setText(
                            cursor?.getString(
                                cursor.getColumnIndex(
                                    ContactsContract.CommonDataKinds.Email.ADDRESS
                                )
                            )
                        )
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        } catch (e: Exception) {
            Toast.makeText(requireContext(), R.string.ui_general_something_wrong, Toast.LENGTH_SHORT).show()
        }
    }

    // region private methods

    private fun adjustContactsPadding(row: InputFieldBinding) = with(row) {
        // Widens the right padding by the contacts button width plus a fixed dimension, so typed
        // text does not run under the button.
        inputText.setPadding(
            inputText.paddingStart,
            inputText.paddingTop,
            contactsBtn.width + dimenPx(2131165349),
            inputText.paddingBottom
        )
    }

    private fun setUpRow(row: InputFieldBinding, email: String?) {
        row.contactsBtn.setThrottledClickListener {
            rootView = row.root
            presenter?.onPickContact()
        }
        // Posted so it runs after layout, when contactsBtn.width has been measured; a freshly
        // inflated row would report 0 before that.
        row.contactsBtn.post {
            adjustContactsPadding(row)
        }
        // An empty row takes focus for typing; a prefilled row just shows the email.
        if (email.isNull()) row.root.requestFocus() else row.inputText.setText(email)
    }
// endregion
}
