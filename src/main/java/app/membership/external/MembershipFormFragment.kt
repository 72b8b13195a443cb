/*
 * Android fragment that implements the form view. It inflates CheckoutFormBinding, gets the
 * presenter through Koin, pads the root for the system bars, and wires the back and submit
 * buttons. Presenter calls land in updateUi blocks that either flip the view flipper or set the
 * input errors. Each field's text watcher is attached the first time that field's error is set,
 * which only happens during validation, so fields revalidate as the user types only after the
 * first submit.
 */
package app.membership.external

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.binding.CheckoutFormBinding
import app.validation.nationalIdOf
import app.validation.yearOf
import app.view.ext.getStringOrEmpty
import app.view.ext.setThrottledClickListener
import com.cyvizo.bike.android.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MembershipFormFragment : MembershipExternal.FormView() {

    override fun onInitialize(savedInstanceState: Bundle?) = injectWith(
        binding = CheckoutFormBinding.inflate(layoutInflater),
        presenter = getViewModel<MembershipExternal.Presenter>(),
        onLayoutBound = { with(it) {
            // Pad the root by the top and bottom insets
            ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
                val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
                val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                // Only top and bottom change; the start and end padding are kept.
                v.setPaddingRelative(v.paddingStart, top, v.paddingEnd, bottom)
                // The insets are returned as they are rather than consumed, so dispatch continues
                // to child views.
                insets
            }

            includedView.backButton.setThrottledClickListener {
                getPresenter()?.dispatchViewListener()
            }

            submitButton.setThrottledClickListener {
                // Both fields go through nationalIdOf and yearOf, then value, the same conversion
                // the watchers use, so a submit and a live edit validate the same strings.
                getPresenter()?.onSubmit(textInput.text.nationalIdOf().value, secondTextInput.text.yearOf().value)
            }
        } },
        state = savedInstanceState
    )

    override fun setDisplayedForm(displayedForm: Int) = updateUi {
        flipper.displayedChild = displayedForm
    }

    override fun showResult() = updateUi {
        // Child 1 is the result page; a failed link switches back through setDisplayedForm.
        flipper.displayedChild = 1
    }

    override fun setCodeError(show: Boolean) = updateUi {
        when {
            // Error text is set only when none is shown and cleared only when one is, so repeated
            // calls with the same flag leave the error untouched.
            show && inputContainer.error == null -> inputContainer.error = getStringOrEmpty(R.string.dr_personal_info_number_error)
            show.not() && inputContainer.error != null -> inputContainer.error = null
        }
        // The tag marks the watcher as attached; without this check every validation would add
        // another watcher, and one edit would fire onCodeChanged several times.
        if (textInput.tag == null) {
            textInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    getPresenter()?.onCodeChanged(s.nationalIdOf().value)
                }
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit
                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit
            })
            textInput.tag = true
        }
    }

    override fun setBirthYearError(show: Boolean) = updateUi {
        when {
            // Follows the same set-once and clear-once rule as the code field, using the
            // year-of-birth message.
            show && secondInputContainer.error == null -> secondInputContainer.error = getStringOrEmpty(R.string.dr_membership_link_year_of_birth_error_message)
            show.not() && secondInputContainer.error != null -> secondInputContainer.error = null
        }
        // Uses the same tag guard as the code field, keeping this field to a single watcher.
        if (secondTextInput.tag == null) {
            secondTextInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    getPresenter()?.onBirthYearChanged(s.yearOf().value)
                }
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit
                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = Unit
            })
            secondTextInput.tag = true
        }
    }
}
