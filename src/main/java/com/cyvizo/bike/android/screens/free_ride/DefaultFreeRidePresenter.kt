/*
 * Drives the free-ride screen in one of two modes, picked by whether the manager holds a referral.
 * With one, the user's own code is shown in a locked field and the main button opens a share
 * sheet. Without one, the field is editable and the button redeems the typed code. onCreate sets
 * the texts and loads the animation, and later view callbacks re-check the same referral, so both
 * paths agree.
 */
package com.cyvizo.bike.android.screens.free_ride

import app.rental4.FreeRideManager
import app.rental4.MembershipService
import app.rental4.SettingsStore
import analytics.AnalyticsTrackers
import analytics.AnalyticsView
import analytics.ButtonClick
import analytics.DialogEvent
import android.os.Bundle
import bike.donkey.core.model.Referral
import com.cyvizo.bike.android.R
import appinfo.AppInfo
import dialogs.hideLoading
import app.dialogs.showErrorDialogResWithDefaults
import app.dialogs.showProgressDialogRes
import io.reactivex.rxjava3.schedulers.Schedulers
import resources.StringResolver
import mvp.sendEmail
import mvp.sendSms
import app.share.ShareOption

class DefaultFreeRidePresenter(
	private val referral: FreeRideManager,
	private val membership: MembershipService,
	private val settings: SettingsStore,
	private val strings: StringResolver,
	private val appInfo: AppInfo,
	private val tracking: AnalyticsTrackers,
) : FreeRideContract.Presenter() {
	//region Callbacks
	override fun onCreate(state: Bundle?) {
		view?.run {
			referral.referral?.run {
				// Members get the membership wording; everyone else gets wording that embeds the
				// referral's freeRideTime.
				if (membership.hasPlan()) {
					setHeadline(strings.get(R.string.referral_title_membership))
					setDescription(strings.get(R.string.referral_description_membership))
				} else {
					setHeadline(strings.get(R.string.freeride_title_enterReferralCode))
					val freeRideTimeText = freeRideTime.toString()
					setDescription(strings.format(R.string.freeride_code_enterReferralCode, freeRideTimeText))
				}
				setMainButtonText(strings.get(R.string.freeride_share_view))
				setReferralCode(code)
				// The field holds the user's own code rather than input, so it is locked.
				enableCodeField(false)
				tracking.insuranceTracker.trackShareReferralCodeViewed()
			} ?: run {
				setHeadline(strings.get(R.string.freeride_title_enterReferralCode))
				setDescription(strings.format(R.string.freeride_no_code_enterReferralCode, "15"))
				setMainButtonText(strings.get(R.string.button_payment_submitCode))
				enableCodeField()
				tracking.insuranceTracker.trackRedeemFreeRideViewed()
			}
		}

		// This runs whether or not a view is attached; if the view is gone by the time the
		// animation arrives, it is dropped.
		settings.loadAnimation(R.raw.free_ride_animation)
			.subscribeOn(Schedulers.io())
			.doOnSuccess { view?.showAnimation(it) }
			.request()
	}
	//endregion

	//region Override Methods
	override fun closeScreen() = view?.finishWithResult(0) ?: Unit

	override fun onCodeFieldEnabledChanged(enabled: Boolean) {
		// A locked field means the user's own code is shown, so this reuses the submit path with
		// empty input, which opens the share sheet when a referral exists.
		if (!enabled) onCodeSubmitted("")
	}

	override fun onCodeSubmitted(fieldInput: String) {
		val currentReferral = referral.referral
		currentReferral?.let {
			tracking.insuranceTracker.trackAccountEventWithView(ButtonClick.SHARE, membershipType)
			view?.showShareSheet(it)
		}

		// Only reached when no referral is held, so the share and redeem branches never both run.
		currentReferral ?: run {
			tracking.insuranceTracker.trackAccountEventWithView(ButtonClick.REDEEM, membershipType)
			// doFinally hides the progress dialog after both success and error; only success
			// closes the screen, with result 1.
			referral.redeemReferral(fieldInput)
				.doOnSubscribe { view?.showProgressDialogRes(R.string.progress_wait) }
				.subscribeOn(Schedulers.io())
				.doOnComplete { view?.finishWithResult(1) }
				.handleCompletableError {
					tracking.insuranceTracker.trackReferralEventWithView(DialogEvent.CANT_RECOGNIZE_CODE, membershipType)
					view?.showErrorDialogResWithDefaults(R.string.referral_invalid, R.string.referral_invalidMessage)
				}
				.doFinally { view?.hideLoading() }
				.request()
		}
	}

	/**
	 * The referral parameter shadows the manager property, so referral.code and freeRideTime below
	 * come from the passed referral.
	 */
	override fun onShareOptionSelected(option: ShareOption, referral: Referral) {
		val callerFunctionName = if (appInfo.isBranded()) R.string.freeride_share_message_webapp else R.string.freeride_share_message
		val shareMessage = strings.format(callerFunctionName, referral.code)
		when (option) {
			ShareOption.SMS -> view?.run {
				val smsMessage = strings.formatArgs(R.string.freeride_share_sms_message, referral.freeRideTime.toString(), shareMessage)
				sendSms(this, smsMessage)
			}
			ShareOption.EMAIL -> view?.run {
				val emailMessageShort = strings.formatArgs(R.string.freeride_share_email_message_web, referral.freeRideTime.toString(), shareMessage)
				sendEmail(
					subject = strings.get(R.string.freeride_share_email_subject),
					body = emailMessageShort,
				)
			}
			// COPY puts the bare share message on the clipboard, while SMS and EMAIL wrap it in
			// text that includes the free-ride time; any other option does nothing.
			ShareOption.COPY -> view?.run { copyToClipboard(shareMessage) }
			else -> Unit
		}
	}
	//endregion

	//region Private Methods

	private val membershipType: AnalyticsView by lazy {
		// Computed once on first use, so a plan change after that is not reflected in the
		// analytics events.
		if (membership.hasPlan()) AnalyticsView.FREE_MEMBERSHIP else AnalyticsView.FREE_RIDES
	}
	//endregion
}
