/*
 * Error callback that shows a dialog with the warning title and the throwable's message, but only
 * while the presenter has a view; without one it shows nothing.
 */
package com.cyvizo.bike.android.screens.addvehicle

import app.dialogs.showErrorDialogWithDefaults
import com.cyvizo.bike.android.R

private class ShowErrorAction(
    private val presenter: AddVehiclePresenter
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.view?.let { stub ->
            stub.showErrorDialogWithDefaults(
                title = presenter.strings.get(R.string.str_warning),
                message = error.message
            )
        }
    }
}
