/*
 * Holds one ticket as Gson maps it from the JSON keys, and copies it by hand through an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel must handle fields in the same order. Each
 * nullable Int goes as a 0/1 flag, followed by the value only when the flag is 1. level turns the
 * raw levelEntry string into a Level, and isInHub passes hubId to hasValue.
 */
package bike.donkey.model

import android.os.Parcel
import android.os.Parcelable
import checks.hasValue
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Absent ids default to -1 and absent counts to 0, so the non-null Int fields never hold null.
 */
data class Ticket(

        @SerializedName("id") val id: Int = -1,

        @SerializedName("issue_type") val issueType: String? = null,

        @SerializedName("issue_type_id") val issueTypeId: Int? = null,

        @SerializedName("issue_category") val issueCategory: String? = null,

        @SerializedName("issue_category_id") val issueCategoryId: Int? = null,

        @SerializedName("message") val message: String? = null,

        @SerializedName("closed_at") val closedAt: Date? = null,

        @SerializedName("created_at") val createdAt: Date? = null,

        @SerializedName("created_by") val createdBy: String? = null,

        @SerializedName("closed_by") val closedBy: String? = null,

        @SerializedName("severity_level") val severityLevel: String? = null,

        @SerializedName("level") val levelEntry: String? = null,

        @SerializedName("bike_id") val vehicleId: Int = -1,

        @SerializedName("bike_name") val vehicleName: String? = null,

        @SerializedName("bike_hub_id") val hubId: Int? = null,

        @SerializedName("bike_open_tickets_count") val vehicleOpenTicketsCount: Int = 0,

        @SerializedName("bike_disabling_tickets_count") val vehicleDisablingTicketCount: Int = 0,

        @SerializedName("time_to_repair") val timeToFix: Int = 0

) : Parcelable {

    /**
     * Named strings for comparing against issueType; issueType itself stays a free String and may
     * hold other values.
     */
    object IssueType {

        const val PICKUP = "Pickup"

        const val LOW_ON_POWER = "Low on power"

    }

    /**
     * Each entry is the wire string found in levelEntry.
     */
    enum class Level(val entry: String) {
        CHECKUP("checkup"),
        DISABLING("disabling"),
        NON_DISABLING("non_disabling"),
        URGENT("urgent");

        companion object {

            val DEFAULT = NON_DISABLING

            /**
             * Both null and unknown strings miss the map, so "checkup" gives CHECKUP but null or
             * "foo" gives NON_DISABLING.
             */
            fun fromEntry(entry: String?) = map[entry] ?: DEFAULT

            /**
             * associateBy keys each constant by its entry string; no two entries share a string.
             */
            private val map = values().associateBy(Level::entry)

        }

    }

    enum class Status(val entry: String) {
        OPEN("open"),
        CLOSED("closed");
    }

    /**
     * Derived on each read and never stored, so only levelEntry travels through the parcel.
     */
    val level: Level
        get() = Level.fromEntry(levelEntry)

    val isInHub: Boolean
        get() = hasValue(hubId)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(issueType)
        // The 0/1 flag tells createFromParcel whether an Int follows. Without it, null could not
        // be told apart from a real value.
        if (issueTypeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(issueTypeId)
        }
        dest.writeString(issueCategory)
        if (issueCategoryId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(issueCategoryId)
        }
        dest.writeString(message)
        // Date is Serializable, and null is written as well, so the cast on read is to Date?.
        dest.writeSerializable(closedAt)
        dest.writeSerializable(createdAt)
        dest.writeString(createdBy)
        dest.writeString(closedBy)
        dest.writeString(severityLevel)
        dest.writeString(levelEntry)
        dest.writeInt(vehicleId)
        dest.writeString(vehicleName)
        if (hubId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(hubId)
        }
        dest.writeInt(vehicleOpenTicketsCount)
        dest.writeInt(vehicleDisablingTicketCount)
        dest.writeInt(timeToFix)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Ticket> {
            // Kotlin evaluates arguments left to right, so each flag readInt runs before its value
            // readInt. This order matches writeToParcel field by field.
            override fun createFromParcel(source: Parcel) = with(source) {
                Ticket(readInt(), readString(),
                        if (readInt() == 0) null else readInt(),
                        readString(),
                        if (readInt() == 0) null else readInt(),
                        readString(), readSerializable() as Date?,
                        readSerializable() as Date?,
                        readString(), readString(),
                        readString(), readString(),
                        readInt(), readString(),
                        if (readInt() == 0) null else readInt(),
                        readInt(), readInt(), readInt())
            }

            // Slots start null; the framework fills them.
            override fun newArray(size: Int) = arrayOfNulls<Ticket>(size)
        }
    }
}
