/*
 * Shows the BLE locking page in a view switcher that also holds Compose content, with a presenter
 * from Koin that is built from the launch extras. Button taps and back presses go to the
 * presenter, which calls back into showNext, vibrate and close. close sets the result intent and
 * finishes the screen with a closing animation.
 */
package com.cyvizo.bike.android.screens.locking.ble

import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import checks.orFalse
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.locking.ble.LockingBleNavigator.LockingBlePresenter
import com.cyvizo.bike.android.screens.locking.ble.LockingBleNavigator.LockingBleScreen
import app.core2.createBackCallback
import app.ui.binding.ComposeSwitcherBinding
import app.donkey.state.TrackedState.StartableState
import app.dialogs.showAccessDeniedDialog
import app.view.ext.getIntentExtra
import app.view.ext.getVibrator
import app.view.ext.setThrottledClickListener
import locking.LockingPage
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class LockingBleView : LockingBleScreen() {

    override fun onInitialize(savedInstanceState: Bundle?) {

        // fetch inflated view to layout
        val binding = ComposeSwitcherBinding.inflate(layoutInflater)

        // fetch or create new instance of view model and init view with compose content and click listeners
        injectWith(
            binding = binding,
            presenter = getViewModel<LockingBlePresenter> {
                // If an extra is absent, the presenter gets -1 as the rental id and false for
                // availability.
                parametersOf(
                    getIntentExtra("RENTAL_ID", -1),
                    getIntentExtra("END_RENTAL_AVAILABLE", false)
                )
            },
            onLayoutBound = { bound -> with(bound) {
                composeView.setContent {
                    // While there is no presenter, the composition renders nothing instead of
                    // failing.
                    val scope = presenter ?: return@setContent
                    LockingPage(
                        pageState = scope.uiState,
                        closeClick = scope::onBackPressed
                    )
                }
                // Taps are ignored while the presenter is null, because the call is null-safe.
                continueRideBtn.setThrottledClickListener {
                    presenter?.onContinueRide()
                }
                syveFenBtn.setThrottledClickListener {
                    presenter?.onSyveFen()
                }
            } },
            state = savedInstanceState
        )
        // forward back presses to the presenter
        onBackPressedDispatcher.addCallback(this, createBackCallback {
            presenter?.onBackPressed()
        })
    }

    override fun finish() {
        super.finish()
        // The exit animation is set after finish, so the screen leaves with close_same_activity
        // rather than the default transition.
        overridePendingTransition(
            R.anim.activity_no_animation,
            R.anim.close_same_activity
        )
    }

    override fun resolveAppLink(link: StartableState) = Unit

    override fun onCancel() {
        // Dismissing the access-denied dialog closes the screen with result code 5, which the
        // launcher's onResult receives.
        showAccessDeniedDialog { close(5) }
    }

    override fun isSecondPageShown(): Boolean =
        binding?.switcher?.let { it.displayedChild != 0 }.orFalse()

    override fun showNext() = updateUi {
        switcher.showNext()
    }

    override fun close(resultCode: Int, toSyveFen: Boolean) {
        // The result intent carries toSyveFen under "TO_END_RENTAL", and the same closing
        // animation as finish is applied.
        setResult(
            resultCode,
            createNavigationIntent().withExtra(
                "TO_END_RENTAL" to toSyveFen
            )
        ).finishTransaction().overrideTransition(
            R.anim.activity_no_animation,
            R.anim.close_same_activity
        )
    }

    override fun vibrate() = updateUi {
        try {
            // VibrationEffect needs API 26 (O). Older devices use the duration-only vibrate call,
            // and both paths vibrate for 400 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val v = getVibrator()
                v?.vibrate(VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                val v = getVibrator()
                v?.vibrate(400)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
