/*
 * Builds and shows styled AlertDialogs for an ActivityContext host from fixed layouts. Each show
 * function takes the host's context and returns null, showing nothing, when there is none.
 * Otherwise it creates the dialog, clears the window background, shows it, and only then looks up
 * and fills its views, because a layout passed to setView by resource id is inflated when the
 * dialog is first shown. Res variants resolve string ids with getStringOrEmpty and forward.
 * Optional buttons go through bindPrimaryAndSecondaryButtons. The progress dialog is kept per host
 * in a weak map so dismissDialog can close it.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.animation.AnimationEntry
import app.core2.ActivityContext
import app.format.CustomLinkHandler
import app.ui.ext.enableImePadding
import app.ui.ext.setSoftInputAdjustResize
import app.view.ext.getStringOrEmpty
import app.view.ext.inputMethodManager
import app.view.ext.layoutInflater
import app.view.ext.onDebouncedClick
import bike.donkey.core.R
import bike.donkey.core.android.animation.AnimationWidget
import bike.donkey.core.android.widgets.HTMLTextView
import bike.donkey.core.android.widgets.ProportionalImageView
import bike.donkey.core.android.widgets.TextInputContainer
import checks.isNotNull
import checks.orFalse
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import references.toReference
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Nullable, and every show function checks it first; a host without a context gets null back
 * instead of a dialog.
 */
private val ActivityContext.context: Context? get() = getContext()

/**
 * Keys are held weakly, so an entry can go once its host is no longer referenced. The value wraps
 * the dialog in a WeakReference, so the map alone does not keep a dialog alive. Only
 * showProgressDialog writes here.
 */
private val dialogReferences = WeakHashMap<ActivityContext, WeakReference<AlertDialog>>()

/** The progress dialog last shown on this host, for dismissDialog(). */
private var ActivityContext.dialogReference: WeakReference<AlertDialog>?
    get() = dialogReferences[this]
    set(value) { dialogReferences[this] = value }

/**
 * Two main buttons are always bound. Each click dismisses the dialog before running its action, so
 * the action can open another dialog without stacking. The optional primary and secondary buttons
 * are bound afterwards.
 */
fun ActivityContext.showImageTwoButtonDialog(
    @DrawableRes topImage: Int,
    title: String,
    message: String,
    mainFirstButton: String,
    mainFirstAction: () -> Unit,
    mainSecondButton: String,
    mainSecondAction: () -> Unit,
    isCancelable: Boolean = false,
    primaryButton: String? = null,
    primaryAction: (() -> Unit)? = null,
    secondaryButton: String? = null,
    secondaryAction: (() -> Unit)? = null,
): AlertDialog? =
    context?.let { ctx ->
        AlertDialog.Builder(ctx)
            .setView(R.layout.dialog_with_image_two_buttons)
            .setCancelable(isCancelable)
            .create()
            .apply {
                // Removes the window's own background so only the layout's drawn shape shows.
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                // Must come before findViewById: until the dialog is shown, the layout given by
                // resource id has no views, and each lookup would return null.
                show()

                findViewById<TextView>(R.id.titleLabel)?.text = title
                findViewById<ImageView>(R.id.titleImg)?.setImageResource(topImage)

                // An empty set means the message gets no custom link handlers.
                findViewById<HTMLTextView>(R.id.messageLabel)?.setHtmlText(message, emptySet())

                findViewById<MaterialButton>(R.id.mainFirstBtn)?.apply {
                    text = mainFirstButton
                    onDebouncedClick {
                        dismiss()
                        mainFirstAction()
                    }
                }

                findViewById<MaterialButton>(R.id.mainSecondBtn)?.apply {
                    text = mainSecondButton
                    onDebouncedClick {
                        dismiss()
                        mainSecondAction()
                    }
                }

                bindPrimaryAndSecondaryButtons(
                    primaryButton = primaryButton,
                    primaryAction = primaryAction,
                    secondaryButton = secondaryButton,
                    secondaryAction = secondaryAction,
                )
            }
    }

/**
 * A null dismissButton id stays null, so the error dialog falls back to its default dismiss label.
 */
fun ActivityContext.showErrorDialogRes(
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes dismissButton: Int? = null,
    dismissAction: (() -> Unit)? = null,
): AlertDialog? =
    showErrorDialogFromHost(
        title = title.getStringOrEmpty(),
        message = message.getStringOrEmpty(),
        dismissButton = dismissButton?.getStringOrEmpty(),
        dismissAction = dismissAction,
    )

