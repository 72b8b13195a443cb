package app.dialogs

import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import app.core2.ActivityContext
import com.cyvizo.bike.android.R

/**
 * A confirm dialog asking for an optional comment: the typed text goes to onCommentChanged as it
 * changes, the button labelled comment continues through onCommentIgnored, cancelling calls onCancel.
 */
fun ActivityContext.showConfirmDialogWithDefaults(
    header: String,
    text: String?,
    comment: String,
    onCommentIgnored: () -> Unit,
    onCommentChanged: (String) -> Unit,
    initialCommentValue: String?,
    onCancel: () -> Unit,
): AlertDialog? =
    getContext()?.let { ctx ->
        val input = EditText(ctx).apply {
            setText(initialCommentValue)
            doAfterTextChanged { onCommentChanged(it?.toString().orEmpty()) }
        }
        AlertDialog.Builder(ctx)
            .setTitle(header)
            .setMessage(text)
            .setView(LinearLayout(ctx).apply { addView(input) })
            .setPositiveButton(comment) { _, _ -> onCommentIgnored() }
            .setNegativeButton(R.string.cancel) { _, _ -> onCancel() }
            .setOnCancelListener { onCancel() }
            .show()
    }
