/*
 * Converts between JSON objects and Ticket values for Moshi, mapping snake_case keys such as
 * bike_id to Ticket's properties. fromJson matches keys in any order through the options table and
 * decodes each value with one of four shared delegate adapters. It also records in a bit mask
 * which of the 18 properties were present. When all 18 were present it calls Ticket's normal
 * constructor. Otherwise it passes the mask to Kotlin's default-argument constructor, which is
 * looked up once by reflection and cached, so missing properties take Ticket's declared defaults;
 * toJson writes the same 18 keys in a fixed order.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Delegate adapters are resolved from the Moshi instance once, at construction, and are reused for
 * every read and write.
 */
class TicketJsonAdapter(moshi: Moshi) : JsonAdapter<Ticket>() {
    /**
     * selectName returns an index into this list, the when branches in fromJson match on that
     * index, and bit n of mask0 belongs to index n, so reordering, adding or removing a key means
     * changing all three together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "issue_type",
            "issue_type_id",
            "issue_category",
            "issue_category_id",
            "message",
            "closed_at",
            "created_at",
            "created_by",
            "closed_by",
            "severity_level",
            "level",
            "bike_id",
            "bike_name",
            "bike_hub_id",
            "bike_open_tickets_count",
            "bike_disabling_tickets_count",
            "time_to_repair",
        )

    /**
     * Shared by every non-null integer property: id, bike_id, both ticket counts and
     * time_to_repair. The last argument only names the property in error messages.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "id",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "issueType",
        )

    /**
     * The boxed Integer type gives an adapter that accepts JSON null, used for issue_type_id,
     * issue_category_id and bike_hub_id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "issueTypeId")

    /**
     * Date parsing and formatting depend entirely on the Date adapter registered in the Moshi
     * instance.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "closedAt")

    @Volatile
    private var constructorRef: Constructor<Ticket>? = null

    /**
     * 28 is the exact length of GeneratedJsonAdapter(Ticket): 21 + 6 + 1 characters.
     */
    override fun toString(): String =
        buildString(28) { append("GeneratedJsonAdapter(").append("Ticket").append(')') }

    override fun fromJson(reader: JsonReader): Ticket {
        // Non-null Int properties start at 0 only so a value can fill their primitive int
        // parameters. While their mask bit is still set, the default-argument constructor ignores
        // that 0 and uses Ticket's default.
        var id: Int? = 0
        var issueType: String? = null
        var issueTypeId: Int? = null
        var issueCategory: String? = null
        var issueCategoryId: Int? = null
        var message: String? = null
        var closedAt: Date? = null
        var createdAt: Date? = null
        var createdBy: String? = null
        var closedBy: String? = null
        var severityLevel: String? = null
        var levelEntry: String? = null
        var vehicleId: Int? = 0
        var vehicleName: String? = null
        var hubId: Int? = null
        var openTicketCount: Int? = 0
        var disablingTicketCount: Int? = 0
        var timeToFix: Int? = 0

        // -1 has every bit set, so each property starts as missing until its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read again, and its later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a non-null property is rejected with an exception naming
                    // both the Kotlin property and the JSON key.
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // Clear bit from the mask
                    mask0 = mask0 and 0x01.inv()
                }