/**
 * Forwards to the Context-taking showErrorDialog with this host's context.
 */
fun ActivityContext.showErrorDialogFromHost(
    title: String?,
    message: String?,
    dismissButton: String? = null,
    dismissAction: (() -> Unit)? = null,
): AlertDialog? = showErrorDialog(context, title, message, dismissButton, dismissAction)

/**
 * The title is always the R.string.error text, and the dismiss label is the default.
 */
fun ActivityContext.showGenericErrorDialog(
    message: String?,
    dismissAction: (() -> Unit)? = null,
): AlertDialog? = showErrorDialogFromHost(R.string.error.getStringOrEmpty(), message, dismissAction = dismissAction)

/** An error dialog with the given title and message and the default dismiss button. */
fun ActivityContext.showErrorDialog(title: String?, message: String?): AlertDialog? =
    showErrorDialogFromHost(title, message)

/**
 * Takes a plain Context so it can be used without an ActivityContext. The dialog cannot be
 * cancelled, so the dismiss button is its only exit. A click dismisses first, then runs
 * dismissAction if one was given.
 */
fun showErrorDialog(
    context: Context?,
    title: String?,
    message: String?,
    dismissButton: String?,
    dismissAction: (() -> Unit)?,
): AlertDialog? =
    context?.let { ctx ->
        AlertDialog
            .Builder(ctx)
            .setView(R.layout.dialog_error)
            .setCancelable(false)
            .create()
            .apply {
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                show()
                findViewById<TextView>(R.id.titleLabel)?.text = title
                findViewById<HTMLTextView>(R.id.messageLabel)?.setHtmlText(message, emptySet())

                findViewById<MaterialButton>(R.id.dismissBtn)?.apply {
                    // With no label given, the button shows the R.string.dismiss_positive text.
                    text = dismissButton ?: R.string.dismiss_positive.getStringOrEmpty()
                    onDebouncedClick {
                        dismiss()
                        dismissAction?.invoke()
                    }
                }
            }
    }

/**
 * All three ids are resolved before forwarding; unlike the error variant, dismissButton is
 * required here.
 */
fun ActivityContext.showMessageDialogRes(
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes dismissButton: Int,
    dismissAction: (() -> Unit)? = null,
): AlertDialog? =
    showMessageDialog(
        title = title.getStringOrEmpty(),
        message = message.getStringOrEmpty(),
        dismissButton = dismissButton.getStringOrEmpty(),
        dismissAction = dismissAction,
    )

/**
 * Same flow as showErrorDialog but with the dialog_message layout and the host's own context.
 */
fun ActivityContext.showMessageDialog(
    title: String?,
    message: String?,
    dismissButton: String? = null,
    dismissAction: (() -> Unit)? = null,
): AlertDialog? =
    context?.let { ctx ->
        AlertDialog
            .Builder(ctx)
            .setView(R.layout.dialog_message)
            .setCancelable(false)
            .create()
            .apply {
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                show()
                findViewById<TextView>(R.id.titleLabel)?.text = title
                findViewById<HTMLTextView>(R.id.messageLabel)?.setHtmlText(message, emptySet())

                findViewById<MaterialButton>(R.id.dismissBtn)?.apply {
                    text = dismissButton ?: R.string.dismiss_positive.getStringOrEmpty()
                    onDebouncedClick {
                        dismiss()
                        dismissAction?.invoke()
                    }
                }
            }
    }

/**
 * The no-title message dialog; a null dismissButton id selects the default label.
 */
fun ActivityContext.showSimpleMessageDialogRes(
    @StringRes message: Int,
    @StringRes dismissButton: Int? = null,
    dismissAction: (() -> Unit)? = null,
): AlertDialog? =
    showSimpleMessageDialog(
        message = message.getStringOrEmpty(),
        dismissButton = dismissButton?.getStringOrEmpty(),
        dismissAction = dismissAction,
    )

/**
 * Like showMessageDialog but without a title view.
 */
