package app.dialogs

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.core2.ActivityContext

/** A progress dialog with the message of a string resource, closed by dismissDialog(); null without a context. */
fun createDialog(context: ActivityContext, @StringRes message: Int): AlertDialog? =
    context.showProgressDialogRes(message)
