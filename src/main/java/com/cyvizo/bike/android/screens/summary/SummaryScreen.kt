/*
 * Defines the contract between the summary activity and its presenter. The abstract view renders
 * BigDecimal amounts with a nullable Currency, and the abstract presenter adds back and dismiss
 * hooks. A Navigator extension starts the screen. Both classes are nested here so the presenter
 * and the view are typed against each other.
 */
package com.cyvizo.bike.android.screens.summary

import adapters.SummaryAdapter
import androidx.core.app.ActivityOptionsCompat
import bike.donkey.core.android.model.VehicleType
import app.core2.Navigator
import app.core2.ActivityContext
import app.ui.binding.CardListBinding
import mvp.BaseDeepLinkActivity
import mvp.BaseScreenFragment
import java.math.BigDecimal
import java.util.Currency

object SummaryScreen {

    private const val SCREEN_NAME = "summary"

    /**
     * A deep-link-capable activity bound to CardListBinding; each show method draws one summary
     * row.
     */
    abstract class SummaryScreenView :
        BaseDeepLinkActivity<SummaryScreenView, SummaryPresenterBase, CardListBinding>(),
        ActivityContext {
        abstract fun setAdapter(adapter: SummaryAdapter)

        abstract fun showDiscount(percentage: Int, price: BigDecimal, currency: Currency?)

        abstract fun showReservation(
            numberOfVehicles: Int,
            vehicleType: VehicleType,
            price: BigDecimal,
            currency: Currency?,
        )

        abstract fun showTheftInsurance(
            numberOfVehicles: Int,
            vehicleType: VehicleType,
            price: BigDecimal,
            currency: Currency?,
        )

        abstract fun showSubtotalAmount(subtotal: BigDecimal, currency: Currency?)

        abstract fun showTotal(total: BigDecimal, currency: Currency?)

        /**
         * The result code defaults to null, and the presenter's back handling never passes one.
         */
        abstract fun back(resultCode: Int? = null)
    }

    /**
     * A presenter that lives as a BaseScreenFragment and is typed to this view.
     */
    abstract class SummaryPresenterBase :
        BaseScreenFragment<SummaryScreenView>() {
        abstract fun onDismiss()

        abstract fun onBackPressed()
    }

    /**
     * Starts SummaryView with the given activity options, through the navigator's callback-aware
     * start.
     */
    fun Navigator.showSummary(options: ActivityOptionsCompat) {
        intentTo(SummaryView::class).startActivityWithCallbacks(
            withOptions = options,
        )
    }
}