fun ActivityContext.showSimpleMessageDialog(
    message: String?,
    dismissButton: String? = null,
    dismissAction: (() -> Unit)? = null,
): AlertDialog? =
    context?.let { ctx ->
        AlertDialog
            .Builder(ctx)
            .setView(R.layout.dialog_message_simple)
            .setCancelable(false)
            .create()
            .apply {
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                show()
                findViewById<HTMLTextView>(R.id.messageLabel)?.setHtmlText(message, emptySet())

                findViewById<MaterialButton>(R.id.dismissBtn)?.apply {
                    text = dismissButton ?: R.string.dismiss_positive.getStringOrEmpty()
                    onDebouncedClick {
                        dismiss()
                        dismissAction?.invoke()
                    }
                }
            }
    }

/**
 * The message is a string resource id, resolved before forwarding.
 */
fun ActivityContext.showProgressDialogRes(message: Int): AlertDialog? = showProgressDialog(message.getStringOrEmpty())

/**
 * Has no buttons and cannot be cancelled, so it closes only through the returned dialog or
 * dismissDialog on the same host. Each call replaces the stored reference, so dismissDialog
 * reaches only the most recent progress dialog of that host.
 */
fun ActivityContext.showProgressDialog(message: String?): AlertDialog? =
    context?.let { ctx ->
        AlertDialog
            .Builder(ctx)
            .setView(R.layout.dialog_progress)
            .setCancelable(false)
            .create()
            .apply {
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                show()

                // Set as plain text, not HTML, unlike the other dialogs' messages.
                findViewById<TextView>(R.id.messageLabel)?.text = message

                // Kept on the host so that dismissDialog() can close it later
                dialogReference = toReference(this)
            }
    }

/**
 * Takes the message as a resource id and leaves the button label to the layout. A click dismisses,
 * then runs dismissAction if one was given.
 */
fun ActivityContext.showSuccessDialog(
    @StringRes message: Int,
    dismissAction: (() -> Unit)?,
): AlertDialog? =
    context?.let { ctx ->
        AlertDialog
            .Builder(ctx)
            .setView(R.layout.dialog_success)
            .setCancelable(false)
            .create()
            .apply {
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                show()

                // Uses the resource overload of setText, so the id is resolved by the TextView.
                findViewById<TextView>(R.id.messageLabel)?.setText(message)

                // Looked up as a plain Button, so no label is set here.
                findViewById<Button>(R.id.dismissBtn)?.apply {
                    onDebouncedClick {
                        dismiss()
                        dismissAction?.invoke()
                    }
                }
            }
    }

/**
 * Passes a null dismiss label, so the button reads R.string.dismiss_positive.
 */
fun ActivityContext.showAccessDeniedDialog(
    dismissAction: () -> Unit,
): AlertDialog? =
    showErrorDialog(
        context,
        R.string.access_denied.getStringOrEmpty(),
        R.string.access_denied_message.getStringOrEmpty(),
        null,
        dismissAction,
    )

/**
 * Runs from the text field dialog's show listener, once its views exist. Two separate rules govern
 * the buttons: primary is enabled only while the text length is strictly greater than
 * minCharacterCount, and main is enabled by the mainButtonEnabled predicate. Both are recomputed
 * on every text change, and textChange gets the new text each time.
 */
