/*
 * Prepares the breakdown of what a user must pay before topping up their wallet. startTopUp marks
 * the state LOADING, asks the wallet repository for a challenge, and treats a TopUpRequiredError
 * as the expected outcome because it carries the TopUpDetails. buildUiModel turns those details
 * into priced items: debt, minimum funds, subscription, then booking items. It subtracts the
 * current balance across them and publishes the model with its sum, or EMPTY when no details
 * arrive.
 */
package com.cyvizo.bike.android.screens.addfunds

import analytics.AnalyticsTrackers
import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import errors.ErrorHandler
import bike.donkey.core.android.model.Booking
import bike.donkey.core.android.model.extensions.forCheck
import bike.donkey.core.android.networking.errors.TopUpDetails
import bike.donkey.core.android.networking.errors.TopUpRequiredError
import checks.bigDecimalOrZero
import checks.toBigDecimal
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import coroutines.delay.runAfterDelay
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import resources.StringResolver
import app.rental4.BookingRepository
import app.rental4.ProductState
import app.rental4.UserRepository
import app.rental4.WalletRepository
import app.donkey.state.quantifiedName
import java.math.BigDecimal

/**
 * State starts as a default TopUpDetailsUiModel and is replaced wholesale once details are built.
 */
class TopUpViewModel(
    private val wallet: WalletRepository,
    private val product: ProductState,
    private val booking: BookingRepository,
    private val strings: StringResolver,
    private val user: UserRepository,
    private val errorHandler: ErrorHandler,
    private val tracking: AnalyticsTrackers
) : BaseViewModel<TopUpDetailsUiModel>(TopUpDetailsUiModel()) {

    /**
     * Each of the three booking amounts becomes an item only when it is above zero, so a booking
     * with nothing due yields an empty list.
     */
    private fun TopUpDetails.Booking.bookingItems(booking: Booking): List<TopUpDetailsUiModel.Item> {
        val vehicleNames = booking.vehicleType.quantifiedName(booking.numberOfVehicles)
        val quantity = "${booking.numberOfVehicles}"
        val dealAmount = dayDeals?.takeIf { it > 0.toBigDecimal() }
        val dealItem = dealAmount?.let {
            TopUpDetailsUiModel.Item(
                "${booking.evleRix?.name ?: strings[2131953244]} ($quantity $vehicleNames)",
                it
            )
        }

        val insuranceAmount = insurance?.takeIf { it > 0.toBigDecimal() }
        val insuranceBig = insuranceAmount?.let {
            TopUpDetailsUiModel.Item(
                strings.format(2131952648, quantity, vehicleNames),
                it
            )
        }

        val reservationAmount = reservation?.takeIf { it > 0.toBigDecimal() }
        val reservationItem = reservationAmount?.let {
            TopUpDetailsUiModel.Item(
                strings.format(2131953386, quantity, vehicleNames),
                it
            )
        }

        return listOfNotNull(dealItem, insuranceBig, reservationItem)
    }

    private suspend fun TopUpDetails.buildUiModel(withMinFunds: Boolean): TopUpDetailsUiModel {
        // A missing debt is treated as zero, so the ongoing-booking amount alone can still produce
        // a debt item.
        val debtItem = (debt ?: TopUpDetails.Debt(total = 0.toBigDecimal(), items = emptyList())).let {
            it.copy(total = it.total + ongoingBooking.bigDecimalOrZero())
        }.takeIf { it.total > 0.toBigDecimal() }?.let { debt ->
            TopUpDetailsUiModel.Item(
                label = strings[2131951731],
                price = debt.total,
                hint = debt.items
                    .groupBy { it.reason }
                    .mapValues { (_, value) -> value.size }
                    .entries.joinToString("\n") { (reason, amount) ->
                        "$amount x $reason"
                    }
            )
        }
        // Minimum funds are listed only when the caller asked for them and the amount is positive.
        val minFundsItem = minFunds?.takeIf {
            it > 0.toBigDecimal() && withMinFunds
        }?.let { amount ->
            TopUpDetailsUiModel.Item(
                label = strings[2131951732],
                price = amount
            )
        }
        val subscriptionItem = subscription?.let { subscription ->
            TopUpDetailsUiModel.Item(
                label = strings[2131951730],
                price = subscription.total
            )
        }
        // Booking items need both an active booking in product state and a booking section in the
        // details.
        val bookingItems = product.booking?.let { activeBooking ->
            this.booking?.bookingItems(activeBooking)
        }.orEmpty()
        // The balance covers the items in order; each item keeps only the part it leaves uncovered.
        var rest = balance.coerceAtLeast(0.toBigDecimal())
        val items = listOfNotNull(debtItem, minFundsItem, subscriptionItem)
            .plus(bookingItems)
            .map { item ->
                val left = item.price - rest
                rest = left.coerceAtMost(0.toBigDecimal()).negate()
                item.copy(price = left)
            }
            .filter { it.price > 0.toBigDecimal() }

        // Total and currency come from separate wallet loads.
        val walletTotal = wallet.loadWalletWithDebt(true).total
        val currency = wallet.loadWalletWithDebt(true).currency
        return TopUpDetailsUiModel(
            items,
            currency,
            walletTotal,
            items.fold(BigDecimal.valueOf(0L)) { total, item -> total + item.price },
            TopUpDetailsUiModel.TopUpState.LOADED
        )
    }

    fun startTopUp(withMinFunds: Boolean, paymentType: PaymentType?): Job = viewModelScope.launch {
        // Analytics runs in its own coroutine so tracking does not hold up loading.
        viewModelScope.launch { tracking.settingsTracker.showWalletTopUpDetailsView(wallet.loadWalletWithDebt(), paymentType) }
        stateFlow.update { it.copy(state = TopUpDetailsUiModel.TopUpState.LOADING) }
        val details: TopUpDetails? = runAfterDelay {
            // The third argument is the inverse of withMinFunds.
            val result = wallet.requestChallenge(
                product.booking?.forCheck(user.getUser()?.email),
                product.membershipPlan,
                withMinFunds.not()
            )
            result.onFailure { error ->
                if (error !is TopUpRequiredError) {
                    errorHandler(error)
                }
            }
            (result.exceptionOrNull() as? TopUpRequiredError)?.topUpDetails
        }
        // A built model replaces the whole state; otherwise only the state flag changes.
        stateFlow.update { state ->
            details?.buildUiModel(withMinFunds) ?: state.copy(state = TopUpDetailsUiModel.TopUpState.EMPTY)
        }
    }
}
