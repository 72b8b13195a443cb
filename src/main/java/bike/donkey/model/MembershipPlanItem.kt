package bike.donkey.model

import bike.donkey.model.extensions.orDefaultType
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Defines a membership plan item.
 *
 * @param name a plan item name.
 * @param description a plan item description.
 * @param vehicleTypeEntry a vehicle type entry.
 * @param ridesCount a plan item rides count.
 * @param freeTime a plan item free time.
 */
open class MembershipPlanItem(vehicleTypeEntry: String? = null,
                              name: String? = null,
                              description: String? = null,
                              ridesCount: Int? = null,
                              freeTime: Long = 0) : RealmObject() {

    /**
     * These hold the Kotlin property names, not the JSON keys. For example, NAME_FIELD is "name",
     * while the JSON key is "item_name".
     */
    companion object {
        const val DESCRIPTION_FIELD = "description"
        const val NAME_FIELD = "name"
        const val VEHICLE_TYPE_ENTRY_FIELD = "vehicleTypeEntry"
        const val RIDES_COUNT_FIELD = "ridesCount"
        const val FREE_TIME_FIELD = "freeTime"
    }

    /**
     * JSON keys carry an "item_" prefix, unlike the property names.
     */
    @SerializedName("item_name")
    private var name: String? = name
    @SerializedName("item_description")
    private var description: String? = description
    /**
     * Kept raw; getVehicleType maps it, and orDefaultType makes the result non-null.
     */
    @SerializedName("vehicle_type")
    private var vehicleTypeEntry: String? = vehicleTypeEntry
    /**
     * Nullable, so a missing count stays null and is distinct from 0.
     */
    @SerializedName("rides_count")
    private var ridesCount: Int? = ridesCount
    /**
     * Left at 0 when the JSON has no free_time key.
     */
    @SerializedName("free_time")
    private var freeTime: Long = freeTime

    /**
     * Returns a plan item name.
     *
     * @return a plan item name.
     */
    fun getName() = name

    /**
     * Assigns a plan item name.
     *
     * @param name a plan item name.
     */
    fun setName(name: String?) {
        this.name = name
    }

    /**
     * Returns a plan item description.
     *
     * @return a plan item description.
     */
    fun getDescription() = description

    /**
     * Assigns a plan item description.
     *
     * @param description a plan item description.
     */
    fun setDescription(description: String?) {
        this.description = description
    }

    /**
     * Returns a vehicle type.
     *
     * @return a vehicle type.
     */
    fun getVehicleType(): VehicleType = VehicleType.fromEntry(vehicleTypeEntry).orDefaultType()

    /**
     * Returns a plan item rides count.
     *
     * @return a plan item rides count.
     */
    fun getRidesCount() = ridesCount

    /**
     * Assigns a plan item rides count.
     *
     * @param ridesCount a plan item rides count.
     */
    fun setRidesCount(ridesCount: Int?) {
        this.ridesCount = ridesCount
    }

    /**
     * Returns a plan item free time.
     *
     * @return a plan item free time.
     */
    fun getFreeTime() = freeTime

    /**
     * Assigns a plan item free time.
     *
     * @param freeTime a plan item free time.
     */
    fun setFreeTime(freeTime: Long) {
        this.freeTime = freeTime
    }
}
