package app.dialogs

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.core2.ActivityContext

/**
 * A progress message from a string resource (receiving location, turning on Bluetooth, searching for the lock), which
 * dismissDialog() closes; null without a context.
 */
fun createDialog(context: ActivityContext, @StringRes message: Int): AlertDialog? =
    context.showProgressDialogRes(message)
