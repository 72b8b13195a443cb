/*
 * Hosts a verification fragment built from the AuthVerification extra and turns its view callbacks
 * into activity results. Setup sets a scrolling title, wires the first home button found in the
 * layout to back, then places VerificationFragment in the container. Continue and free ride both
 * finish with result code 4, and back finishes with RESULT_CANCELED. All three exit through
 * finishWithResult, so they share one slide-out animation.
 */
package com.cyvizo.bike.android.screens.login_verification

import android.os.Bundle
import android.widget.ImageButton
import app.view.ext.clicks
import bike.donkey.core.extensions.getExtra
import bike.donkey.core.extensions.resString
import bike.donkey.model.AuthVerification
import bike.donkey.model.ContactUsEntryPoint
import bike.donkey.mvp.navigation.intentFor
import bike.donkey.mvp.navigation.startScreen
import bike.donkey.views.extensions.setupScrollingTitle
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.base.BaseActivity
import com.cyvizo.bike.android.screens.free_ride.FreeRideActivity
import kotlinx.android.synthetic.main.activity_login_verification.*

class LoginVerificationActivity : BaseActivity(), LoginVerificationView {

    override fun onCreateContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_login_verification)

        setupScrollingTitle(
            title = resString(R.string.login_verification_title),
            titleView = titleLabel,
            scrollView = scroll
        )
        (
                findViewById<ImageButton>(bike.donkey.views.R.id.closeHomeBtn)
                        ?: findViewById<ImageButton>(bike.donkey.views.R.id.backHomeBtn)
                        ?: findViewById<ImageButton>(bike.donkey.views.R.id.backHomeLightBtn)
                )?.clicks {
                // Only the first of the close, back or light back buttons found gets this
                // listener; if none exists, no listener is set.
                onBackPressed()
            }
        // The extra is force-cast, so a missing or differently typed extra throws here; replace
        // swaps out any fragment already in the container.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                VerificationFragment.newInstance(
                    getExtra("AUTH_VERIFICATION") as AuthVerification
                )
            )
            .commit()
    }

    override fun onCancel() {}

    override fun onContinue(proceed: Boolean) = finishWithResult(4)

    override fun showContactUs(entryPoint: ContactUsEntryPoint) =
        super<LoginVerificationView>.showContactUs(entryPoint)

    override fun openFreeRide() {
        finishWithResult(4)

        startScreen(intentFor(FreeRideActivity::class))
            .attachTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
    }

    // Super is not called, so back always ends the screen with RESULT_CANCELED.
    override fun onBackPressed() = finishWithResult(RESULT_CANCELED)

    // setResult must come before finish for the caller to receive the code, and
    // overridePendingTransition right after finish swaps in the slide animations.
    private fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
    }

}
