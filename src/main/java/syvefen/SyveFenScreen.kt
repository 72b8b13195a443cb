/*
 * Runs the end-of-rental lock screen for one rental. It creates a view model with the rental id
 * and starts either a lock attempt or the ending without a lock, just once. It then watches two
 * one-shot events in the view model's state: one closes the screen and sets its result, the other
 * shows or hides a notification. The state's page picks which layout is drawn, and its dialog
 * picks which dialog is drawn. Dialog buttons call back into the view model or open the help,
 * contact and vehicle-location screens through the holder's view navigation.
 */
package syvefen

import help.AccountSection
import analytics.AnalyticsView
import analytics.ButtonClick
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.activity.compose.BackHandler
import bike.donkey.core.android.compose.activity.ScreenResult
import bike.donkey.core.android.compose.activity.ScreenViewModel
import checks.noOpFunction2
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.contact_us.ContactUsRouter
import com.cyvizo.bike.android.screens.syvefen.notification.SyveFenNotifications
import com.cyvizo.bike.android.screens.support.SupportNavigator
import com.cyvizo.bike.android.screens.vehicle_location.VehicleLocationNavigator
import dev.olshevski.navigation.reimagined.pop
import app.dialogs.ErrorDialog
import app.dialogs.ImageDialog
import app.dialogs.SimpleDialog
import kotlinx.coroutines.flow.map
import app.welvetec.WelvetecPhotoPage
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.compose.screen.LocalNavHolder
import app.donkey.state.singularName

@Composable
internal fun SyveFen(rentalId: Int, attemptLock: Boolean) {
    // The rental id reaches the view model through Koin parameters, so the same composable serves
    // any rental.
    val viewModel = koinViewModel<SyveFenViewModel>(
        parameters = { parametersOf(rentalId) }
    )
    // The holder gives access to the view navigation, the nav controller and the result slot. The
    // effects and dialogs below use all three.
    val screenViewModel = LocalNavHolder.current

    // System back does not pop the screen directly. It goes to handleCancelled, and the screen
    // closes only when the view model emits a close event.
    BackHandler(onBack = { viewModel.handleCancelled() })

    // Keyed on Unit, this effect runs once when the screen enters composition. A later change to
    // rentalId or attemptLock does not restart the start call or the collection.
    LaunchedEffect(Unit) {
        // The result callback is replaced before the flow starts, so no earlier callback receives
        // this screen's result.
        screenViewModel.viewNavigation?.setOnResult(noOpFunction2)

        // Either a lock attempt or the no-lock ending is chosen from attemptLock. It runs before
        // collecting, which suspends for the life of the effect.
        if (attemptLock) viewModel.attemptBleLock() else viewModel.handleEndingWithoutLock()

        // Each close event is read through getContentIfNotHandled. A null result means there is
        // nothing to act on, and the screen stays open.
        viewModel.state
            .map { it.closeAction }
            .collect { event ->
                event.getContentIfNotHandled()?.let { shouldLock ->
                    val result = if (shouldLock) ScreenResult.None else ScreenResult.Cancelled
                    // If shouldLock is true the result is None, and if false it is Cancelled. The
                    // result is set before pop so it is already in place when the screen leaves
                    // the back stack.
                    screenViewModel.result = result
                    screenViewModel.navController.pop()
                }
            }
    }

    // This needs its own effect because the collect in the first effect never returns, so code
    // after it would never run.
    LaunchedEffect(Unit) {
        viewModel.state
            .map { it.notificationState }
            .collect { event ->
                event.getContentIfNotHandled()?.let { state ->
                    when (state) {
                        is SyveFenUiModel.NotificationState.Show -> {
                            // Without a view navigation, the show event is consumed and nothing
                            // opens.
                            screenViewModel.viewNavigation?.let {
                                with(SyveFenNotifications) { it.openSyveFen(state.rentalId) }
                            }
                        }

                        // Hide dismisses the notification through the same navigation and is also
                        // skipped when none is present.
                        SyveFenUiModel.NotificationState.Hide -> {
                            screenViewModel.viewNavigation?.let { with(SyveFenNotifications) { it.dismiss() } }
                        }
                    }
                }
            }
    }

    // Reading the state this way recomposes the page, the animation and the dialogs on every new
    // state.
    val state by viewModel.state.collectAsState()

    // Only a move to WelvetecPhoto animates: the new page slides in from the right by its full
    // width, and the old page slides out to the left. Every other page change is instant.
    AnimatedContent(
        targetState = state.page,
        transitionSpec = {
            val isWelvetecPhoto = SyveFenUiModel.Page.WelvetecPhoto == targetState
            ContentTransform(
                if (isWelvetecPhoto) {
                    slideInHorizontally { it }
                } else EnterTransition.None,
                if (isWelvetecPhoto) {
                    slideOutHorizontally { -it }
                } else ExitTransition.None
            )
        },
        label = "SyveFen-TransitionAnimation"
    ) { page ->
        when (page) {
            // Every page other than WelvetecPhoto uses the end-rental layout.
            SyveFenUiModel.Page.WelvetecPhoto ->
                WelvetecPhotoPage(
                    model = state,
                    takePhotoClick = viewModel::beginPhotoUpload,
                    closeClick = viewModel::cancelPendingBle
                )

            else ->
                SyveFenPage(
                    model = state,
                    closeClick = viewModel::cancelPendingBle
                )
        }
    }
    // Dialogs are drawn from the same state next to whichever page is showing. They do not depend
    // on the page.
    HandleDialogs(
        state = state,
        viewModel = viewModel,
        screenViewModel = screenViewModel,
        rentalId = rentalId
    )
}