                1 -> {
                    // An explicit JSON null still clears the bit, so it replaces Ticket's default
                    // with null instead of falling back to it.
                    issueType = nullableStringAdapter.fromJson(reader)
                    // Clear bit from the mask
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    issueTypeId = nullableIntAdapter.fromJson(reader)
                    // Clear bit from the mask
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    issueCategory = nullableStringAdapter.fromJson(reader)
                    // Clear bit from the mask
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    issueCategoryId = nullableIntAdapter.fromJson(reader)
                    // Clear bit from the mask
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    // Clear bit from the mask
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    closedAt = nullableDateAdapter.fromJson(reader)
                    // Clear bit from the mask
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    createdAt = nullableDateAdapter.fromJson(reader)
                    // Clear bit from the mask
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    createdBy = nullableStringAdapter.fromJson(reader)
                    // Clear bit from the mask
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    closedBy = nullableStringAdapter.fromJson(reader)
                    // Clear bit from the mask
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    severityLevel = nullableStringAdapter.fromJson(reader)
                    // Clear bit from the mask
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    levelEntry = nullableStringAdapter.fromJson(reader)
                    // Clear bit from the mask
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    vehicleId = intAdapter.fromJson(reader)
                    if (vehicleId == null) {
                        throw Util.unexpectedNull("vehicleId", "bike_id", reader)
                    }
                    // Clear bit from the mask
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    vehicleName = nullableStringAdapter.fromJson(reader)
                    // Clear bit from the mask
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    hubId = nullableIntAdapter.fromJson(reader)
                    // Clear bit from the mask
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    openTicketCount = intAdapter.fromJson(reader)
                    if (openTicketCount == null) {
                        throw Util.unexpectedNull(
                            "vehicleOpenTicketsCount",
                            "bike_open_tickets_count",
                            reader,
                        )
                    }
                    // Clear bit from the mask
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    disablingTicketCount = intAdapter.fromJson(reader)
                    if (disablingTicketCount == null) {
                        throw Util.unexpectedNull(
                            "vehicleDisablingTicketCount",
                            "bike_disabling_tickets_count",
                            reader,
                        )
                    }
                    // Clear bit from the mask
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    timeToFix = intAdapter.fromJson(reader)
                    if (timeToFix == null) {
                        throw Util.unexpectedNull("timeToFix", "time_to_repair", reader)
                    }
                    // Clear bit from the mask
                    mask0 = mask0 and 0x20000.inv()
                }
            }
        }
        reader.endObject()

        // Check if all values are present
        if (mask0 == -0x40000) {
            // -0x40000 equals ~0x3FFFF: exactly the low 18 bits are cleared, one per key, so this
            // branch runs only when all 18 keys were read. The !! smart-cast the five non-null
            // Ints, which the branches above already checked for null.
            id!!
            vehicleId!!
            openTicketCount!!
            disablingTicketCount!!
            timeToFix!!

            return Ticket(
                id, issueType, issueTypeId, issueCategory, issueCategoryId, message,
                closedAt, createdAt, createdBy, closedBy, severityLevel, levelEntry,
                vehicleId, vehicleName, hubId, openTicketCount, disablingTicketCount, timeToFix,
            )
        }

        // Synthetic Kotlin constructor that applies default values for the fields flagged in the mask
        // Access cached version of constructor
        var localConstructor = this.constructorRef
        // The parameter list must mirror Ticket's primary constructor in order and type. It is
        // followed by one int mask and the DefaultConstructorMarker. A mismatch throws
        // NoSuchMethodException on first use.
        if (localConstructor == null) {
            localConstructor =
                Ticket::class.java.getDeclaredConstructor(
                    Integer.TYPE, String::class.java, Integer::class.java, String::class.java,
                    Integer::class.java, String::class.java, Date::class.java, Date::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Integer.TYPE, String::class.java, Integer::class.java, Integer.TYPE, Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { this.constructorRef = it }
        }
        // Example: an object with every key except time_to_repair leaves mask0 = -0x40000 |
        // 0x20000 = -0x20000. Bit 17 tells the constructor to use Ticket's default for timeToFix
        // instead of the placeholder 0. The trailing null fills the marker slot.
        return localConstructor.newInstance(
            id, issueType,
            issueTypeId, issueCategory, issueCategoryId, message, closedAt, createdAt, createdBy,
            closedBy, severityLevel, levelEntry, vehicleId, vehicleName, hubId,
            openTicketCount, disablingTicketCount, timeToFix, mask0, null,
        )
    }

    /**
     * Writes the same keys fromJson reads. Whether null-valued keys appear depends on the writer's
     * serializeNulls setting, and an omitted key reads back as Ticket's default, not null.
     */
    override fun toJson(
        writer: JsonWriter,
        t: Ticket?,
    ) {
        writer.run {
            // A null Ticket is refused; callers that need JSON null must wrap the adapter with
            // nullSafe(), which writes null without calling this method.
            if (t != null) {
                beginObject()
                name("id")
                intAdapter.toJson(this, t.id)

                name("issue_type")
                nullableStringAdapter.toJson(this, t.issueType)

                name("issue_type_id")
                nullableIntAdapter.toJson(this, t.issueTypeId)

                name("issue_category")
                nullableStringAdapter.toJson(this, t.issueCategory)

                name("issue_category_id")
                nullableIntAdapter.toJson(this, t.issueCategoryId)

                name("message")
                nullableStringAdapter.toJson(this, t.message)

                name("closed_at")
                nullableDateAdapter.toJson(this, t.closedAt)

                name("created_at")
                nullableDateAdapter.toJson(this, t.createdAt)

                name("created_by")
                nullableStringAdapter.toJson(this, t.createdBy)

                name("closed_by")
                nullableStringAdapter.toJson(this, t.closedBy)

                name("severity_level")
                nullableStringAdapter.toJson(this, t.severityLevel)

                name("level")
                nullableStringAdapter.toJson(this, t.levelEntry)

                // The Kotlin names vehicleId, vehicleName and hubId are written under the bike_*
                // keys, which must match the options table for values to read back.
                name("bike_id")
                intAdapter.toJson(this, t.vehicleId)

                name("bike_name")
                nullableStringAdapter.toJson(this, t.vehicleName)

                name("bike_hub_id")
                nullableIntAdapter.toJson(this, t.hubId)

                name("bike_open_tickets_count")
                intAdapter.toJson(this, t.vehicleOpenTicketsCount)

                name("bike_disabling_tickets_count")
                intAdapter.toJson(this, t.vehicleDisablingTicketCount)

                name("time_to_repair")
                intAdapter.toJson(this, t.timeToFix)

                endObject()
            } else {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
        }
    }
}
