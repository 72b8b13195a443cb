/*
 * Extension functions on ActivityContext that turn string and drawable resources into the app's
 * dialogs, mostly by filling the shared confirm, cover, image and message dialog helpers, plus a
 * switch dialog and a contact-option bottom sheet built here directly. The private context
 * property supplies the Android context; the switch dialog and bottom sheet show nothing when it
 * is null, and the rating dialog then skips opening the review page. Variants returning
 * AlertDialog hand it back so callers can dismiss it later.
 */
package app.dialogs2

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.core2.ActivityContext
import app.dialogs.showConfirmDialog
import app.dialogs.showCoverDialog
import app.dialogs.showImageDialog
import app.dialogs.showMessageDialog
import app.format.CustomLinkHandler
import app.ridehistory.detail.ContactMethod
import app.ridehistory.detail.ContactOptionAdapter
import app.ui.binding.RecyclerListBinding
import app.view.ext.formatArg
import app.view.ext.formatStr
import app.view.ext.formatStrings
import app.view.ext.getOptionalString
import app.view.ext.getStringOrEmpty
import app.view.ext.layoutInflater
import app.view.ext.setThrottledClickListener
import bike.donkey.core.android.widgets.HTMLTextView
import bike.donkey.core.model.RatingPlatform
import checks.orFalse
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.compose.activity.RiderActivity
import com.cyvizo.bike.android.screens.payment.PaymentMethodsScreen
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * Nullable wrapper over getContext(); every direct use below checks it for null first.
 */
private val ActivityContext.context get() = getContext()

/**
 * Picks the message per platform; the primary button runs reviewAction before the context check,
 * so the callback fires even when nothing can be launched, and the not-now button is wired
 * straight to notNowAction.
 */
fun ActivityContext.showRatingDialog(
    ratingPlatform: RatingPlatform,
    reviewAction: () -> Unit,
    notNowAction: () -> Unit
) {
    val title = getStringOrEmpty(R.string.rating_prompt_title)
    val message = when (ratingPlatform) {
        RatingPlatform.GOOGLE_PLAY -> getStringOrEmpty(R.string.rating_prompt_google_message)
        RatingPlatform.TRUSTPILOT -> getStringOrEmpty(R.string.rating_prompt_trustpilot_message)
    }
    val confirm = getStringOrEmpty(R.string.rating_prompt_ask_for_review)
    val cancel = getStringOrEmpty(R.string.rating_prompt_not_now)
    showConfirmDialog(
        title = title,
        message = message,
        primaryButton = confirm,
        primaryAction = {
            reviewAction()
            if (context != null) {
                // Opens the review page of the chosen platform
                val intent = Intent(Intent.ACTION_VIEW)
                // For Google Play the app id goes in as an encoded query parameter and the intent
                // is pinned to the Play Store package so it resolves to the store app; for the
                // other platform the domain is appended as an already-encoded path segment after
                // the base's trailing slash.
                when (ratingPlatform) {
                    RatingPlatform.GOOGLE_PLAY -> {
                        intent.data = Uri.parse("https://play.google.com/store/apps/details").buildUpon()
                            .appendQueryParameter("id", "com.cyvizo.bike.android").build()
                        intent.setPackage("com.android.vending")
                    }
                    RatingPlatform.TRUSTPILOT -> {
                        intent.data = Uri.parse("https://www.trustpilot.com/evaluate/").buildUpon()
                            .appendEncodedPath("www.rideshare.example").build()
                    }
                }
                intent.startIntent()
            }
        },
        secondaryButton = cancel,
        secondaryAction = notNowAction
    )
}

/**
 * vehicleName may be null and is passed as-is into the format string; no secondary action is
 * given, so cancel runs no caller code.
 */
public fun ActivityContext.showVehicleConfirmDialog(vehicleName: String?, confirmClick: () -> Unit) {
    showConfirmDialog(
        title = getStringOrEmpty(R.string.attention),
        message = R.string.returning_vehicle_context_format.formatStr(vehicleName),
        primaryButton = getStringOrEmpty(R.string.returning_vehicle_confirm),
        primaryAction = confirmClick,
        secondaryButton = getStringOrEmpty(R.string.cancel)
    )
}

/**
 * Reuses the return-vehicle confirm label with the payment-cancel description; cancel again
 * carries no callback.
 */
public fun ActivityContext.showAttentionDialog(confirmClick: () -> Unit) {
    this.showConfirmDialog(
        title = getStringOrEmpty(R.string.attention),
        message = getStringOrEmpty(R.string.payment_cancel_confirm_description),
        primaryButton = getStringOrEmpty(R.string.returning_vehicle_confirm),
        primaryAction = confirmClick,
        secondaryButton = getStringOrEmpty(R.string.cancel)
    )
}

/**
 * Both callbacks are optional; the primary button runs its callback first and then always opens
 * PaymentMethodsScreen through RiderActivity, while the secondary only forwards to its callback.
 */
