/*
 * Hosts the unlocking screen. It inflates a Compose binding, gets its view model from Koin using
 * the rental id extra, and renders UnlockingPage from that view model's state. The page's close
 * button and the system back press both call the view model's closeScreen. On timeout it shows an
 * access-denied dialog that finishes with result code 5. Every finish sets the result with a
 * navigation intent and plays the hold and slide-out-down animations.
 */
package com.cyvizo.bike.android.screens.unlocking

import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import app.core2.createBackCallback
import app.dialogs.showAccessDeniedDialog
import app.ui.binding.DonkeyComposeBinding
import app.view.ext.getIntentExtra
import app.view.ext.getVibrator
import app.donkey.state.TrackedState.StartableState
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class UnlockingBleView: UnlockingScreen.UnlockingFlowController() {
	override fun onTimeout() {
		showAccessDeniedDialog {
			finishWithResult(5)
		}
	}

	override fun onInitialize(savedInstanceState: Bundle?) {
		val binding = DonkeyComposeBinding.inflate(layoutInflater)

		// If the RENTAL_ID extra is missing, the view model receives -1 as the rental id.
		injectWith(
			presenter = getViewModel<UnlockingScreen.UnlockingViewModelBase>(
				parameters = { parametersOf(getIntentExtra("RENTAL_ID", -1)) }
			),
			binding = binding,
			state = savedInstanceState,
			onLayoutBound = { bound -> with(bound) {
				composeView.setContent {
					// When presenter is null the content lambda returns early and nothing is
					// drawn.
					val viewModel = presenter ?: return@setContent
					UnlockingPage(pageState = viewModel.getState(), closeClick = viewModel::closeScreen)
				}
			} })

		// This callback is tied to this activity's lifecycle. With no presenter, a back press does
		// nothing.
		onBackPressedDispatcher.addCallback(this, createBackCallback {
			presenter?.closeScreen()
		})
	}

	override fun finishWithResult(resultCode: Int) {
		// raw numbers are the enter and exit animation resources
		setResult(resultCode, createNavigationIntent()).finishTransaction().overrideTransition(com.cyvizo.bike.android.R.anim.hold, com.cyvizo.bike.android.R.anim.slide_out_down)
	}

	/**
	 * Empty override, so app links are ignored on this screen.
	 */
	override fun resolveAppLink(link: StartableState) {}


	override fun vibrate() = updateUi {
		try {
			// VibrationEffect needs API 26. Older devices use the deprecated overload that takes
			// 400 milliseconds directly.
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				getVibrator()?.vibrate(VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE))
			} else {
				@Suppress("DEPRECATION") getVibrator()?.vibrate(400)
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}
}
