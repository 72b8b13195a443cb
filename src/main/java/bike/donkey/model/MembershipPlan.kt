package bike.donkey.model

import checks.orDefault
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import java.math.BigDecimal
import java.util.Currency

/**
 * Defines a membership plan.
 *
 * @param id a plan id.
 * @param name a plan name.
 * @param shortDescription a plan short description.
 * @param fullDescription a plan full description.
 * @param intervalEntry a plan interval.
 * @param currencyCode a plan price currency code.
 * @param priceValue a plan price raw value.
 * @param priceFormatted a plan price value, formatted for display.
 * @param items a plan items.
 */
open class MembershipPlan(id: Int = -1,
                          name: String? = null,
                          shortDescription: String? = null,
                          fullDescription: String? = null,
                          intervalEntry: String? = null,
                          currencyCode: String? = null,
                          priceValue: String? = null,
                          priceFormatted: String? = null,
                          exclusive: Boolean = false,
                          footnote: String? = null,
                          items: RealmList<MembershipPlanItem> = RealmList()) : RealmObject(),
        Product {

    /**
     * These hold the Kotlin property names used for stored fields, not the JSON keys. For example,
     * PRICE_VALUE_FIELD is "priceValue", while the JSON key is "price".
     */
    companion object {
        const val ID_FIELD = "id"
        const val NAME_FIELD = "name"
        const val SHORT_DESCRIPTION_FIELD = "shortDescription"
        const val FULL_DESCRIPTION_FIELD = "fullDescription"
        const val INTERVAL_ENTRY_FIELD = "intervalEntry"
        const val CURRENCY_CODE_FIELD = "currencyCode"
        const val PRICE_VALUE_FIELD = "priceValue"
        const val PRICE_FORMATTED_FIELD = "priceFormatted"
        const val EXCLUSIVE_FIELD = "exclusive"
        const val FOOTNOTE_FIELD = "footnote"
        const val ITEMS_FIELD = "items"

        /**
         * An instance built purely from defaults: id -1, null strings, exclusive false and an
         * empty item list.
         */
        val EMPTY = MembershipPlan()
    }

    /**
     * A plan interval.
     *
     * @param entry a plan interval entry.
     */
    enum class Interval(val entry: String) {
        MONTH("month"),
        YEAR("year");

        companion object {
            private val map = values().associateBy(Interval::entry)

            /**
             * Null or unrecognised entries resolve to DEFAULT rather than failing. For example,
             * "year" gives YEAR, while "week" or null gives MONTH.
             */
            fun fromEntry(entry: String?) = map[entry] ?: DEFAULT

            /**
             * Read only when fromEntry is called, which happens after the companion is
             * initialised, so declaring it after fromEntry is fine.
             */
            val DEFAULT = MONTH
        }
    }

    /**
     * -1 stays when the JSON has no id.
     */
    @SerializedName("id")
    private var id: Int = id
    @SerializedName("name")
    private var name: String? = name
    @SerializedName("short_description")
    private var shortDescription: String? = shortDescription
    /**
     * Gson also fills this field from a "description" key, so either key populates it.
     */
    @SerializedName(value = "full_description", alternate = ["description"])
    private var fullDescription: String? = fullDescription
    /**
     * Kept as the raw string; getInterval maps it to an Interval, falling back to MONTH.
     */
    @SerializedName("interval")
    private var intervalEntry: String? = intervalEntry
    /**
     * getCurrency passes this to Currency.getInstance, which needs a non-null ISO 4217 code such
     * as "EUR" and throws otherwise.
     */
    @SerializedName("currency")
    private var currencyCode: String? = currencyCode
    /**
     * getPrice parses this with BigDecimal(String), using "0" as the orDefault fallback. For
     * example, "9.99" gives 9.99, while text that is not a decimal number throws
     * NumberFormatException.
     */
    @SerializedName("price")
    private var priceValue: String? = priceValue
    /**
     * Display text only; getPrice never reads it, so it can differ from priceValue.
     */
    @SerializedName("formatted_price")
    private var priceFormatted: String? = priceFormatted
    /**
     * false when the JSON omits the key.
     */
    @SerializedName("exclusive")
    private var exclusive: Boolean = exclusive
    @SerializedName("footnote")
    private var footnote: String? = footnote
    /**
     * Defaults to an empty RealmList, so items is never null when built through the constructor.
     */
    @SerializedName("plan_items")
    private var items: RealmList<MembershipPlanItem> = items

    /**
     * Returns a plan id.
     *
     * @return a plan id.
     */
    fun getId(): Int = id

    /**
     * Assigns a plan id.
     *
     * @param id the plan id.
     */
    fun setId(id: Int) {
        this.id = id
    }

    /**
     * Returns a plan name.
     *
     * @return a plan name.
     */
    fun getName() = name

    /**
     * Assigns a plan name.
     *
     * @param name a plan name.
     */
    fun setName(name: String?) {
        this.name = name
    }

    /**
     * Returns a plan short description.
     *
     * @return a plan short description.
     */
    fun getShortDescription() = shortDescription

    /**
     * Assigns a plan short descrition.
     *
     * @param shortDescription a plan short description.
     */
    fun setShortDescription(shortDescription: String?) {
        this.shortDescription = shortDescription
    }

    /**
     * Returns a plan full description.
     *
     * @return a plan full description.
     */
    fun getFullDescription() = fullDescription

    /**
     * Assigns a plan full descrition.
     *
     * @param fullDescription a plan full description.
     */
    fun setFullDescription(fullDescription: String?) {
        this.fullDescription = fullDescription
    }

    /**
     * Returns a plan interval.
     *
     * @return a plan interval.
     */
    fun getInterval() = Interval.fromEntry(intervalEntry)

    /**
     * Returns a plan interval entry.
     *
     * @return a plan interval entry.
     */
    fun getIntervalEntry() = intervalEntry

    /**
     * Assigns a plan interval entry.
     *
     * @param intervalEntry the plan interval entry.
     */
    fun setIntervalEntry(intervalEntry: String?) {
        this.intervalEntry = intervalEntry
    }

    /**
     * Returns a plan price.
     *
     * @return a plan price.
     **/
    fun getPrice(): BigDecimal = (priceValue ?: BigDecimal.ZERO.toPlainString())
            .let { BigDecimal(it) }

    /**
     * Returns a plan price raw value.
     *
     * @return a plan price raw value.
     *
     * @see [getPrice]
     */
    fun getPriceValue() = priceValue

    /**
     * Assigns a plan price raw value.
     *
     * @param priceValue a plan price raw value.
     */
    fun setPriceValue(priceValue: String?) {
        this.priceValue = priceValue
    }

    /**
     * Returns a plan price formatted value.
     *
     * @return a plan price formatted value.
     */
    fun getPriceFormatted() = priceFormatted

    /**
     * Assigns a plan price formatted value.
     *
     * @param priceFormatted a plan price formatted value.
     */
    fun setPriceFormatted(priceFormatted: String?) {
        this.priceFormatted = priceFormatted
    }

    /**
     * Returns a plan price currency.
     *
     * @return a plan price currency.
     */
    fun getCurrency(): Currency? = currencyCode?.let { Currency.getInstance(it) }

    /**
     * Returns a plan price currency code.
     *
     * @return a plan price currency code.
     */
    fun getCurrencyCode() = currencyCode

    /**
     * Assigns a plan price currency code.
     *
     * @param currencyCode a plan price currency code.
     */
    fun setCurrencyCode(currencyCode: String?) {
        this.currencyCode = currencyCode
    }

    /**
     * Returns flag determine is product  exclusive for user.
     *
     * @return flag determine is product exclusive for user.
     */
    fun getExclusive() = exclusive

    /**
     * Assigns flag determine is product  exclusive for user.
     *
     * @param exclusive flag determine is product exclusive for user.
     */
    fun setExclusive(exclusive: Boolean) {
        this.exclusive = exclusive
    }

    /**
     * Returns product footnote.
     *
     * @return a footnote.
     */
    fun getFootnote() = footnote

    /**
     * Assigns a product footnote.
     *
     * @param footnote a footnote.
     */
    fun setFootnote(footnote: String?) {
        this.footnote = footnote
    }

    /**
     * Returns a plan items.
     *
     * @return a plan items.
     */
    fun getItems() = items

    /**
     * Assigns a plan items.
     *
     * @param items a plan items.
     */
    fun setItems(items: RealmList<MembershipPlanItem>) {
        // Replaces the whole list reference instead of merging into the current items.
        this.items = items
    }
}
