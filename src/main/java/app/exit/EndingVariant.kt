/*
 * Maps a string entry to one of three ways of handling a request to end a rental. For each
 * variant, the two methods decide which dialog, if any, an MvpView shows, and which of the two
 * callbacks each button runs. fromEntry finds a variant by its entry and returns null for an
 * unknown string. orDefault turns that null into CONTROL.
 */
package app.exit

import app.core2.MvpView
import app.dialogs.showConfirmDialog
import app.dialogs.showConfirmDialogRes
import app.view.ext.formatStrings
import app.view.ext.getStringOrEmpty
import experiments.ExtendRentalExperiment.DialogParams

enum class EndingVariant(private val entry: String) {

    /**
     * CONTROL builds its prompt from resource ids. The primary button ends the rental and the
     * secondary one continues, which is the reverse of the other two variants.
     */
    CONTROL("control") {
        override fun MvpView<*, *>.showPrompt(params: DialogParams, continueAction: () -> Unit, endAnywayAction: () -> Unit) {
            showConfirmDialogRes(
                title = R.string.control_extend_rental_title,
                message = R.string.control_extend_rental_description,
                primaryButton = R.string.control_extend_rental_confirm_endinganyway,
                primaryAction = endAnywayAction,
                secondaryAction = continueAction
            )
        }

        override fun MvpView<*, *>.endWithoutPrompt(params: DialogParams, continueAction: () -> Unit, endAnywayAction: () -> Unit) {
            // Runs the end callback at once, so under CONTROL this path shows no dialog and never
            // calls continueAction.
            endAnywayAction()
        }
    },

    CONTINUE_EXPLORING("continue_exploring") {
        override fun MvpView<*, *>.showPrompt(params: DialogParams, continueAction: () -> Unit, endAnywayAction: () -> Unit) {
            // with(params) brings extraPrice, vehicleName, targetEndingTime and targetDuration
            // into scope, and they are passed to formatStrings in that order.
            with(params) {
                showConfirmDialog(
                    title = getStringOrEmpty(R.string.ex_extend_rental_promo_title),
                    message = R.string.ex_extend_rental_promo_description.formatStrings(
                        extraPrice, vehicleName, targetEndingTime, targetDuration
                    ),
                    primaryButton = getStringOrEmpty(R.string.ex_extend_rental_promo_confirm_action),
                    primaryAction = continueAction,
                    secondaryButton = getStringOrEmpty(R.string.ex_extend_rental_promo_cancel_action),
                    secondaryAction = endAnywayAction
                )
            }
        }

        // Builds the same dialog as showPrompt above, with the same callbacks on both buttons.
        // Only the secondary label changes, from the cancel string to the deny string.
        override fun MvpView<*, *>.endWithoutPrompt(params: DialogParams, continueAction: () -> Unit, endAnywayAction: () -> Unit) {
            with(params) {
                showConfirmDialog(
                    title = getStringOrEmpty(R.string.ex_extend_rental_promo_title),
                    message = R.string.ex_extend_rental_promo_description.formatStrings(
                        extraPrice, vehicleName, targetEndingTime, targetDuration
                    ),
                    primaryButton = getStringOrEmpty(R.string.ex_extend_rental_promo_confirm_action),
                    primaryAction = continueAction,
                    secondaryButton = getStringOrEmpty(R.string.ex_extend_rental_promo_deny_action),
                    secondaryAction = endAnywayAction
                )
            }
        }
    },

    /**
     * Same shape as CONTINUE_EXPLORING but with its own string resources. Here too,
     * endWithoutPrompt differs from showPrompt only in the secondary button label.
     */
    ENDING_SO_SOON("ending_so_soon") {
        override fun MvpView<*, *>.showPrompt(params: DialogParams, continueAction: () -> Unit, endAnywayAction: () -> Unit) {
            with(params) {
                showConfirmDialog(
                    title = getStringOrEmpty(R.string.sw_extend_rental_promo_title),
                    message = R.string.sw_extend_rental_promo_description.formatStrings(
                        extraPrice, vehicleName, targetEndingTime, targetDuration
                    ),
                    primaryButton = getStringOrEmpty(R.string.sw_extend_rental_promo_confirm_action),
                    primaryAction = continueAction,
                    secondaryButton = getStringOrEmpty(R.string.sw_extend_rental_promo_cancel_action),
                    secondaryAction = endAnywayAction
                )
            }
        }

        override fun MvpView<*, *>.endWithoutPrompt(params: DialogParams, continueAction: () -> Unit, endAnywayAction: () -> Unit) {
            with(params) {
                showConfirmDialog(
                    title = getStringOrEmpty(R.string.sw_extend_rental_promo_title),
                    message = R.string.sw_extend_rental_promo_description.formatStrings(
                        extraPrice, vehicleName, targetEndingTime, targetDuration
                    ),
                    primaryButton = getStringOrEmpty(R.string.sw_extend_rental_promo_confirm_action),
                    primaryAction = continueAction,
                    secondaryButton = getStringOrEmpty(R.string.sw_extend_rental_promo_deny_action),
                    secondaryAction = endAnywayAction
                )
            }
        }
    };

    /**
     * These are declared as member extensions on MvpView, so a caller needs both a variant and a
     * view in scope, for example with(variant) { view.showPrompt(params, onContinue, onEnd) }.
     */
    abstract fun MvpView<*, *>.showPrompt(params: DialogParams, continueAction: (() -> Unit), endAnywayAction: (() -> Unit))
    abstract fun MvpView<*, *>.endWithoutPrompt(params: DialogParams, continueAction: (() -> Unit), endAnywayAction: (() -> Unit))

    companion object {

        // Used by orDefault whenever a lookup gives null.
        val default: EndingVariant = CONTROL

        // Built once from every constant, keyed by entry. The three entries are distinct, so no
        // constant hides another.
        private val byEntry = values().associateBy { it.entry }

        // The lookup is exact and case-sensitive. For example, "ending_so_soon" gives
        // ENDING_SO_SOON, while "Ending_So_Soon" or "" gives null.
        fun fromEntry(entry: String) = byEntry[entry]

    }

}
