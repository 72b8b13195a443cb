/*
 * One entry of a membership plan, stored by Realm, describing a vehicle type's rides, free time,
 * time limit and optional custom pricing. The vehicle type and custom price are kept as raw
 * strings, and customPrice and vehicleType parse them on each read. The companion holds the stored
 * field names as strings for queries. The no-arg constructor leaves every field at its default.
 */
package bike.donkey.core.android.model

import bike.donkey.core.android.model.extensions.orDefaultType
import checks.orZero
import io.realm.RealmObject
import io.realm.annotations.Ignore
import java.math.BigDecimal

open class MembershipPlanItem : RealmObject {
    private var vehicleTypeEntry: String?

    var name: String?

    var description: String?

    var ridesCount: Int?

    var freeTime: Long

    var isLimited: Boolean

    var timeLimit: Long

    var hasCustomPricing: Boolean

    var customPriceValue: String?

    var customStep: Long

    constructor() : this(vehicleTypeEntry = null)

    constructor(
        vehicleTypeEntry: String? = null,
        name: String? = null,
        description: String? = null,
        ridesCount: Int? = null,
        freeTime: Long = 0,
        isLimited: Boolean = false,
        timeLimit: Long = 0,
        hasCustomPricing: Boolean = false,
        customPriceValue: String? = null,
        customStep: Long = 0,
    ) {
        this.vehicleTypeEntry = vehicleTypeEntry
        this.name = name
        this.description = description
        this.ridesCount = ridesCount
        this.freeTime = freeTime
        this.isLimited = isLimited
        this.timeLimit = timeLimit
        this.hasCustomPricing = hasCustomPricing
        this.customPriceValue = customPriceValue
        this.customStep = customStep
    }

    companion object {
        @Ignore
        const val VEHICLE_TYPE_ENTRY_FIELD = "vehicleTypeEntry"

        @Ignore
        const val NAME_FIELD = "name"

        @Ignore
        const val DESCRIPTION_FIELD = "description"

        @Ignore
        const val RIDES_COUNT_FIELD = "ridesCount"

        @Ignore
        const val FREE_TIME_FIELD = "freeTime"

        @Ignore
        const val IS_LIMITED_FIELD = "isLimited"

        @Ignore
        const val TIME_LIMIT_FIELD = "timeLimit"

        @Ignore
        const val HAS_CUSTOM_PRICING_FIELD = "hasCustomPricing"

        @Ignore
        const val CUSTOM_PRICE_FIELD = "customPriceValue"

        @Ignore
        const val CUSTOM_STEP_FIELD = "customStep"
    }

    /**
     * The stored string counts only when hasCustomPricing is true; otherwise null goes to orZero.
     * For example, true with "2.50" gives 2.50, while false with "2.50" gives the same result as a
     * missing or unparsable value.
     */
    val customPrice: BigDecimal
        get() = customPriceValue?.takeIf { hasCustomPricing }
            ?.toBigDecimalOrNull().orZero()

    /**
     * The raw entry is looked up with VehicleType.fromEntry, and the result goes through
     * orDefaultType, so this getter has a non-null type even when vehicleTypeEntry is null.
     */
    val vehicleType: VehicleType
        get() = VehicleType.fromEntry(vehicleTypeEntry)
            .orDefaultType()
}
