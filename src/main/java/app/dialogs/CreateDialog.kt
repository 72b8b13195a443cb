package app.dialogs

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.core2.ActivityContext

/** A message dialog from a string resource with the default dismiss button; null without a context. */
fun createDialog(context: ActivityContext, @StringRes message: Int): AlertDialog? =
    context.showSimpleMessageDialogRes(message)