private fun bindTextFieldDialog(
    dialog: AlertDialog,
    dialogInterface: DialogInterface,
    title: String?,
    message: String?,
    primaryButton: String? = null,
    primaryAction: (() -> Unit)? = null,
    secondaryButton: String? = null,
    secondaryAction: (() -> Unit)? = null,
    textToPaste: String? = null,
    mainButtonEnabled: (String) -> Boolean,
    textChange: (String) -> Unit,
    minCharacterCount: Int,
    mainButton: String? = null,
    mainAction: ((String) -> Unit)? = null,
) {
    dialog.apply {
        // Calls the project extension enableImePadding on the container.
        findViewById<CoordinatorLayout>(R.id.container)?.enableImePadding()

        findViewById<TextView>(R.id.titleLabel)?.text = title
        findViewById<TextView>(R.id.messageLabel)?.text = message

        findViewById<TextInputContainer>(R.id.textLayout)?.apply {
            // The hint is always R.string.add_comment, whatever the title says.
            hint = R.string.add_comment.getStringOrEmpty()
        }

        findViewById<TextInputEditText>(R.id.textField)?.apply {
            val textField = this

            // The text is set before the watcher is attached, so pasted text does not reach
            // textChange. The buttons' initial states are therefore computed by hand below.
            setText(textToPaste ?: "")
            addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        dialog.apply {
                            val text = s?.toString() ?: ""

                            findViewById<MaterialButton>(R.id.primaryBtn)?.apply {
                                // Strict comparison: with minCharacterCount 3, "abc" leaves the
                                // button disabled and "abcd" enables it. A null sequence counts as
                                // disabled.
                                isEnabled = s?.let { it.length > minCharacterCount }.orFalse()
                            }

                            findViewById<MaterialButton>(R.id.mainBtn)?.apply {
                                isEnabled = mainButtonEnabled(text)
                            }

                            // Called after both buttons are updated, with an empty string in place
                            // of a null sequence.
                            textChange(text)
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {}
                },
            )

            // Sets the initial state from the field's current text, which is the pasted text or
            // empty, because the watcher has not yet fired.
            dialog.findViewById<MaterialButton>(R.id.mainBtn)?.apply {
                isEnabled = mainButtonEnabled(textField.text?.toString() ?: "")
                // Shown only when both a label and an action are given.
                visibility = if (mainButton.isNotNull() && mainAction.isNotNull()) View.VISIBLE else View.GONE
                text = mainButton
                onDebouncedClick {
                    dialog.dismiss()
                    // Reads the field at click time, so the action gets the text as it is when the
                    // button is pressed.
                    mainAction?.invoke(textField.text?.toString() ?: "")
                }
            }

            dialog.findViewById<MaterialButton>(R.id.primaryBtn)?.apply {
                // Same strict rule as the watcher. An empty field gives 0 > minCharacterCount,
                // which is false for the default of 3.
                isEnabled = (textField.text?.length ?: 0) > minCharacterCount
            }

            // Focuses the field; the dismiss listener later uses the focused view's window token
            // to hide the keyboard.
            requestFocus()
        }

        // Bound after the enabled states are set. This call changes only visibility, label and
        // click handling, so the enabled states stay as computed.
        bindPrimaryAndSecondaryButtons(
            primaryButton = primaryButton,
            primaryAction = primaryAction,
            secondaryButton = secondaryButton,
            secondaryAction = secondaryAction,
        )
    }
}

/**
 * Looks up this host's stored progress dialog. It does nothing if none was shown or the dialog has
 * already been collected. The map entry is left in place.
 */
fun ActivityContext.dismissDialog() {
    dialogReference?.get()?.dismiss()
}

/**
 * Each button is visible only when its action is non-null, whatever the label. A click dismisses
 * the dialog unless the passed label equals the R.string.dismiss_positive text, then runs the
 * action. The check uses the parameter, not the shown label: a null primaryButton shows
 * R.string.button_proceed and always dismisses.
 */
private fun AlertDialog.bindPrimaryAndSecondaryButtons(
    primaryButton: String? = null,
    primaryAction: (() -> Unit)? = null,
    secondaryButton: String? = null,
    secondaryAction: (() -> Unit)? = null,
) {
    findViewById<MaterialButton>(R.id.primaryBtn)?.apply {
        visibility = if (primaryAction.isNotNull()) View.VISIBLE else View.GONE
        text = primaryButton ?: R.string.button_proceed.getStringOrEmpty()
        onDebouncedClick {
            // Example: a primaryButton equal to the dismiss_positive text keeps the dialog open
            // and runs only primaryAction.
            if (primaryButton != R.string.dismiss_positive.getStringOrEmpty()) {
                dismiss()
            }
            primaryAction?.invoke()
        }
    }

    findViewById<MaterialButton>(R.id.secondaryBtn)?.apply {
        visibility = if (secondaryAction.isNotNull()) View.VISIBLE else View.GONE
        // With no label given, the secondary button shows R.string.dismiss_negative.
        text = secondaryButton ?: R.string.dismiss_negative.getStringOrEmpty()
        onDebouncedClick {
            if (secondaryButton != R.string.dismiss_positive.getStringOrEmpty()) {
                dismiss()
            }
            secondaryAction?.invoke()
        }
    }
}

/**
 * The default secondaryAction is a non-null no-op, so the secondary button appears by default,
 * labelled with the default negative text, and only dismisses. Passing null hides it.
 */
fun ActivityContext.showConfirmDialogRes(
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes primaryButton: Int,
    primaryAction: () -> Unit,
    @StringRes secondaryButton: Int? = null,
    secondaryAction: (() -> Unit)? = NoOpAction,
    messageAction: (() -> Unit)? = null,
    customLinkHandlers: Set<CustomLinkHandler> = emptySet(),
): AlertDialog? =
    showConfirmDialog(
        title = title.getStringOrEmpty(),
        message = message.getStringOrEmpty(),
        primaryButton = primaryButton.getStringOrEmpty(),
        primaryAction = primaryAction,
        secondaryButton = secondaryButton?.getStringOrEmpty(),
        secondaryAction = secondaryAction,
        messageAction = messageAction,
        customLinkHandlers = customLinkHandlers,
    )

