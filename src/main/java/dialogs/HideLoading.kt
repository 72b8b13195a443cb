package dialogs

import app.core2.ActivityContext
import app.dialogs.dismissDialog

/**
 * Closes the progress dialog opened by showProgressDialogRes
 */
fun ActivityContext.hideLoading() = dismissDialog()
