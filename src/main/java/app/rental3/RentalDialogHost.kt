/*
 * Gathers the rental flows' dialogs behind one interface. Each default method of RentalDialogHost
 * forwards to a helper in the nested RentalDialogs object and passes along the host itself and the
 * ActivityContext. The helpers build dialogs from string and image resource ids, filling in the
 * vehicle type's singular name and any fee texts. Where the builder returns an AlertDialog, the
 * helper hands it back. Some helpers first dismiss whatever dialog the context is showing, so the
 * new one replaces it. Buttons that lead to system settings call back through the host, so an
 * implementation that overrides showUnlockFailure or showLockFailure changes what those buttons
 * do.
 */
package app.rental3

import androidx.appcompat.app.AlertDialog
import app.core2.ActivityContext
import app.core2.Navigator
import app.dialogs.createDialog
import app.dialogs.dismissDialog
import app.dialogs.showConfirmDialog
import app.dialogs.showConfirmSimpleDialog
import app.dialogs.showConfirmSimpleDialogRes
import app.dialogs.showCoverDialog
import app.dialogs.showErrorDialog
import app.dialogs.showImageDialog
import app.dialogs.showImageTwoButtonDialog
import app.dialogs.showProgressDialog
import app.donkey.state.singularName
import app.messages.MessageFactory
import app.messages.show
import app.map.pinSelected
import app.rental3.RentalEndPresenter.RentalProcess2 as EndProcess
import app.format.DistanceFormatter
import app.view.ext.formatStr
import app.view.ext.formatStrings
import app.view.ext.getStringOrEmpty
import android.content.Intent
import android.provider.Settings as AndroidSettings
import bike.donkey.core.android.model.Account
import bike.donkey.core.android.model.VehicleType

interface RentalDialogHost {
    /**
     * With show set to false this only dismisses the current dialog. With true it also builds a
     * new dialog and shows it through MessageFactory in the old one's place.
     */
    fun showTurningOnBluetooth(context: ActivityContext, show: Boolean = true) =
        RentalDialogs.showBluetoothSettingsPrompt(this, context, show)

    // The settings buttons of the internet-required and GPS-off dialogs.
    fun showUnlockFailure(context: ActivityContext) = RentalDialogs.openWirelessSettings(this, context)
    /**
     * Opens the system location settings. The button of showProcessRetryDialog calls this method,
     * while the button of showConfirmSimpleDialog calls showUnlockFailure, which opens wireless
     * settings.
     */
    fun showLockFailure(context: ActivityContext) = RentalDialogs.openLocationSettings(this, context)