/**
 * When messageAction is set, tapping the message dismisses the dialog and runs that action.
 * customLinkHandlers is passed to the HTML message view.
 */
fun ActivityContext.showConfirmDialog(
    title: String,
    message: String,
    primaryButton: String,
    primaryAction: () -> Unit,
    secondaryButton: String? = null,
    secondaryAction: (() -> Unit)? = NoOpDismissAction,
    messageAction: (() -> Unit)? = null,
    customLinkHandlers: Set<CustomLinkHandler> = emptySet(),
): AlertDialog? =
    context?.let { ctx ->
        AlertDialog
            .Builder(ctx)
            .setView(R.layout.dialog_confirm)
            .setCancelable(false)
            .create()
            .apply {
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                show()

                // Captured so the message click handler can dismiss this dialog from inside the
                // nested apply scope.
                val dialog = this

                findViewById<TextView>(R.id.titleLabel)?.text = title
                findViewById<HTMLTextView>(R.id.messageLabel)?.apply {
                    setHtmlText(message, customLinkHandlers)

                    if (messageAction != null) {
                        onDebouncedClick {
                            dialog.dismiss()
                            messageAction()
                        }
                    }
                }

                bindPrimaryAndSecondaryButtons(
                    primaryButton = primaryButton,
                    primaryAction = primaryAction,
                    secondaryButton = secondaryButton,
                    secondaryAction = secondaryAction,
                )
            }
    }

/**
 * The same dialog as showConfirmDialog, built from a plain Context for callers without an
 * ActivityContext.
 */
fun showConfirmDialogInContext(
    context: Context?,
    title: String,
    message: String,
    primaryButton: String,
    primaryAction: () -> Unit,
    secondaryButton: String? = null,
    secondaryAction: (() -> Unit)? = NoOpConfirmAction,
    messageAction: (() -> Unit)? = null,
    customLinkHandlers: Set<CustomLinkHandler> = emptySet(),
): AlertDialog? =
    context?.let { ctx ->
        AlertDialog
            .Builder(ctx)
            .setView(R.layout.dialog_confirm)
            .setCancelable(false)
            .create()
            .apply {
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                show()

                val dialog = this

                findViewById<TextView>(R.id.titleLabel)?.text = title
                findViewById<HTMLTextView>(R.id.messageLabel)?.apply {
                    setHtmlText(message, customLinkHandlers)

                    if (messageAction != null) {
                        onDebouncedClick {
                            dialog.dismiss()
                            messageAction()
                        }
                    }
                }

                bindPrimaryAndSecondaryButtons(
                    primaryButton = primaryButton,
                    primaryAction = primaryAction,
                    secondaryButton = secondaryButton,
                    secondaryAction = secondaryAction,
                )
            }
    }

/**
 * Resolves ids and forwards. The default secondaryAction is a non-null no-op, so a secondary
 * button is shown.
 */
fun ActivityContext.showConfirmSimpleDialogRes(
    @StringRes message: Int,
    @StringRes primaryButton: Int,
    primaryAction: () -> Unit,
    @StringRes secondaryButton: Int? = null,
    secondaryAction: (() -> Unit)? = NoOpMessageAction,
): AlertDialog? =
    showConfirmSimpleDialog(
        message = message.getStringOrEmpty(),
        primaryButton = primaryButton.getStringOrEmpty(),
        primaryAction = primaryAction,
        secondaryButton = secondaryButton?.getStringOrEmpty(),
        secondaryAction = secondaryAction,
    )

/**
 * The no-title confirm dialog; buttons follow the bindPrimaryAndSecondaryButtons rules.
 */
fun ActivityContext.showConfirmSimpleDialog(
    message: String,
    primaryButton: String,
    primaryAction: () -> Unit,
    secondaryButton: String? = null,
    secondaryAction: (() -> Unit)? = NoOpSimpleAction,
): AlertDialog? =
    context?.let { ctx ->
        AlertDialog
            .Builder(ctx)
            .setView(R.layout.dialog_confirm_simple)
            .setCancelable(false)
            .create()
            .apply {
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                show()

                findViewById<HTMLTextView>(R.id.messageLabel)?.setHtmlText(message, emptySet())

                bindPrimaryAndSecondaryButtons(
                    primaryButton = primaryButton,
                    primaryAction = primaryAction,
                    secondaryButton = secondaryButton,
                    secondaryAction = secondaryAction,
                )
            }
    }

