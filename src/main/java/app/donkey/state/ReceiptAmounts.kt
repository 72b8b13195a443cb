/*
 * Computes receipt money amounts for rentals. Price, discount and theft insurance are summed over
 * rentals whose state is not cancelled, while reservation fees cover every rental with a
 * reservation. total combines them as price plus insurance minus discount plus reservation fees.
 */
package app.donkey.state

import bike.donkey.core.android.model.Pricing
import bike.donkey.core.android.model.Rental
import bike.donkey.core.model.TheftInsuranceType
import state.getRentalState
import checks.bigDecimalOrZero
import checks.minorUnitDigits
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Rental price of this booking for its paid minutes, taking its day deal into account.
 */
fun Rental.rentalPrice(): BigDecimal =
    hub?.pricing.priceForMinutes(paidMinutes, evleRix)

/**
 * Prices the paid minutes without passing evleRix, so the percentage applies to the plain minute
 * price; 25 percent of 8.00 gives 2.00. No discount gives zero.
 */
private fun Rental.discountAmount(): BigDecimal {
    return discount?.let { discount ->
        hub?.pricing
            .priceForMinutes(paidMinutes)
            .multiply(BigDecimal((discount.percentage / 100.0).toString()))
    }.bigDecimalOrZero()
}

fun List<Rental>.discountTotal(): BigDecimal {
    return this
        .filter { it.getRentalState() != Rental.State.CANCELLED }
        .map { it.discountAmount() }
        .sumAmounts()
}

fun List<Rental>.theftInsuranceTotal(): BigDecimal {
    return this
        .filter { it.getRentalState() != Rental.State.CANCELLED }
        .map {
            val hubPricing = it.hub?.pricing

            // Any other or missing type yields zero; each charge is rounded up to the currency's
            // minor digits before summing, so 1.231 in a two-digit currency becomes 1.24.
            when (hubPricing?.theftInsuranceType) {
                TheftInsuranceType.NORMAL -> it.dailyTheftInsurance(hubPricing)
                TheftInsuranceType.HOURLY -> it.hourlyTheftInsurance(hubPricing)
                else -> BigDecimal.ZERO
            }
                .setScale(hubPricing?.currency.minorUnitDigits(), RoundingMode.CEILING)
        }
        .sumAmounts()
}

/**
 * Charges per started day of insured minutes: 1441 minutes counts as 2 days. Zero without
 * insurance or with a rate that is not positive.
 */
private fun Rental.dailyTheftInsurance(hubPricing: Pricing?): BigDecimal =
    hubPricing?.theftInsurance
        ?.takeIf { theftInsurance && it > BigDecimal.ZERO }
        ?.let { it.multiply(BigDecimal(Math.ceil(theftInsuranceMinutes / 1440.0).toString())) }
        .bigDecimalOrZero()

/**
 * Charges per started hour of elapsed minutes: 61 minutes at 1.50 gives 2 × 1.50 = 3.0.
 */
private fun Rental.hourlyTheftInsurance(hubPricing: Pricing?): BigDecimal =
    hubPricing?.theftInsuranceHourPrice
        ?.takeIf { theftInsurance }
        ?.let { BigDecimal((Math.ceil(elapsedMinutes / 60.0) * it.toDouble()).toString()) }
        .bigDecimalOrZero()

fun List<Rental>.reservationFeeTotal(): BigDecimal {
    return this
        .mapNotNull { it.hub?.pricing?.reservation?.fee.takeIf { _ -> it.reservation } }
        .sumAmounts()
}

fun List<Rental>.rentalTotal(): BigDecimal {
    return this
        .filter { it.getRentalState() != Rental.State.CANCELLED }
        .map { it.rentalPrice() }
        .sumAmounts()
}

fun List<Rental>.total(): BigDecimal =
    rentalTotal()
        .add(theftInsuranceTotal())
        .subtract(discountTotal())
        .add(reservationFeeTotal())

/**
 * An empty list sums to zero.
 */
private fun Iterable<BigDecimal>.sumAmounts(): BigDecimal =
    fold(BigDecimal.ZERO) { acc, amount -> acc.add(amount) }