    // The dialogs in the form the flows show them; each one is built by its RentalDialogs helper.
    fun ActivityContext.showProgress(message: String) = RentalDialogs.showMessage(this@RentalDialogHost, this, message)
    /**
     * Goes to RentalDialogs.showErrorDialog, which dismisses the current dialog and shows a titled
     * error dialog. The message passed on may be null.
     */
    fun ActivityContext.showMessage(message: String?) = RentalDialogs.showErrorDialog(this@RentalDialogHost, this, message)
    /**
     * The message depends on the process and the vehicle type. The dialog's button goes to
     * showUnlockFailure on this host.
     */
    fun ActivityContext.showProcessFailure(process: EndProcess, type: VehicleType) =
        RentalDialogs.showConfirmSimpleDialog(this@RentalDialogHost, this, process, type)
    /**
     * Only the title depends on the process. The dialog's button goes to showLockFailure on this
     * host.
     */
    fun ActivityContext.showLocationError(process: EndProcess) = RentalDialogs.showProcessRetryDialog(this@RentalDialogHost, this, process)
    /**
     * The cover image comes from the vehicle type, and the dialog's single button has an empty
     * action.
     */
    fun ActivityContext.showTypeInfo(type: VehicleType) = RentalDialogs.createGetCloserDialog(this@RentalDialogHost, this, type)
    /**
     * showSimpleDialog and showRetryDialog use the same title, the same buttons and the same
     * contactSupportClick wiring. The two differ only in the body text resource.
     */
    fun ActivityContext.showSimpleDialog(contactSupportClick: () -> Unit) =
        RentalDialogs.createContactSupportDialog(this@RentalDialogHost, this, contactSupportClick)
    fun ActivityContext.showRetryDialog(contactSupportClick: () -> Unit) =
        RentalDialogs.createSupportDialog(this@RentalDialogHost, this, contactSupportClick)
    /**
     * The helper dismisses the current dialog first. In the dialog it then shows, the first button
     * calls gotItClick and the second calls contactSupportClick.
     */
    fun ActivityContext.showTypeDialog(type: VehicleType, gotItClick: () -> Unit, contactSupportClick: () -> Unit) =
        RentalDialogs.createGotItDialog(this@RentalDialogHost, this, type, gotItClick, contactSupportClick)
    /**
     * This simply calls showTypeDialog, so for a given type the two methods show the same dialog.
     */
    fun ActivityContext.showInvalidLocationDialog(type: VehicleType, gotItClick: () -> Unit, contactSupportClick: () -> Unit) =
        showTypeDialog(type, gotItClick, contactSupportClick)
    /**
     * relocationFee may be null here, but the helpers take a non-null String, so orEmpty() passes
     * an empty string in its place. The next three methods do the same.
     */
    fun ActivityContext.showSummaryDialog(
        type: VehicleType, relocationFee: String?, anywayButton: String, anywayClick: () -> Unit, moreInfoClick: () -> Unit
    ) = RentalDialogs.createAnywayRelocationDialog(this@RentalDialogHost, this, type, relocationFee.orEmpty(), anywayButton, anywayClick, moreInfoClick)
    /**
     * Unlike the other fee dialogs, this one shows neither a region fee nor a vehicle name. The
     * relocation fee is the last argument of its body text.
     */
    fun ActivityContext.showLostVehicleDialog(
        relocationFee: String?, lostVehicleFee: Account.LostVehicleFee, anywayButton: String, anywayClick: () -> Unit, contactSupportClick: () -> Unit
    ) = RentalDialogs.createLostVehicleFeeDialog(
        this@RentalDialogHost, this, relocationFee.orEmpty(), lostVehicleFee, anywayButton, anywayClick, contactSupportClick
    )
    /**
     * regionFee and vehicleName are passed on still nullable. buildFeeMessage turns a missing
     * value into a fallback text.
     */
    fun ActivityContext.showFeeConfirm(
        lostVehicleFee: Account.LostVehicleFee, vehicleName: String?, regionFee: Long?, relocationFee: String?,
        directionsClick: () -> Unit, anywayButton: String, anywayClick: () -> Unit, moreInfoClick: () -> Unit
    ) = RentalDialogs.createLostVehicleDirectionsDialog(
        this@RentalDialogHost, this, lostVehicleFee, vehicleName, regionFee, relocationFee.orEmpty(), directionsClick, anywayButton, anywayClick, moreInfoClick
    )
    /**
     * This works like showFeeConfirm, but the body carries the vehicle type instead of the
     * lost-vehicle fees.
     */
    fun ActivityContext.showCostDialog(
        type: VehicleType, vehicleName: String?, regionFee: Long?, relocationFee: String?,
        directionsClick: () -> Unit, anywayButton: String, anywayClick: () -> Unit, moreInfoClick: () -> Unit
    ) = RentalDialogs.createRelocationFeeAnywayDialog(
        this@RentalDialogHost, this, type, vehicleName, regionFee, relocationFee.orEmpty(), directionsClick, anywayButton, anywayClick, moreInfoClick
    )