/**
 * Adds one button row per pair, in array order, to actionContainer; an empty array adds none. A
 * click dismisses the dialog, then runs dismissAction, then the pair's own action. Each row is
 * inflated with attachToRoot false and then added explicitly.
 */
fun ActivityContext.showActionsDialog(
    title: String?,
    message: String?,
    actions: Array<Pair<String, () -> Unit>>,
    dismissAction: (() -> Unit)? = null,
): AlertDialog? =
    context?.let { ctx ->
        AlertDialog
            .Builder(ctx)
            .setView(R.layout.dialog_with_actions)
            .setCancelable(false)
            .create()
            .apply {
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                show()

                val dialog = this

                findViewById<TextView>(R.id.titleLabel)?.text = title
                findViewById<HTMLTextView>(R.id.messageLabel)?.setHtmlText(message, emptySet())

                val actionContainer = findViewById<LinearLayout>(R.id.actionContainer)

                actions.forEach {
                    (
                        ctx
                            .layoutInflater
                            .inflate(R.layout.dialog_action, actionContainer, false) as? LinearLayout
                    )?.apply {
                        findViewById<MaterialButton>(R.id.actionBtn)?.apply {
                            text = it.first

                            onDebouncedClick {
                                dialog.dismiss()
                                dismissAction?.invoke()
                                it.second()
                            }
                        }
                    }
                        .also { actionContainer?.addView(it) }
                }
            }
    }

/**
 * Returns Unit rather than the dialog, so callers cannot dismiss it directly. The support label
 * and main button follow the same visibility rules as showImageDialog.
 */
fun ActivityContext.showAnimationDialog(
    animation: AnimationEntry,
    title: String,
    message: String,
    mainButton: String? = null,
    mainAction: (() -> Unit)? = null,
    isCancelable: Boolean = false,
    supportAction: (() -> Unit)? = null,
    primaryButton: String? = null,
    primaryAction: (() -> Unit)? = null,
    secondaryButton: String? = null,
    secondaryAction: (() -> Unit)? = null,
) {
    context?.let { ctx ->
        AlertDialog
            .Builder(ctx)
            .setView(R.layout.dialog_with_animation)
            .setCancelable(isCancelable)
            .create()
            .apply {
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                show()

                val dialog = this

                findViewById<TextView>(R.id.titleLabel)?.text = title

                findViewById<AnimationWidget>(R.id.titleAnimation)?.apply {
                    // replay is called both before and after setAnimation on the widget.
                    replay()

                    setAnimation(animation)
                    replay()
                }

                findViewById<HTMLTextView>(R.id.messageLabel)?.setHtmlText(message, emptySet())
                findViewById<HTMLTextView>(R.id.supportLabel)?.apply {
                    visibility = if (supportAction.isNotNull()) View.VISIBLE else View.GONE
                    // The support click runs its action without dismissing the dialog.
                    onDebouncedClick { supportAction?.invoke() }
                }

                findViewById<MaterialButton>(R.id.mainBtn)?.apply {
                    // Shown only when both a label and an action are given.
                    visibility = if (mainButton.isNotNull() && mainAction.isNotNull()) View.VISIBLE else View.GONE
                    text = mainButton
                    onDebouncedClick {
                        dialog.dismiss()
                        mainAction?.invoke()
                    }
                }

                bindPrimaryAndSecondaryButtons(
                    primaryButton = primaryButton,
                    primaryAction = primaryAction,
                    secondaryButton = secondaryButton,
                    secondaryAction = secondaryAction,
                )
            }
    }
}

/**
 * Header image variant. The main button shows only with both a label and an action, and dismisses
 * before running it.
 */