/**
 * Maps the state's dialog to at most one dialog. Most dialogs clear the error when dismissed
 * outside their buttons. LockTimeout and OtherError instead cancel the pending lock on dismiss.
 */
@Composable
private fun HandleDialogs(
    state: SyveFenUiModel,
    viewModel: SyveFenViewModel,
    screenViewModel: ScreenViewModel,
    rentalId: Int
) {
    // This is read once per composition. Several click handlers below read
    // screenViewModel.viewNavigation again when clicked instead of using this value.
    val viewNavigation = screenViewModel.viewNavigation
    // Binding the dialog to a val lets each branch read its own fields through a smart cast.
    when (val dialog = state.dialog) {
        is SyveFenUiModel.Dialog.EndWithoutConnection -> {
            // The fee string takes three arguments in this order: the vehicle type's singular
            // name, the insured fee and the uninsured fee. Any change to the string resource must
            // keep that order.
            ImageDialog(
                onDismiss = viewModel::clearError,
                title = stringResource(R.string.error_unable_to_lock),
                bodyText = stringResource(
                    R.string.error_we_charge_fee,
                    dialog.fees.type.singularName,
                    dialog.fees.insuredFee,
                    dialog.fees.uninsuredFee,
                ),
                icon = R.drawable.ic_lock_open_error,
                mainText = stringResource(R.string.en_end_rental_without_locking),
                onMainClick = {
                    if (dialog.requestVehiclePinning) {
                        // When pinning is requested, ending waits on the vehicle-location screen.
                        // With no view navigation, the click does nothing.
                        screenViewModel.viewNavigation?.let { nav ->
                            VehicleLocationNavigator.showVehicleLocation(
                                nav,
                                rentalId
                            ) { resultCode, _ ->
                                // Result code 1 ends the rental, any other result retries the lock
                                if (resultCode == 1) {
                                    viewModel.endAnyway()
                                } else viewModel.attemptBleLock()
                            }
                        }
                    } else {
                        // With no pinning requested, the rental ends at once, without the location
                        // step.
                        viewModel.endAnyway()
                    }
                },
                dismissAction = {
                    viewModel.trackSyveFenEventWithView(
                        ButtonClick.BACK_TO_MAP,
                        AnalyticsView.ENDING_WITHOUT_LOCK
                    )
                    viewModel.cancelPendingBle()
                },
                proceedText = stringResource(R.string.more_info_common),
                proceedAction = {
                    viewModel.trackSyveFenEventWithView(
                        ButtonClick.MORE_INFO,
                        AnalyticsView.ENDING_WITHOUT_LOCK
                    )
                    viewNavigation?.let {
                        with(SupportNavigator) { it.showHelp(AccountSection.CANT_LOCK) }
                    }
                },
                lockIssueAction = {
                    viewModel.contactSupport()
                    viewNavigation?.let { nav ->
                        with(ContactUsRouter) { nav.showContactUs(entryPoint = bike.donkey.core.model.ContactUsEntryPoint.ENDING_WITHOUT_LOCK,
                        rentalId = rentalId) }
                    }
                },
            )
        }

        is SyveFenUiModel.Dialog.VehicleUnlocked -> {
            // Shown when the lock stays open. Every button is tracked under the LOCK_UNLOCKED view
            // before it acts. Try again restarts the lock, and back to map cancels the pending
            // lock.
            ImageDialog(
                onDismiss = viewModel::clearError,
                title = stringResource(R.string.error_failed_locking),
                bodyText = stringResource(R.string.failed_locking_description),
                mainText = stringResource(R.string.try_again_button_text),
                onMainClick = {
                    viewModel.trackSyveFenEventWithView(
                        ButtonClick.TRY_AGAIN,
                        AnalyticsView.LOCK_UNLOCKED
                    )
                    viewModel.attemptBleLock()
                },
                icon = R.drawable.ic_lock_open_error,
                dismissAction = {
                    viewModel.trackSyveFenEventWithView(
                        ButtonClick.BACK_TO_MAP,
                        AnalyticsView.LOCK_UNLOCKED
                    )
                    viewModel.cancelPendingBle()
                },
                proceedText = stringResource(R.string.more_info_common),
                proceedAction = {
                    viewModel.trackSyveFenEventWithView(
                        ButtonClick.MORE_INFO,
                        AnalyticsView.LOCK_UNLOCKED
                    )
                    screenViewModel.viewNavigation?.let {
                        // This opens the same CANT_LOCK help section as the no-lock and
                        // connection-failed dialogs.
                        with(SupportNavigator) { it.showHelp(AccountSection.CANT_LOCK) }
                    }
                },
                lockIssueAction = {
                    viewModel.trackSyveFenEventWithView(
                        ButtonClick.CONTACT_SUPPORT,
                        AnalyticsView.LOCK_UNLOCKED
                    )
                    screenViewModel.viewNavigation?.let {
                        // Arguments are passed by position here: the entry point first, then the
                        // rental id.
                        with(ContactUsRouter) { it.showContactUs(bike.donkey.core.model.ContactUsEntryPoint.LOCK_UNLOCKED,
                            rentalId) }
                    }
                },
            )
        }

        // CameraError is matched as a single object, not by type, so it carries no data. Its only
        // proceed choice skips the photo.
        SyveFenUiModel.Dialog.CameraError -> {
            SimpleDialog(
                onDismiss = viewModel::clearError,
                title = stringResource(R.string.photo_capture_photo_error_title),
                message = stringResource(R.string.photo_capture_photo_error_message),
                proceedText = stringResource(R.string.continue_without_photo),
                proceedAction = viewModel::continueWithoutPhoto,
            )
        }

        is SyveFenUiModel.Dialog.ConnectionFailed -> {
            // withVehicle changes only the button label and the tracked button. Both cases call
            // attemptBleLock when the main button is clicked.
            ImageDialog(
                onDismiss = viewModel::clearError,
                title = stringResource(R.string.error_failed_connection_title),
                bodyText = stringResource(R.string.error_failed_connection),
                icon = R.drawable.ic_lock_open_error,
                mainText =
                    if (dialog.withVehicle) stringResource(R.string.try_again_button_text)
                    else stringResource(R.string.continue_button_text),
                onMainClick = {
                    viewModel.trackSyveFenEventWithView(
                        if (dialog.withVehicle) ButtonClick.TRY_AGAIN else ButtonClick.CONTINUE,
                        AnalyticsView.CONNECTION_FAILED
                    )
                    viewModel.attemptBleLock()
                },
                dismissAction = {
                    viewModel.trackSyveFenEventWithView(
                        ButtonClick.BACK_TO_MAP,
                        AnalyticsView.CONNECTION_FAILED
                    )
                    viewModel.cancelPendingBle()
                },
                proceedText = stringResource(R.string.more_info_common),
                proceedAction = {
                    viewModel.trackSyveFenEventWithView(
                        ButtonClick.MORE_INFO,
                        AnalyticsView.CONNECTION_FAILED
                    )
                    viewNavigation?.let {
                        with(SupportNavigator) { it.showHelp(AccountSection.CANT_LOCK) }
                    }
                },
            )
        }

        is SyveFenUiModel.Dialog.Offline -> {
            // A retry from the offline dialog passes skipLockCheck = true. Dismissing it cancels
            // the pending lock, the same as back to map.
            SimpleDialog(
                onDismiss = viewModel::clearError,
                title = stringResource(R.string.no_internet_title),
                message = stringResource(R.string.ble_retry_error_message),
                proceedText = stringResource(R.string.ble_retry_button_text),
                proceedAction = { viewModel.attemptBleLock(skipLockCheck = true) },
                dismissAction = viewModel::cancelPendingBle,
            )
        }

        is SyveFenUiModel.Dialog.LockTimeout -> {
            // The timeout dialog offers no retry. Closing it cancels the pending lock instead of
            // only clearing the error.
            ErrorDialog(
                text = stringResource(R.string.lock_timeout_message),
                title = stringResource(R.string.uh_oh),
                onDismiss = viewModel::cancelPendingBle
            )
        }

        is SyveFenUiModel.Dialog.OtherError -> {
            // The message comes from the dialog itself, not from a string resource, so whatever
            // text the view model puts there is shown as it is.
            ErrorDialog(
                title = stringResource(R.string.error_generic_title),
                text = dialog.message,
                onDismiss = viewModel::cancelPendingBle
            )
        }

        // With no dialog in the state, nothing is drawn.
        null -> Unit
    }
}