    /**
     * Every helper takes the host as its first argument, so button actions can call back into the
     * host, as the two process dialogs do.
     */
    object RentalDialogs {
        fun openLocationSettings(host: RentalDialogHost, context: ActivityContext) {
            val intent = Intent(AndroidSettings.ACTION_LOCATION_SOURCE_SETTINGS)
            // The intent is started inside with(context), so startIntent runs with the
            // ActivityContext as its receiver scope. No dialog is dismissed before the settings
            // screen opens.
            with(context) { intent.startIntent() }
        }

        fun openWirelessSettings(host: RentalDialogHost, context: ActivityContext) {
            val intent = Intent(AndroidSettings.ACTION_WIRELESS_SETTINGS)
            with(context) { intent.startIntent() }
        }

        fun showMessage(host: RentalDialogHost, context: ActivityContext, message: String) {
            context.dismissDialog()
            // A progress dialog holding the message is built and then shown wrapped by
            // MessageFactory, after the previous dialog has been dismissed.
            context.show(MessageFactory.create(context.showProgressDialog(message)))
        }

        // Passing retry as false only dismisses the current dialog. The bluetooth-settings and
        // location helpers below follow the same pattern and differ only in the resource id.
        fun showBluetoothRequiredDialog(host: RentalDialogHost, context: ActivityContext, retry: Boolean) {
            context.dismissDialog()
            if (retry) {
                // Inside this object, the two-argument createDialog call resolves to the imported
                // app.dialogs builder, because the five-parameter member below does not fit these
                // arguments.
                val dialog = createDialog(context, 2131953345)
                context.show(MessageFactory.create(dialog))
            }
        }

        fun showBluetoothSettingsPrompt(host: RentalDialogHost, context: ActivityContext, retry: Boolean) {
            context.dismissDialog()
            if (retry) {
                val dialog = createDialog(context, 2131954012)
                context.show(MessageFactory.create(dialog))
            }
        }

        fun showLocationRequiredDialog(host: RentalDialogHost, context: ActivityContext, retry: Boolean) {
            context.dismissDialog()
            if (retry) {
                val dialog = createDialog(context, 2131953436)
                context.show(MessageFactory.create(dialog))
            }
        }

        // regionFee goes through DistanceFormatter, while the relocation amount arrives already
        // formatted. A null vehicleName yields the same fallback text that buildFeeMessage uses.
        fun createRelocationFeeDialog(
            host: RentalDialogHost,
            context: ActivityContext,
            vehicleType: VehicleType,
            vehicleName: String?,
            regionFee: Long,
            relocationFee: String,
            directionsAction: () -> Unit,
            moreInfoAction: () -> Unit,
            dismissAction: () -> Unit
        ): AlertDialog? {
            val regionFeeString = 2131954179.formatStr(DistanceFormatter.format(regionFee))
            val body = if (vehicleName == null) getStringOrEmpty(2131953086) else "$vehicleName, $regionFeeString"
            // directionsAction is the main button's action. The primary button runs
            // moreInfoAction, and dismissAction is passed as the secondary action without a
            // secondary label.
            return context.showCoverDialog(
                2131231590,
                getStringOrEmpty(2131953065),
                2131953063.formatStrings(singularName(vehicleType), relocationFee, body),
                getStringOrEmpty(2131953484),
                directionsAction,
                primaryButton = getStringOrEmpty(2131952996),
                primaryAction = moreInfoAction,
                secondaryAction = dismissAction
            )
        }

        fun createLostVehicleDirectionsDialog(
            host: RentalDialogHost,
            context: ActivityContext,
            lostVehicleFee: Account.LostVehicleFee,
            vehicleName: String?,
            regionFee: Long?,
            relocationFee: String,
            getDirectionsClick: () -> Unit,
            anywayButton: String,
            anywayClick: () -> Unit,
            moreInfoClick: () -> Unit
        ): AlertDialog? {
            // The body arguments are, in order, the type name, the relocation fee, the insured
            // fee, the uninsured fee, and then the name-and-fee text. The resource's placeholders
            // must follow this order.
            val regionFeeString = buildFeeMessage(host, vehicleName, regionFee)
            return context.showCoverDialog(
                2131231590,
                getStringOrEmpty(2131953065),
                2131953064.formatStrings(singularName(lostVehicleFee.type), relocationFee, lostVehicleFee.insuredFee, lostVehicleFee.uninsuredFee, regionFeeString),
                getStringOrEmpty(2131953484),
                getDirectionsClick,
                primaryButton = anywayButton,
                primaryAction = anywayClick,
                secondaryButton = getStringOrEmpty(2131952996),
                secondaryAction = moreInfoClick
            )
        }

