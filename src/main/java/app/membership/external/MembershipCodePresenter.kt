/*
 * Drives the external-membership link form. onCreate picks the form page from the product's
 * membership plan provider, or leaves the screen when there is no provider. Text edits revalidate
 * one field each. onSubmit validates both fields, switches the view to the result page, calls the
 * membership service, and on failure returns to the form with an error dialog. The validators both
 * return their result and push error flags to the view, so every path keeps the field errors in
 * step.
 */
package app.membership.external

import app.rental4.MembershipService
import app.rental4.ProductState
import android.os.Bundle
import app.dialogs.showErrorDialogWithDefaults
import app.network.result.CallResult
import resources.StringResolver
import app.validation.isValidNationalId
import app.validation.isValidYear
import bike.donkey.core.android.networking.errors.UnauthorizedError
import bike.donkey.core.model.MembershipProvider
import com.cyvizo.bike.android.R

class MembershipCodePresenter(
    private val product: ProductState,
    private val memberships: MembershipService,
    private val strings: StringResolver
) : MembershipExternal.Presenter() {

    /**
     * Computed once, on first access: a null provider gives -1 and FOLI gives form page 0.
     */
    private val formIndexLazy = lazy {
        when (product.membershipPlan?.provider) {
            null -> -1
            MembershipProvider.FOLI -> 0
        }
    }

    override fun onCreate(state: Bundle?) {
        val formIndex = formIndex
        // -1 means the plan has no provider, so there is no form to show and the screen is popped
        // or finished instead.
        if (formIndex != -1) {
            view?.setDisplayedForm(formIndex)
        } else {
            view?.popOrFinish()
        }
    }

    override fun onBirthYearChanged(birthYear: String) {
        validateBirthYear(birthYear)
    }

    override fun onCodeChanged(code: String) {
        validateCode(code)
    }

    override fun onSubmit(code: String, birthYear: String) {
        runSingle {
            getViewListener()?.hideKeyboard()
            // Both validators run before the check rather than short-circuiting, so both fields
            // show their error state together.
            val isValidCode = validateCode(code)
            val isValidBirthYear = validateBirthYear(birthYear)

            if (!isValidCode || !isValidBirthYear) {
                return@runSingle
            }

            // Shows the result page while the link call runs; a failure switches back through
            // setDisplayedForm(formIndex).
            view?.showResult()
            val result = memberships.linkExternalMembership(code, birthYear)
            if (result is CallResult.Success) {
                getPresenterListener()?.onMembershipFound()
            }
            if (result is CallResult.Fail) {
                view?.setDisplayedForm(formIndex)
                val error = result.error
                // An unauthorized error gets the app's own link-error strings; any other error
                // shows its own title and message.
                if (error is UnauthorizedError) {
                    view?.showErrorDialogWithDefaults(strings.get(R.string.dr_membership_link_error_title), strings.get(R.string.dr_membership_link_error_message))
                } else {
                    view?.showErrorDialogWithDefaults(error.title, error.message)
                }
            }
        }
    }

    private val formIndex get() = formIndexLazy.value

    private fun validateBirthYear(birthYear: String) = isValidYear(birthYear).also {
        view?.setBirthYearError(!it)
    }

    private fun validateCode(code: String) = isValidNationalId(code).also {
        view?.setCodeError(!it)
    }
}
