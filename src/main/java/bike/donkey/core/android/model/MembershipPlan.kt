/*
 * Membership plan stored by Realm. Its interval, currency, price and provider are kept as raw
 * strings and parsed into typed values each time they are read. Both constructors end in the one
 * full constructor. The no-arg form gives id -1 with every other default. The companion holds the
 * stored field names as strings for building queries, plus a shared EMPTY plan. The nested
 * Interval enum maps each stored interval string to its string resources.
 */
package bike.donkey.core.android.model

import androidx.annotation.StringRes
import bike.donkey.core.R
import bike.donkey.core.model.MembershipProvider
import bike.donkey.core.model.MembershipProvider.Companion.asMembershipProvider
import bike.donkey.core.model.Product
import checks.orZero
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required
import java.util.Currency

open class MembershipPlan : RealmObject, Product {
    /**
     * Primary key; a plan built with the no-arg constructor, EMPTY included, has id -1.
     */
    @PrimaryKey
    var id: Int

    var name: String?

    var shortDescription: String?

    var fullDescription: String?

    @Index
    var intervalEntry: String?

    var currencyCode: String?

    var priceValue: String?

    var exclusive: Boolean

    var footnote: String?

    var referenceCode: String?

    var items: RealmList<MembershipPlanItem>

    var paymentOptions: RealmList<MembershipPaymentOption>

    /**
     * Kept private and indexed; read only through provider, which turns the raw string into a
     * MembershipProvider.
     */
    @Index
    private var providerEntry: String?

    @Required
    var accountIds: RealmList<Int>

    var account: MembershipPlanAccount?

    var isPreselected: Boolean

    constructor() : this(-1)

    constructor(
        id: Int,
        name: String? = null,
        shortDescription: String? = null,
        fullDescription: String? = null,
        intervalEntry: String? = null,
        currencyCode: String? = null,
        priceValue: String? = null,
        exclusive: Boolean = false,
        footnote: String? = null,
        referenceCode: String? = null,
        items: RealmList<MembershipPlanItem> = RealmList(),
        paymentOptions: RealmList<MembershipPaymentOption> = RealmList(),
        providerEntry: String? = null,
        accountIds: RealmList<Int> = RealmList(),
        account: MembershipPlanAccount? = null,
        isPreselected: Boolean = false
    ) {
        this.id = id
        this.name = name
        this.shortDescription = shortDescription
        this.fullDescription = fullDescription
        this.intervalEntry = intervalEntry
        this.currencyCode = currencyCode
        this.priceValue = priceValue
        this.exclusive = exclusive
        this.footnote = footnote
        this.referenceCode = referenceCode
        this.items = items
        this.paymentOptions = paymentOptions
        this.providerEntry = providerEntry
        this.accountIds = accountIds
        this.account = account
        this.isPreselected = isPreselected
    }

    /**
     * True only with two or more options; with zero or one there is nothing for the user to
     * choose.
     */
    val canSelectPaymentOption: Boolean
        get() = paymentOptions.size > 1

    /**
     * Currency.getInstance throws for a null or unknown code, and the catch turns that into null.
     * For example "EUR" gives the euro, while null or "XX" gives null.
     */
    val currency get() = try {
        Currency.getInstance(currencyCode)
    } catch (e: Throwable) {
        null
    }

    /**
     * Gives null when intervalEntry is null or matches no entry, for example "week"; callers can
     * pass the result to Interval.orDefault to fall back to MONTH.
     */
    val interval get() = Interval.asInterval(intervalEntry)

    /**
     * "9.99" gives 9.99; a null or unparsable string such as "abc" becomes null from
     * toBigDecimalOrNull and then goes through orZero.
     */
    val price get() = priceValue?.toBigDecimalOrNull().orZero()

    val provider
        get() = providerEntry.asMembershipProvider()

    /**
     * Ignored by Realm, so this choice lives only on this instance and is never stored with the
     * plan.
     */
    @Ignore
    var selectedPaymentOption: MembershipPaymentOption? = null

    companion object {
        @Ignore
        const val ID_FIELD = "id"

        @Ignore
        const val NAME_FIELD = "name"

        @Ignore
        const val SHORT_DESCRIPTION_FIELD = "shortDescription"

        @Ignore
        const val FULL_DESCRIPTION_FIELD = "fullDescription"

        @Ignore
        const val PRICE_VALUE_FIELD = "priceValue"

        @Ignore
        const val PRICE_FORMATTED_FIELD = "priceFormatted"

        @Ignore
        const val INTERVAL_ENTRY_FIELD = "intervalEntry"

        @Ignore
        const val DEFAULT_FIELD = "isPreselected"

        @Ignore
        const val CURRENCY_CODE_FIELD = "currencyCode"

        @Ignore
        const val EXCLUSIVE_FIELD = "exclusive"

        @Ignore
        const val FOOTNOTE_FIELD = "footnote"

        @Ignore
        const val REFERENCE_CODE_FIELD = "referenceCode"

        @Ignore
        const val ITEMS_FIELD = "items"

        @Ignore
        const val PAYMENT_OPTIONS_FIELD = "paymentOptions"

        @Ignore
        const val ACCOUNT_IDS_FIELD = "accountIds"

        @Ignore
        const val ACCOUNT_FIELD = "account"

        @Ignore
        const val PROVIDER_FIELD = "providerEntry"

        /**
         * One shared placeholder with id -1 and all defaults.
         */
        @Ignore
        val EMPTY = MembershipPlan()
    }

    /**
     * entry is the string stored in intervalEntry; the three resource ids give the switch label,
     * the price label and the per-interval suffix.
     */
    enum class Interval(val entry: String, @StringRes val resId: Int, @StringRes val priceResId: Int, @StringRes val suffixResId: Int) {
        MONTH("month", R.string.membership_intervals_switch_monthly, R.string.membership_label_monthly_price, R.string.membership_interval_per_month),
        YEAR("year", R.string.membership_intervals_switch_annual, R.string.membership_label_annual_price, R.string.membership_interval_per_year);

        companion object {
            @Ignore
            private val DEFAULT = MONTH

            /**
             * Lookup from stored string to constant, for example "year" gives YEAR; it is built
             * once from values().
             */
            @Ignore
            private val map = values().associateBy(Interval::entry)

            fun asInterval(entry: String?) = entry?.let { map[it] }

            /**
             * Non-null input is returned unchanged; null becomes MONTH.
             */
            fun orDefault(it: Interval?) = it ?: DEFAULT
        }
    }
}