public fun ActivityContext.showPaymentMethodDialog(
    paymentType: PaymentType,
    primaryAction: (() -> Unit)?,
    secondaryAction: (() -> Unit)?,
) {
    this.showConfirmDialog(
        title = getStringOrEmpty(R.string.payment_mismatch_title),
        message = R.string.payment_mismatch_description.formatArg(paymentType.labelResId),
        primaryButton = getStringOrEmpty(R.string.payment_mismatch_confirm),
        primaryAction = {
            primaryAction?.invoke()
            with(RiderActivity) { openScreen(PaymentMethodsScreen()) }
        },
        secondaryButton = getStringOrEmpty(R.string.cancel),
        secondaryAction = {
            secondaryAction?.invoke()
        }
    )
}

/**
 * Non-cancelable dialog with a transparent window so the layout draws its own background. Views
 * from setView(int) are inflated only once the dialog is shown, so all lookups happen in the show
 * listener; without a context it returns null and shows nothing.
 */
internal fun ActivityContext.showSwitchDialog(
    title: String,
    message: String,
    switchHint: String,
    linkHandlers: Set<CustomLinkHandler>,
    proceedAction: (Boolean) -> Unit
): AlertDialog? {
    val dialog = context?.let {
        AlertDialog.Builder(it)
            .setView(R.layout.layout_switch_dialog)
            .setCancelable(false)
            .create().apply {
                this.window?.setBackgroundDrawableResource(android.R.color.transparent)
            }
    }
    dialog?.setOnShowListener {
        // Dismisses before reporting the switch state; a missing switch view makes the safe call
        // yield null, which orFalse handles.
        dialog.findViewById<MaterialButton>(R.id.proceedButton)?.setThrottledClickListener {
            dialog.dismiss()
            proceedAction(dialog.findViewById<SwitchMaterial>(R.id.switchButton)?.isChecked.orFalse())
        }
        dialog.findViewById<TextView>(R.id.titleTextView)?.text = title
        // Only the message gets the custom link handlers; the hint is rendered as HTML without
        // them.
        dialog.findViewById<HTMLTextView>(R.id.messageTextView)?.setHtmlText(message, linkHandlers)
        dialog.findViewById<HTMLTextView>(R.id.switchHintTextView)?.setHtmlText(switchHint)
    }
    dialog?.show()
    return dialog
}

/**
 * The four strings fill the message format in this order; end-trip runs endAnywaysAction, the
 * support button runs moreInfoAction, and dismissAction is the secondary action.
 */
public fun ActivityContext.showLostVehicleFeeDialog(
    relocationFee: String,
    vehicleType: String,
    lostVehicleFeeWithInsurance: String,
    lostVehicleFeeWithoutInsurance: String,
    endAnywaysAction: () -> Unit,
    dismissAction: () -> Unit,
    moreInfoAction: () -> Unit,
): AlertDialog? {
    return showCoverDialog(
        coverImage = R.drawable.make_lock,
        title = getStringOrEmpty(R.string.vehicle_insurance_dialog_title),
        message = R.string.vehicle_insurance_dialog_message.formatStrings(
            relocationFee,
            vehicleType,
            lostVehicleFeeWithInsurance,
            lostVehicleFeeWithoutInsurance
        ),
        mainButton = getStringOrEmpty(R.string.end_trip_button),
        mainAction = endAnywaysAction,
        primaryButton = getStringOrEmpty(R.string.dialog_support_button),
        primaryAction = moreInfoAction,
        secondaryAction = dismissAction
    )
}

public fun ActivityContext.showTakePhotoDialog(
    takePhotoAction: () -> Unit,
    dismissAction: () -> Unit,
): AlertDialog? {
    return showImageDialog(
        topImage = R.drawable.take_photo,
        title = getStringOrEmpty(R.string.take_photo),
        message = getStringOrEmpty(R.string.take_photo_description),
        mainButton = getStringOrEmpty(R.string.loc_permission_turn_on),
        mainAction = takePhotoAction,
        secondaryButton = getStringOrEmpty(R.string.cancel),
        secondaryAction = dismissAction
    )
}

/**
 * Returns quietly without a context and shows nothing if the binding is null; picking an option
 * dismisses the sheet before forwarding the chosen ContactMethod.
 */
public fun ActivityContext.showOptionsBottomSheet(onOptionClick: (ContactMethod) -> Unit) {
    val context = context ?: return
    val dialog = BottomSheetDialog(context)
    val binding = RecyclerListBinding.inflate(context.layoutInflater)
    binding?.let { binding ->
        with(binding.recyclerView) {
            setHasFixedSize(true)
            adapter = ContactOptionAdapter {
                dialog.dismiss()
                onOptionClick(it)
            }
        }
        binding.emptyText.text = getOptionalString(R.string.welcome_contact_empty)
        dialog.setContentView(binding.root)
        dialog.show()
    }
}

public fun ActivityContext.showSupportHoursDialog(supportHours: String): AlertDialog? {
    return showMessageDialog(
        title = getStringOrEmpty(R.string.welcome_contact_support_hours_title),
        message = R.string.welcome_contact_support_hours_message.formatStr(supportHours)
    )
}