fun ActivityContext.showCoverDialog(
    @DrawableRes coverImage: Int,
    title: String,
    message: String,
    mainButton: String? = null,
    mainAction: (() -> Unit)? = null,
    isCancelable: Boolean = false,
    primaryButton: String? = null,
    primaryAction: (() -> Unit)? = null,
    secondaryButton: String? = null,
    secondaryAction: (() -> Unit)? = null,
): AlertDialog? =
    context?.let { ctx ->
        AlertDialog
            .Builder(ctx)
            .setView(R.layout.dialog_with_cover)
            .setCancelable(isCancelable)
            .create()
            .apply {
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                show()

                val dialog = this

                findViewById<ProportionalImageView>(R.id.headerImg)?.setImageResource(coverImage)
                findViewById<TextView>(R.id.titleLabel)?.text = title
                findViewById<HTMLTextView>(R.id.messageLabel)?.setHtmlText(message, emptySet())

                findViewById<MaterialButton>(R.id.mainBtn)?.apply {
                    visibility = if (mainButton.isNotNull() && mainAction.isNotNull()) View.VISIBLE else View.GONE
                    text = mainButton
                    onDebouncedClick {
                        dialog.dismiss()
                        mainAction?.invoke()
                    }
                }

                bindPrimaryAndSecondaryButtons(
                    primaryButton = primaryButton,
                    primaryAction = primaryAction,
                    secondaryButton = secondaryButton,
                    secondaryAction = secondaryAction,
                )
            }
    }

/**
 * Built without setCancelable, so unlike the others it keeps the builder's default. Binding
 * happens in the show listener, and show() is called last, after both listeners are set. Defaults:
 * the primary button needs more than 3 characters, and the main button is always enabled.
 */
fun ActivityContext.showTextFieldDialog(
    title: String?,
    message: String?,
    mainButton: String? = null,
    mainAction: ((String) -> Unit)? = null,
    textChange: (String) -> Unit = NoOpTextAction,
    minCharacterCount: Int = 3,
    textToPaste: String? = null,
    primaryButton: String? = null,
    primaryAction: (() -> Unit)? = null,
    secondaryButton: String? = null,
    secondaryAction: (() -> Unit)? = null,
    mainButtonEnabled: (String) -> Boolean = AlwaysValidTextCheck,
): AlertDialog? =
    context?.let { ctx ->
        AlertDialog
            .Builder(ctx)
            .setView(R.layout.dialog_with_field)
            .create()
            .apply {
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                // Applies the project's soft-input adjust-resize setting to the window.
                window?.setSoftInputAdjustResize()

                setOnShowListener {
                    bindTextFieldDialog(
                        this,
                        it,
                        title,
                        message,
                        primaryButton,
                        primaryAction,
                        secondaryButton,
                        secondaryAction,
                        textToPaste,
                        mainButtonEnabled,
                        textChange,
                        minCharacterCount,
                        mainButton,
                        mainAction,
                    )
                }

                // Hides the keyboard whenever the dialog closes, whether through a button or by
                // cancelling.
                setOnDismissListener { dialog -> ctx.hideKeyboardOnDismiss(this, dialog) }

                show()
            }
    }

/**
 * Uses the window token of the dialog's currently focused view; a null token is passed when
 * nothing has focus.
 */
private fun Context.hideKeyboardOnDismiss(
    dialog: AlertDialog,
    dialogInterface: DialogInterface,
) {
    inputMethodManager?.hideSoftInputFromWindow(dialog.currentFocus?.windowToken, 0)
}

/**
 * Top image variant with an optional support label. The support label only runs its action, while
 * the main button dismisses and then runs its action.
 */
fun ActivityContext.showImageDialog(
    @DrawableRes topImage: Int,
    title: String,
    message: String,
    mainButton: String? = null,
    mainAction: (() -> Unit)? = null,
    isCancelable: Boolean = false,
    supportAction: (() -> Unit)? = null,
    primaryButton: String? = null,
    primaryAction: (() -> Unit)? = null,
    secondaryButton: String? = null,
    secondaryAction: (() -> Unit)? = null,
): AlertDialog? =
    context?.let { ctx ->
        AlertDialog
            .Builder(ctx)
            .setView(R.layout.dialog_with_image)
            .setCancelable(isCancelable)
            .create()
            .apply {
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                show()

                findViewById<TextView>(R.id.titleLabel)?.text = title
                findViewById<ImageView>(R.id.titleImg)?.setImageResource(topImage)

                findViewById<HTMLTextView>(R.id.messageLabel)?.setHtmlText(message, emptySet())
                findViewById<HTMLTextView>(R.id.supportLabel)?.apply {
                    visibility = if (supportAction.isNotNull()) View.VISIBLE else View.GONE
                    onDebouncedClick { supportAction?.invoke() }
                }

                findViewById<MaterialButton>(R.id.mainBtn)?.apply {
                    visibility = if (mainButton.isNotNull() && mainAction.isNotNull()) View.VISIBLE else View.GONE
                    text = mainButton
                    onDebouncedClick {
                        dismiss()
                        mainAction?.invoke()
                    }
                }

                bindPrimaryAndSecondaryButtons(
                    primaryButton = primaryButton,
                    primaryAction = primaryAction,
                    secondaryButton = secondaryButton,
                    secondaryAction = secondaryAction,
                )
            }
    }

