/*
 * Shows the photo step for one rental. The rentalId is passed to the Koin-built view model and is
 * the only value written to and read back from the Parcel. Content renders WelvetecPhotoPage from
 * the view model's state flow and wires the page's clicks to view model methods. It also watches
 * the state's close action to store a ScreenResult on the nav holder and pop this screen. A
 * camera-error dialog is drawn over the page when the state asks for it.
 */
package com.cyvizo.bike.android.screens.welvetec

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource

import androidx.activity.compose.BackHandler

import bike.donkey.core.android.compose.activity.ScreenResult

import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.compose.RiderScreen

import syvefen.SyveFenUiModel

import dev.olshevski.navigation.reimagined.pop

import app.dialogs.SimpleDialog

import kotlinx.coroutines.flow.map

import app.welvetec.WelvetecPhotoPage
import app.welvetec.WelvetecPhotoViewModel

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

import app.compose.screen.LocalNavHolder

data class WelvetecPhotoScreen(
    val rentalId: Int
) : RiderScreen {

    val allowsBack = true

    private var confirmed: Boolean = false

    override val isBottomNavVisible: Boolean
        get() = confirmed

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only rentalId goes into the parcel, so a screen rebuilt by CREATOR starts with confirmed at
     * its initial false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(rentalId)
    }

    @Composable
    override fun Content() {
        // parametersOf hands rentalId to the view model's definition, so each rental gets its own
        // view model.
        val viewModel = koinViewModel<WelvetecPhotoViewModel> {
            parametersOf(rentalId)
        }
        val state by viewModel.uiState.collectAsState()

        val screenViewModel = LocalNavHolder.current

        // The empty lambda consumes back presses, so the screen is left only through the
        // close-action path below.
        BackHandler(onBack = {})

        // Once the close event arrives, report the result and leave the screen
        LaunchedEffect(Unit) {
            // Keyed on Unit, this collector starts once while Content stays in composition. A true
            // value maps to Okay and false to Cancelled, and the result is stored before pop is
            // called.
            viewModel.uiState.map { it.closeAction }.collect { closeAction ->
                closeAction.getContentIfNotHandled()?.let { success ->
                    screenViewModel.result = if (success) ScreenResult.Okay else ScreenResult.Cancelled
                    screenViewModel.navController.pop()
                }
            }
        }

        WelvetecPhotoPage(
            model = state,
            takePhotoClick = viewModel::takeWelvetecPhoto,
            closeClick = viewModel::hideCloseAction
        )

        // Dismissing the dialog calls refreshState, while its proceed button calls
        // hideCloseAction, the same handler as the page's close click.
        if (state.dialog == SyveFenUiModel.Dialog.CameraError) {
            SimpleDialog(
                onDismiss = viewModel::refreshState,
                title = stringResource(R.string.failed_open_camera_title),
                message = stringResource(R.string.failed_open_camera_explanation),
                proceedText = stringResource(R.string.continue_button),
                proceedAction = viewModel::hideCloseAction
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WelvetecPhotoScreen> {
            // Reads back the single Int that writeToParcel wrote.
            override fun createFromParcel(source: Parcel) = WelvetecPhotoScreen(source.readInt())
            override fun newArray(size: Int) = arrayOfNulls<WelvetecPhotoScreen>(size)
        }
    }
}
