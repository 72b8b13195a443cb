/*
 * Holds one issue ticket for a vehicle, decoded from snake_case JSON by a Moshi-generated adapter
 * and passed between Android components as a Parcelable. The raw level string is kept as given and
 * turned into a Level enum only when read. writeToParcel and Creator.createFromParcel must handle
 * the same fields in the same order. Each nullable Int is preceded by a 0/1 presence flag.
 */
package bike.donkey.core.android.model

import android.os.Parcel
import android.os.Parcelable
import checks.isNotNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Ticket(
    @Json(name = "id") val id: Int = -1,
    @Json(name = "issue_type") val issueType: String? = null,
    @Json(name = "issue_type_id") val issueTypeId: Int? = null,
    @Json(name = "issue_category") val issueCategory: String? = null,
    @Json(name = "issue_category_id") val issueCategoryId: Int? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "closed_at") val closedAt: Date? = null,
    @Json(name = "created_at") val createdAt: Date? = null,
    @Json(name = "created_by") val createdBy: String? = null,
    @Json(name = "closed_by") val closedBy: String? = null,
    @Json(name = "severity_level") val severityLevel: String? = null,
    @Json(name = "level") val levelEntry: String? = null,
    @Json(name = "bike_id") val vehicleId: Int = -1,
    @Json(name = "bike_name") val vehicleName: String? = null,
    @Json(name = "bike_hub_id") val hubId: Int? = null,
    @Json(name = "bike_open_tickets_count") val vehicleOpenTicketsCount: Int = 0,
    @Json(name = "bike_disabling_tickets_count") val vehicleDisablingTicketCount: Int = 0,
    @Json(name = "time_to_repair") val timeToFix: Int = 0
) : Parcelable {

    /**
     * Computed on each access. A missing or unknown entry falls back to NON_DISABLING; for example
     * "urgent" gives URGENT, while "critical" or null gives NON_DISABLING.
     */
    val level get() = Ticket.Level.fromEntry(levelEntry)

    val isInHub get() = hubId.isNotNull()

    enum class Level(val entry: String) {
        CHECKUP("checkup"),
        DISABLING("disabling"),
        NON_DISABLING("non_disabling"),
        URGENT("urgent");

        companion object {
            /**
             * Keyed by each constant's wire string and built once when the companion initializes,
             * so fromEntry is a single lookup.
             */
            private val map = Level.values().associateBy(Level::entry)
            val DEFAULT = NON_DISABLING
            fun fromEntry(entry: String?) = map[entry] ?: DEFAULT
        }
    }

    enum class Status(val entry: String) {
        OPEN("open"),
        CLOSED("closed");
    }

    object IssueType {
        const val PICKUP = "Pickup"
        const val LOW_ON_POWER = "Low on power"
    }

    class Creator : Parcelable.Creator<Ticket> {
        override fun createFromParcel(parcel: Parcel): Ticket {
            // Reads fields in exactly the order writeToParcel writes them. For a nullable Int it
            // reads the flag first and reads the value only when the flag is non-zero, so the
            // positions of later fields stay aligned.
            return Ticket(
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls of the requested size, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<Ticket?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ticket> = Creator()
    }

    /**
     * Zero because the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(issueType)
            // Writes the presence flag before the value. An id of 7 is written as 1 then 7, while
            // null is written as just 0.
            if (issueTypeId == null) writeInt(0) else {
                writeInt(1)
                writeInt(issueTypeId)
            }
            writeString(issueCategory)
            if (issueCategoryId == null) writeInt(0) else {
                writeInt(1)
                writeInt(issueCategoryId)
            }
            writeString(message)
            // Date is written with Java serialization. A null date round-trips as null through the
            // nullable cast on the read side.
            writeSerializable(closedAt)
            writeSerializable(createdAt)
            writeString(createdBy)
            writeString(closedBy)
            writeString(severityLevel)
            writeString(levelEntry)
            // The -1 default is written unchanged, so it survives the round trip.
            writeInt(vehicleId)
            writeString(vehicleName)
            if (hubId == null) writeInt(0) else {
                writeInt(1)
                writeInt(hubId)
            }
            writeInt(vehicleOpenTicketsCount)
            writeInt(vehicleDisablingTicketCount)
            writeInt(timeToFix)
        }
    }
}
