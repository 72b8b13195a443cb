/*
 * Displays a price summary driven by a presenter obtained from Koin. The presenter calls the show
 * methods to fill in the line items, discount, insurance, subtotal and total, and calls
 * onSummaryResult when the screen should close. Entry uses a postponed shared-element transition
 * that starts only once showAdapter has attached the list; the content then appears after a 400 ms
 * delay. Closing reverses this by hiding the content first and finishing after the same delay.
 * Back presses, the close button and taps on the background all go to the presenter.
 */
package com.cyvizo.bike.android.screens.summary

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.view.ext.dimensionPixelSize
import app.view.ext.formatPrice
import bike.donkey.core.extensions.localizedFormat
import bike.donkey.core.extensions.onClick
import bike.donkey.model.VehicleType
import bike.donkey.views.showErrorAlert
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.extensions.pluralName
import com.google.android.material.card.MaterialCardView
import org.koin.android.ext.android.get
import java.math.BigDecimal
import java.util.Currency

class SummaryActivity : BaseActivity() {

    /**
     * Pushes the summary card down so that its top margin equals the value from topInset plus the
     * divider height; for example, 24 px plus 8 px gives 32 px. The insets are returned unchanged,
     * so other views still receive them.
     */
    private fun SummaryActivity.installInsetsListener() = findViewById<CoordinatorLayout>(R.id.backgroundLayout).setOnApplyWindowInsetsListener { _, insets ->
        (findViewById<MaterialCardView>(R.id.summaryCard).layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            topMargin = topInset(insets) + dimensionPixelSize(bike.donkey.model.R.dimen.contentDivider_height)
        }
        insets
    }

    private fun SummaryActivity.configureTransitions() {
        val interpolator = AccelerateDecelerateInterpolator()
        // The enter and exit shared-element transitions both last 200 ms and use the same
        // accelerate-decelerate curve.
        window.sharedElementEnterTransition.setInterpolator(interpolator).duration = 200
        window.sharedElementExitTransition.setInterpolator(interpolator).duration = 200
    }

    private fun finishWithResult(activity: SummaryActivity, resultCode: Int?) {
        // A null result code is reported as RESULT_CANCELED.
        activity.setResult(resultCode ?: Activity.RESULT_CANCELED)
        activity.finishAfterTransition()
    }

    private fun SummaryActivity.startEnterAnimation() {
        startPostponedEnterTransition()
        // The content is revealed 400 ms after the transition starts, which is well after the 200
        // ms shared-element motion set in configureTransitions.
        findViewById<ConstraintLayout>(R.id.summaryContent).postDelayed({ showSummaryContent() }, 400)
    }

    private fun showSummaryContent() {
        findViewById<ConstraintLayout>(R.id.summaryContent)?.visibility = View.VISIBLE
    }

    override fun onSummaryResult(resultCode: Int?) {
        // The content is hidden first, and finishing waits 400 ms, so the exit transition runs
        // with the card emptied.
        findViewById<ConstraintLayout>(R.id.summaryContent).visibility = View.INVISIBLE
        val activity = this
        findViewById<ConstraintLayout>(R.id.summaryContent).postDelayed({ finishWithResult(activity, resultCode) }, 400)
    }

    @SuppressLint("SetTextI18n")
    override fun showDiscount(percentage: Int, price: BigDecimal, currency: Currency?) {
        findViewById<TextView>(R.id.discountLabel).text = getString(bike.donkey.model.R.string.discount_x_percentage, percentage.toString())
        // The discount is shown as a negative amount by putting "- " in front of the formatted
        // price.
        findViewById<TextView>(R.id.discountValue).text = "- ${price.formatPrice(currency)}"
        findViewById<TextView>(R.id.discountLabel).visibility = View.VISIBLE
        findViewById<TextView>(R.id.discountValue).visibility = View.VISIBLE
    }

    override fun showInsurance(numberOfVehicles: Int, vehicleType: VehicleType, price: BigDecimal, currency: Currency?) {
        findViewById<TextView>(R.id.insuranceLabel).text = bike.donkey.model.R.string.insurance_x_vehicles.localizedFormat(numberOfVehicles.toString(), vehicleType.pluralName(numberOfVehicles))
        findViewById<TextView>(R.id.insuranceValue).text = price.formatPrice(currency)
        findViewById<TextView>(R.id.insuranceLabel).visibility = View.VISIBLE
        findViewById<TextView>(R.id.insuranceValue).visibility = View.VISIBLE
    }

    override fun showSubtotal(subtotal: BigDecimal, currency: Currency?) {
        findViewById<TextView>(R.id.subtotalValue).text = subtotal.formatPrice(currency)
        // The extras block becomes visible only once a subtotal has been shown.
        findViewById<ConstraintLayout>(R.id.extrasLayout).visibility = View.VISIBLE
    }

    override fun showAdapter(adapter: SummaryAdapter) {
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        val activity = this
        // Posting defers the start of the enter transition until the recycler has had a chance to
        // lay out the new adapter. Nothing else in this class starts the transition postponed in
        // initScreen.
        findViewById<RecyclerView>(R.id.recycler).post { activity.startEnterAnimation() }
    }

    override fun showTotal(total: BigDecimal, currency: Currency?) {
        findViewById<TextView>(R.id.totalValue).text = total.formatPrice(currency)
    }

    override fun showErrorDialog() {
        showErrorAlert {
            navigate(5)
        }
    }

    public override fun initScreen(savedInstanceState: Bundle?) {
        setUpScreen(R.layout.activity_summary, get<SummaryPresenter>(), {
            installInsetsListener()

            configureTransitions()

            // The transition is held until showAdapter runs startEnterAnimation, so the shared
            // element does not animate into an empty list.
            postponeEnterTransition()

            findViewById<ImageButton>(R.id.infoBtn).onClick {
                presenter?.onInfoClicked()
            }

            findViewById<ImageButton>(R.id.closeBtn).onClick {
                presenter?.onCloseClicked()
            }

            // A tap on the background layout is treated the same as a tap on the close button.
            findViewById<CoordinatorLayout>(R.id.backgroundLayout).onClick {
                presenter?.onCloseClicked()
            }
        }, savedInstanceState = savedInstanceState)
    }

    override fun onBackPressed() {
        // Back is routed to the presenter instead of finishing directly, so the presenter decides
        // how the screen closes; when presenter is null, back does nothing.
        presenter?.onCloseClicked()
    }

}
