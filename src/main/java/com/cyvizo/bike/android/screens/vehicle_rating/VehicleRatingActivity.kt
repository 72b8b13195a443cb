/*
 * Runs the post-rental vehicle rating screen. A presenter built from the RENTAL_ID extra receives
 * star changes and Continue taps, then drives the screen back through showNextView, showError,
 * setTitleImage, finishRating or openVehicleProblem. The screen ends either by returning RESULT_OK
 * or by handing over to VehicleProblemActivity.
 */
package com.cyvizo.bike.android.screens.vehicle_rating

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.ViewSwitcher
import app.view.ext.debounceClick
import app.view.ext.extra
import bike.donkey.model.RentalAction
import bike.donkey.views.extensions.onRatingChanged
import bike.donkey.views.showDialog
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.vehicle_problem.VehicleProblemActivity
import com.google.android.material.button.MaterialButton
import m.b.b.i.b_2

class VehicleRatingActivity : BaseVehicleRatingActivity() {

    override fun initialize(savedInstanceState: Bundle?) {
        setUp(R.layout.activity_vehicle_rating, getPresenter(null, VehicleRatingPresenter::class) {
            // A missing RENTAL_ID extra yields -1 instead of failing here.
            b_2.b(extra("RENTAL_ID", -1))
        }, {
            findViewById<RatingBar>(R.id.ratingBar).onRatingChanged {
                // presenter is nullable, so rating changes and taps made while it is absent are
                // dropped.
                presenter?.setRating(it)
            }
            findViewById<MaterialButton>(R.id.continueBtn).debounceClick {
                presenter?.onContinueClicked()
            }

        }, true, savedInstanceState)
    }

    override fun showError(message: String?) {
        showDialog(getString(bike.donkey.model.R.string.error), message)
        // Going back to the first child undoes showNextView, so the earlier view returns behind
        // the error dialog.
        findViewById<ViewSwitcher>(R.id.flipper).displayedChild = 0
    }

    override fun showNextView() {
        findViewById<ViewSwitcher>(R.id.flipper).displayedChild = 1
    }

    override fun finishRating() {
        setResultIntent(getLaunchIntent(), RESULT_OK)
            .close()
            .applyTransition(bike.donkey.model.R.anim.hold, bike.donkey.model.R.anim.slide_out_to_bottom)
    }

    override fun openVehicleProblem(rentalId: Int) {
        // FLAG_ACTIVITY_FORWARD_RESULT passes the problem screen's result to whichever activity
        // started this one. close() then removes this screen, so it does not reappear when the
        // problem screen ends.
        to(VehicleProblemActivity::class)
            .withExtra("RENTAL_ID" to rentalId)
            .withExtra("PROCESS" to RentalAction.RATE_VEHICLE.entry)
            .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            .launch()
            .close()
            .applyTransition(bike.donkey.model.R.anim.slide_in_from_bottom, bike.donkey.model.R.anim.hold)
    }

    override fun setTitleImage(image: Int) {
        findViewById<ImageView>(R.id.titleImg).setImageResource(image)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the VEHICLE_PROBLEM_SUBMITTED request code is acted on; other results stop after
        // the superclass call.
        when (requestCode) {
            VEHICLE_PROBLEM_SUBMITTED -> {
                presenter?.onVehicleProblemResult()
            }
        }
    }

    private companion object {
        const val VEHICLE_PROBLEM_SUBMITTED = 5
    }
}
