package app.membership.plan

import app.donkey.state.priceAfterDiscount
import app.donkey.state.yearlyDiscountFormatted
import app.view.ext.formatAmount
import app.view.ext.getStringOrEmpty
import bike.donkey.core.android.model.MembershipPaymentOption
import bike.donkey.core.android.model.MembershipPlan
import com.cyvizo.bike.android.R
import java.math.BigDecimal
import java.util.Currency

/**
 * One row of the plan's payment-option picker: the option's price for the plan's interval, its
 * tag, what it adds (initial fee) and whether it is the plan's selected option.
 */
data class PaymentOption(
    val uuid: String,
    val name: String,
    val tag: String?,
    val features: List<String>,
    val price: BigDecimal,
    val currency: Currency?,
    val period: MembershipPlan.Interval,
    val description: String?,
    val isSelected: Boolean,
)

/**
 * The yearly-discount option is named as the annual billing and priced after its discount; the
 * others as the monthly billing at the plan's price. An option without a uuid is keyed by its
 * position in the picker.
 */
fun MembershipPaymentOption.toPaymentOption(index: Int, plan: MembershipPlan): PaymentOption {
    val isYearly = type == MembershipPaymentOption.Type.YEARLY_DISCOUNT
    return PaymentOption(
        uuid = uuid ?: index.toString(),
        name = getStringOrEmpty(if (isYearly) R.string.membership_intervals_switch_annual else R.string.membership_intervals_switch_monthly),
        tag = tag,
        features = listOfNotNull(initialFee?.let { formatAmount(it, plan.currency) }),
        price = plan.priceAfterDiscount(if (isYearly) yearlyDiscount else null),
        currency = plan.currency,
        period = MembershipPlan.Interval.orDefault(plan.interval),
        description = if (isYearly) "-${yearlyDiscountFormatted()}%" else null,
        isSelected = uuid != null && uuid == plan.selectedPaymentOption?.uuid,
    )
}