        fun createRelocationFeeAnywayDialog(
            host: RentalDialogHost,
            context: ActivityContext,
            vehicleType: VehicleType,
            vehicleName: String?,
            regionFee: Long?,
            relocationFee: String,
            getDirectionsClick: () -> Unit,
            anywayButton: String,
            anywayClick: () -> Unit,
            moreInfoClick: () -> Unit
        ): AlertDialog? {
            // The layout matches createLostVehicleDirectionsDialog, but here the body takes only
            // the type name, the relocation fee and the name-and-fee text.
            val regionFeeString = buildFeeMessage(host, vehicleName, regionFee)
            return context.showCoverDialog(
                2131231590,
                getStringOrEmpty(2131953065),
                2131953063.formatStrings(singularName(vehicleType), relocationFee, regionFeeString),
                getStringOrEmpty(2131953484),
                getDirectionsClick,
                primaryButton = anywayButton,
                primaryAction = anywayClick,
                secondaryButton = getStringOrEmpty(2131952996),
                secondaryAction = moreInfoClick
            )
        }

        // Joins the name with the formatted value, or falls back to a generic text when either is missing.
        private fun buildFeeMessage(
            host: RentalDialogHost,
            vehicleName: String?,
            regionFee: Long?
        ): String {
            // For example, vehicleName "A" with a null regionFee gives the fallback text. "A" with
            // a fee gives "A, " followed by the fee, formatted by DistanceFormatter and placed
            // into the fee template.
            return if (vehicleName == null || regionFee == null) {
                getStringOrEmpty(2131953086)
            } else {
                val regionFeeString = 2131954179.formatStr(DistanceFormatter.format(regionFee))
                "$vehicleName, $regionFeeString"
            }
        }

        fun createLostVehicleFeeDialog(
            host: RentalDialogHost,
            context: ActivityContext,
            relocationFee: String,
            lostVehicleFee: Account.LostVehicleFee,
            anywayButton: String,
            anywayClick: () -> Unit,
            contactSupportClick: () -> Unit
        ): AlertDialog? {
            // Here the caller's anywayButton is the main button, and contact support is the
            // primary one. In the body, the relocation fee comes last, after the insured and
            // uninsured fees.
            return context.showCoverDialog(
                2131231476,
                getStringOrEmpty(2131952725),
                2131952724.formatStrings(singularName(lostVehicleFee.type), lostVehicleFee.insuredFee, lostVehicleFee.uninsuredFee, relocationFee),
                anywayButton,
                anywayClick,
                primaryButton = getStringOrEmpty(2131952374),
                primaryAction = contactSupportClick,
                secondaryAction = {}
            )
        }

        fun createDialog(
            host: RentalDialogHost,
            context: ActivityContext,
            vehicleType: VehicleType,
            confirmAction: (Boolean) -> Unit,
            dismissAction: () -> Unit
        ): AlertDialog? {
            // confirmAction receives false from the first button and true from the second, so one
            // callback handles both choices. The secondary button calls dismissAction.
            return context.showImageTwoButtonDialog(
                2131231464,
                2131953066.formatStr(singularName(vehicleType)),
                2131953067.formatStr(singularName(vehicleType)),
                getStringOrEmpty(2131953069),
                { confirmAction(false) },
                getStringOrEmpty(2131954188),
                { confirmAction(true) },
                secondaryButton = getStringOrEmpty(2131951919),
                secondaryAction = { dismissAction() }
            )
        }