/** showErrorDialogFromHost with its default dismiss label and no dismiss action. */
fun ActivityContext.showErrorDialogWithDefaults(
    title: String?,
    message: String?,
    dismissButton: String? = null,
    dismissAction: (() -> Unit)? = null,
): AlertDialog? = showErrorDialogFromHost(title, message, dismissButton, dismissAction)

/** showConfirmDialog with its default secondary action. */
fun ActivityContext.showConfirmDialogWithDefaults(
    title: String,
    message: String,
    primaryButton: String,
    primaryAction: () -> Unit,
    secondaryButton: String? = null,
    secondaryAction: (() -> Unit)? = NoOpDismissAction,
): AlertDialog? = showConfirmDialog(title, message, primaryButton, primaryAction, secondaryButton, secondaryAction)

/**
 * Forwards only the first six arguments, so messageAction and customLinkHandlers take
 * showConfirmDialogRes defaults.
 */
fun ActivityContext.showConfirmDialogResWithDefaults(
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes primaryButton: Int,
    primaryAction: () -> Unit,
    @StringRes secondaryButton: Int? = null,
    secondaryAction: (() -> Unit)? = NoOpAction,
): AlertDialog? = showConfirmDialogRes(title, message, primaryButton, primaryAction, secondaryButton, secondaryAction)

/**
 * Forwards every argument unchanged to showErrorDialogRes.
 */
fun ActivityContext.showErrorDialogResWithDefaults(
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes dismissButton: Int? = null,
    dismissAction: (() -> Unit)? = null,
): AlertDialog? = showErrorDialogRes(title, message, dismissButton, dismissAction)

/**
 * Forwards to showGenericErrorDialog, whose title is always R.string.error.
 */
fun ActivityContext.showGenericErrorDialogWithDefaults(
    message: String?,
    dismissAction: (() -> Unit)? = null,
): AlertDialog? = showGenericErrorDialog(message, dismissAction)

/**
 * Forwards every argument unchanged to showMessageDialog.
 */
fun ActivityContext.showMessageDialogWithDefaults(
    title: String?,
    message: String?,
    dismissButton: String? = null,
    dismissAction: (() -> Unit)? = null,
): AlertDialog? = showMessageDialog(title, message, dismissButton, dismissAction)

/**
 * Forwards every argument unchanged to showSimpleMessageDialog.
 */
fun ActivityContext.showSimpleMessageDialogWithDefaults(
    message: String?,
    dismissButton: String? = null,
    dismissAction: (() -> Unit)? = null,
): AlertDialog? = showSimpleMessageDialog(message, dismissButton, dismissAction)

/**
 * The dialog is not cancelable, and with null actions the primary and secondary buttons stay
 * hidden.
 */
fun ActivityContext.showCoverDialogWithDefaults(
    @DrawableRes coverImage: Int,
    title: String,
    message: String,
    mainButton: String? = null,
    mainAction: (() -> Unit)? = null,
): AlertDialog? = showCoverDialog(coverImage, title, message, mainButton, mainAction)

/**
 * Also leaves supportAction null, so the support label is hidden.
 */
fun ActivityContext.showImageDialogWithDefaults(
    @DrawableRes topImage: Int,
    title: String,
    message: String,
    mainButton: String? = null,
    mainAction: (() -> Unit)? = null,
): AlertDialog? = showImageDialog(topImage, title, message, mainButton, mainAction)

/**
 * Returns Unit like showAnimationDialog. Other arguments keep their defaults, so optional buttons
 * stay hidden.
 */
fun ActivityContext.showAnimationDialogWithDefaults(
    animation: AnimationEntry,
    title: String,
    message: String,
    mainButton: String? = null,
    mainAction: (() -> Unit)? = null,
) = showAnimationDialog(animation, title, message, mainButton, mainAction)
