package app.dialogs

import android.content.Context
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.core2.ActivityContext
import app.view.ext.getStringOrEmpty
import bike.donkey.core.R

/**
 * A confirm dialog from a plain context (a Compose screen): the positive button runs onPositive,
 * the negative one (shown with its action, default label) onNegative; both close it.
 */
fun showConfirmDialogInContextWithDefaults(
    context: Context,
    title: String,
    message: String,
    positiveText: String,
    onPositive: () -> Unit,
    negativeText: String? = null,
    onNegative: (() -> Unit)? = null,
): AlertDialog =
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(positiveText) { _, _ -> onPositive() }
        .apply {
            if (onNegative != null) {
                setNegativeButton(negativeText ?: R.string.dismiss_negative.getStringOrEmpty()) { _, _ -> onNegative() }
            }
        }
        .show()

/** The progress dialog of showProgressDialog, built but not shown; null without a context. */
fun ActivityContext.createProgressDialog(@StringRes message: Int): AlertDialog? =
    getContext()?.let { ctx ->
        AlertDialog.Builder(ctx)
            .setView(R.layout.dialog_progress)
            .setCancelable(false)
            .create()
            .apply {
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                // The layout's views exist once the dialog is shown.
                setOnShowListener { findViewById<TextView>(R.id.messageLabel)?.text = message.getStringOrEmpty() }
            }
    }