        fun showErrorDialog(host: RentalDialogHost, context: ActivityContext, message: String?) {
            context.dismissDialog()
            // This call has five arguments and a named dismissAction, so it resolves to the
            // imported app.dialogs.showErrorDialog rather than to this member and does not
            // recurse. The dialog is shown on the plain context returned by getContext().
            showErrorDialog(context.getContext(), getStringOrEmpty(2131952462), message, null, dismissAction = {})
        }

        fun showConfirmSimpleDialog(
            host: RentalDialogHost,
            context: ActivityContext,
            process: EndProcess,
            type: VehicleType
        ) {
            // UNLOCK and SWITCH_VEHICLE share one message. LOCK's message also names the vehicle
            // type, and END_RENTAL's message is a fixed text.
            val message = when (process) {
                EndProcess.UNLOCK, EndProcess.SWITCH_VEHICLE -> 2131954038.formatStr(singularName(type))
                EndProcess.LOCK -> 2131952710.formatStr(singularName(type))
                EndProcess.END_RENTAL -> getStringOrEmpty(2131952447)
            }
            // The button routes through host.showUnlockFailure, whose default opens the wireless
            // settings.
            context.showConfirmSimpleDialog(message, getStringOrEmpty(2131953455), { host.showUnlockFailure(context) })
        }

        fun createContactSupportDialog(host: RentalDialogHost, context: ActivityContext, contactSupportClick: () -> Unit): AlertDialog? {
            return context.showConfirmDialog(
                getStringOrEmpty(2131953149),
                getStringOrEmpty(2131953138),
                getStringOrEmpty(2131952374),
                contactSupportClick,
                getStringOrEmpty(2131952392),
                {}
            )
        }

        fun createSupportDialog(host: RentalDialogHost, context: ActivityContext, contactSupportClick: () -> Unit): AlertDialog? {
            return context.showConfirmDialog(
                getStringOrEmpty(2131953149),
                getStringOrEmpty(2131953148),
                getStringOrEmpty(2131952374),
                contactSupportClick,
                getStringOrEmpty(2131952392),
                {}
            )
        }

        fun createGotItDialog(
            host: RentalDialogHost,
            context: ActivityContext,
            vehicleType: VehicleType,
            gotItClick: () -> Unit,
            contactSupportClick: () -> Unit
        ): AlertDialog? {
            // Because of this dismiss, the dialog replaces any dialog already open. The other
            // create helpers return whatever the builder gives, without dismissing first.
            context.dismissDialog()
            return context.showConfirmDialog(
                getStringOrEmpty(2131953147),
                2131953146.formatStr(singularName(vehicleType)),
                getStringOrEmpty(2131951939),
                gotItClick,
                getStringOrEmpty(2131952374),
                contactSupportClick
            )
        }

        // The image comes from the vehicle type rather than from a fixed resource.
        fun createGetCloserDialog(host: RentalDialogHost, context: ActivityContext, vehicleType: VehicleType): AlertDialog? {
            return context.showCoverDialog(
                vehicleType.getCloserImage,
                getStringOrEmpty(2131953137),
                2131953136.formatStr(singularName(vehicleType)),
                getStringOrEmpty(2131951939),
                {}
            )
        }

        // isSyveFen switches the title, body and primary label; only the other body names the
        // vehicle type.
        fun createVehicleBlockedDialog(
            host: RentalDialogHost,
            context: ActivityContext,
            isSyveFen: Boolean,
            vehicleType: VehicleType,
            mainAction: () -> Unit,
            dismissAction: () -> Unit
        ): AlertDialog? {
            return context.showCoverDialog(
                2131231444,
                getStringOrEmpty(if (isSyveFen) 2131952636 else 2131952639),
                if (isSyveFen) {
                    getStringOrEmpty(2131952637)
                } else {
                    2131952640.formatStr(singularName(vehicleType))
                },
                getStringOrEmpty(if (isSyveFen) 2131953484 else 2131953288),
                mainAction,
                secondaryAction = dismissAction
            )
        }

