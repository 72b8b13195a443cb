/*
 * Hosts the membership code form in a two-page flipper. Page 0 holds the code input and error
 * label, and page 1 is the result page shown once a submitted code is being checked. The
 * presenter, resolved through Koin, calls back into fillCode, showSuccess, showDiscountApplied and
 * showError, which switch pages as needed.
 */
package membership

import android.os.Bundle
import android.view.View
import app.dialogs.showConfirmDialogResWithDefaults
import app.ui.binding.FlipperFormBinding
import app.view.ext.setThrottledClickListener
import com.cyvizo.bike.android.R
import membership.MembershipContract.MembershipPresenter
import membership.MembershipContract.MembershipView
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel

class MembershipFragment : MembershipView() {

    private fun showForm() {
        updateUi {
            flipper.displayedChild = 0
        }
    }

    private fun showResult() {
        updateUi {
            flipper.displayedChild = 1
        }
    }

    @OptIn(KoinInternalApi::class)
    override fun onInitialize(savedInstanceState: Bundle?) {
        injectWith(
            binding = FlipperFormBinding.inflate(layoutInflater),
            presenter = resolveViewModel(
                MembershipPresenter::class,
                viewModelStore,
                null,
                defaultViewModelCreationExtras,
                null,
                getKoinScope(),
                null,
            ),
            onLayoutBound = { with(it) {
                adjustTopInsetFor {
                    root.setPadding(root.paddingLeft, it, root.paddingRight, root.paddingBottom)
                }
                showForm()
                headerInclude.backButton.setThrottledClickListener { presenter?.dispatchViewListener() }
                // Submits the raw text as typed, with no trimming or empty check here.
                submitBtn.setThrottledClickListener { presenter?.submitCode(textInput.text.toString()) }
            } },
            state = savedInstanceState,
        )
    }

    override fun fillCode(code: String) {
        updateUi {
            textInput.setText(code)
        }
    }

    override fun showDiscountApplied() {
        showForm()

        // Confirming the dialog asks the presenter to open plans, which finishes the screen with a
        // result.
        showConfirmDialogResWithDefaults(R.string.cool_heading, R.string.membership_code_discount_message, R.string.get_it_on, {
            presenter?.openPlans()
        })
    }

    override fun showError(message: String?) {
        updateUi {
            showForm()
            errorLabel.text = message
            errorLabel.visibility = View.VISIBLE
            // The label hides itself after 5000 ms. The binding is read again when the delay
            // fires, and nothing happens if it is null by then.
            errorLabel.postDelayed({
                getBinding()?.errorLabel?.visibility = View.GONE
            }, 5000)
        }
    }

    override fun showSuccess() {
        getViewListener()?.hideKeyboard()

        showResult()
    }
}