        fun createLockDialog(
            host: RentalDialogHost,
            context: ActivityContext,
            vehicleType: VehicleType,
            lockClick: () -> Unit
        ): AlertDialog? {
            // Both the title and the body carry the vehicle's singular name. The secondary button
            // has an empty action.
            return context.showCoverDialog(
                vehicleType.lockStopoverImage,
                2131952662.formatStr(singularName(vehicleType)),
                2131952661.formatStr(singularName(vehicleType)),
                getStringOrEmpty(2131951942),
                lockClick,
                secondaryButton = getStringOrEmpty(2131952392),
                secondaryAction = {}
            )
        }

        fun showProcessRetryDialog(host: RentalDialogHost, context: ActivityContext, process: EndProcess) {
            // Only a resource id is chosen here. showConfirmSimpleDialogRes takes the id itself,
            // whereas showConfirmSimpleDialog receives text that is already formatted.
            val title = when (process) {
                EndProcess.UNLOCK, EndProcess.SWITCH_VEHICLE -> 2131952594
                EndProcess.LOCK -> 2131952593
                EndProcess.END_RENTAL -> 2131952592
            }
            // The button routes through host.showLockFailure, whose default opens the location
            // settings.
            context.showConfirmSimpleDialogRes(title, 2131953455, { host.showLockFailure(context) })
        }

        fun createPinLocationDialog(
            host: RentalDialogHost,
            context: ActivityContext,
            vehicleType: VehicleType,
            pinLocationAction: () -> Unit,
            moreInfoAction: () -> Unit,
            dismissAction: () -> Unit
        ): AlertDialog? {
            // This uses the same cover image as createVehicleBlockedDialog. pinLocationAction is
            // the main button's action, moreInfoAction the primary one's and dismissAction the
            // secondary one's.
            return context.showCoverDialog(
                2131231444,
                getStringOrEmpty(2131951762),
                2131951761.formatStr(singularName(vehicleType)),
                getStringOrEmpty(2131953288),
                pinLocationAction,
                primaryButton = getStringOrEmpty(2131952996),
                primaryAction = moreInfoAction,
                secondaryAction = dismissAction
            )
        }

        fun createPinSelectedDialog(
            host: RentalDialogHost,
            context: ActivityContext,
            vehicleType: VehicleType,
            moreInfoAction: () -> Unit,
            dismissAction: () -> Unit,
            pinLocationAction: () -> Unit
        ): AlertDialog? {
            // This uses showImageDialog with the type's pinSelected image instead of a cover. Both
            // the title and the body carry the vehicle's singular name.
            return context.showImageDialog(
                vehicleType.pinSelected,
                2131954166.formatStr(singularName(vehicleType)),
                2131954167.formatStr(singularName(vehicleType)),
                getStringOrEmpty(2131953288),
                pinLocationAction,
                primaryButton = getStringOrEmpty(2131952996),
                primaryAction = moreInfoAction,
                secondaryButton = getStringOrEmpty(2131952392),
                secondaryAction = dismissAction
            )
        }

        fun createAnywayRelocationDialog(
            host: RentalDialogHost,
            context: ActivityContext,
            vehicleType: VehicleType,
            relocationFee: String,
            anywayButton: String,
            anywayClick: () -> Unit,
            moreInfoClick: () -> Unit
        ): AlertDialog? {
            // The body takes the type name and the caller's relocation fee text, and the secondary
            // action is empty.
            return context.showCoverDialog(
                2131231747,
                getStringOrEmpty(2131953362),
                2131953361.formatStrings(singularName(vehicleType), relocationFee),
                anywayButton,
                anywayClick,
                primaryButton = getStringOrEmpty(2131952996),
                primaryAction = moreInfoClick,
                secondaryAction = {}
            )
        }
    }
}
