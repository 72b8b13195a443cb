/*
 * Converts between a JSON object and a Rental, reading and writing 22 snake_case keys through
 * shared per-type Moshi adapters built once from the Moshi instance passed in. Reading matches
 * each key against a fixed options table, stores the value in a local and clears that property's
 * bit in an int mask. When the object ends, a mask with all 22 low bits cleared calls the primary
 * constructor. Any other mask goes to Kotlin's synthetic defaults constructor, which is found by
 * reflection once and cached. Writing emits every key in the same order as the table, with no mask
 * involved.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "RedundantVisibilityModifier", "RemoveRedundantBackticks")
@OptIn(ExperimentalStdlibApi::class)
internal class RentalJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Rental>() {
    /**
     * Positions here are the indexes selectName returns, so each entry's index must match its when
     * branch in fromJson and its mask bit 1 shl index. Reordering or inserting keys without
     * updating both breaks that mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "started_at",
        "pickup_at",
        "finished_at",
        "expires_at",
        "last_activity_at",
        "state",
        "rental_type",
        "rsk",
        "theft_insurance",
        "reservation",
        "vehicle",
        "hub",
        "free_time",
        "discount",
        "day_deal",
        "end_mode",
        "finished_with_vehicle",
        "welvetec_photo_required",
        "booking_organizer_id",
        "booking_id",
        "was_added",
    )

    /**
     * Shared by id, organizerId and bookingId. It is built for the primitive int type, so a JSON
     * null comes back as null and each call site turns that into Util.unexpectedNull rather than
     * storing it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "id")

    /**
     * One adapter serves all nine String? properties and returns null for a JSON null without an
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "startedAt")

    /**
     * Shared by theftInsurance, reservation, welvetecPhotoRequired and wasAdded, which, like the
     * int fields, throw on a JSON null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "theftInsurance")

    private val nullableVehicleAdapter: JsonAdapter<Vehicle?> =
        moshi.adapter(Vehicle::class.java, emptySet(), "vehicle")

    private val nullableHubAdapter: JsonAdapter<Hub?> = moshi.adapter(Hub::class.java, emptySet(),
        "hub")

    private val nullableFreeTimeAdapter: JsonAdapter<FreeTime?> =
        moshi.adapter(FreeTime::class.java, emptySet(), "freeTime")

    private val nullableDiscountAdapter: JsonAdapter<Discount?> =
        moshi.adapter(Discount::class.java, emptySet(), "discount")

    private val nullableEvleRixAdapter: JsonAdapter<EvleRix?> =
        moshi.adapter(EvleRix::class.java, emptySet(), "evleRix")

    /**
     * Uses the boxed Boolean type, unlike booleanAdapter, so a JSON null for finished_with_vehicle
     * is kept as null instead of throwing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "finishedWithVehicle")

    @Volatile
    private var constructorRef: Constructor<Rental>? = null

    /**
     * 28 is the exact length of GeneratedJsonAdapter(Rental): 21 for the prefix, 6 for the name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Rental").append(')')
    }

    /**
     * Reads one JSON object and expects the reader to be at its start. A key repeated in the input
     * is read again and its last value wins, with its mask bit already cleared.
     */
    override fun fromJson(reader: JsonReader): Rental {
        // These starting values are only placeholders. A property whose key never appears keeps
        // its mask bit set, and the constructor then uses Rental's own default for it instead of
        // this value.
        var id: Int = 0
        var startedAt: String? = null
        var pickupAt: String? = null
        var finishedAt: String? = null
        var expiresAt: String? = null
        var lastActivityAtText: String? = null
        var stateValue: String? = null
        var typeValue: String? = null
        var rsk: String? = null
        var theftInsurance: Boolean = false
        var reservation: Boolean = false
        var vehicle: Vehicle? = null
        var hub: Hub? = null
        var freeTime: FreeTime? = null
        var discount: Discount? = null
        var evleRix: EvleRix? = null
        var endMode: String? = null
        var finishedWithVehicle: Boolean? = null
        var welvetecPhotoRequired: Boolean = false
        var organizerId: Int = 0
        var bookingId: Int = 0
        var wasAdded: Boolean = false
        // All 32 bits start set, and bit n is cleared when the key at options index n is read,
        // whether its value was null or not. For example, input holding only id and state leaves
        // -1 with 0x1 and 0x40 removed, that is 0xFFFFFFBE.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present key with a JSON null throws for this non-null Int, while an absent
                    // key falls back to the constructor default, so the two cases behave
                    // differently.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    // An explicit null still clears the bit, so it overrides whatever default
                    // Rental declares for startedAt. Only a missing key keeps that default.
                    startedAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    pickupAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    finishedAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    expiresAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    lastActivityAtText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    stateValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    typeValue = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    rsk = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    theftInsurance = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("theftInsurance", "theft_insurance",
                                reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    reservation = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("reservation", "reservation", reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    vehicle = nullableVehicleAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    hub = nullableHubAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    freeTime = nullableFreeTimeAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    discount = nullableDiscountAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    // The key day_deal, at options index 15, is what fills evleRix.
                    evleRix = nullableEvleRixAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    endMode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    finishedWithVehicle = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x20000.inv()
                }
                18 -> {
                    welvetecPhotoRequired = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("welvetecPhotoRequired",
                            "welvetec_photo_required", reader)
                    mask = mask and 0x40000.inv()
                }
                19 -> {
                    organizerId = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("organizerId", "booking_organizer_id",
                                reader)
                    mask = mask and 0x80000.inv()
                }
                20 -> {
                    bookingId = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("bookingId", "booking_id", reader)
                    mask = mask and 0x100000.inv()
                }
                21 -> {
                    wasAdded = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("wasAdded", "was_added", reader)
                    mask = mask and 0x200000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, nested objects included, are consumed, so
                    // the next hasNext call sees the following key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader sits after this object for any enclosing
        // adapter.
        reader.endObject()
        // 0xFFC00000 is -1 with bits 0 through 21 cleared, which is reached only when all 22 keys
        // were seen at least once. With one key missing, say was_added, bit 21 stays set and the
        // mask is 0xFFE00000, so the reflective branch runs.
        if (mask == 0xFFC00000.toInt()) {
            // Every property was present, so the primary constructor can be used directly
            return Rental(
                id = id,
                startedAt = startedAt,
                pickupAt = pickupAt,
                finishedAt = finishedAt,
                expiresAt = expiresAt,
                lastActivityAtText = lastActivityAtText,
                stateValue = stateValue,
                typeValue = typeValue,
                rsk = rsk,
                theftInsurance = theftInsurance,
                reservation = reservation,
                vehicle = vehicle,
                hub = hub,
                freeTime = freeTime,
                discount = discount,
                evleRix = evleRix,
                endMode = endMode,
                finishedWithVehicle = finishedWithVehicle,
                welvetecPhotoRequired = welvetecPhotoRequired,
                organizerId = organizerId,
                bookingId = bookingId,
                wasAdded = wasAdded,
            )
        } else {
            // Reflective instantiation over a masked constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Rental> = this.constructorRef ?:
                    Rental::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, Vehicle::class.java, Hub::class.java,
                        FreeTime::class.java, Discount::class.java, EvleRix::class.java,
                        String::class.java, Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            // Stores the looked-up constructor. Its parameter list is the 22
                            // property types in declaration order plus the int mask and the
                            // constructor marker, so it must be kept in step with Rental's primary
                            // constructor.
                            this.constructorRef = it
                        }
            // Passes mask so each parameter whose bit is still set takes its declared default in
            // place of the placeholder. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id,
                startedAt,
                pickupAt,
                finishedAt,
                expiresAt,
                lastActivityAtText,
                stateValue,
                typeValue,
                rsk,
                theftInsurance,
                reservation,
                vehicle,
                hub,
                freeTime,
                discount,
                evleRix,
                endMode,
                finishedWithVehicle,
                welvetecPhotoRequired,
                organizerId,
                bookingId,
                wasAdded,
                mask,
                null
            )
        }
    }

    /**
     * Writes all 22 keys in the order of options, using the same shared adapters as fromJson.
     * Whether a null nullable property is written as null or dropped with its name depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Rental?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("started_at")
        nullableStringAdapter.toJson(writer, value_.startedAt)
        writer.name("pickup_at")
        nullableStringAdapter.toJson(writer, value_.pickupAt)
        writer.name("finished_at")
        nullableStringAdapter.toJson(writer, value_.finishedAt)
        writer.name("expires_at")
        nullableStringAdapter.toJson(writer, value_.expiresAt)
        writer.name("last_activity_at")
        nullableStringAdapter.toJson(writer, value_.lastActivityAtText)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.stateValue)
        writer.name("rental_type")
        nullableStringAdapter.toJson(writer, value_.typeValue)
        writer.name("rsk")
        nullableStringAdapter.toJson(writer, value_.rsk)
        writer.name("theft_insurance")
        booleanAdapter.toJson(writer, value_.theftInsurance)
        writer.name("reservation")
        booleanAdapter.toJson(writer, value_.reservation)
        writer.name("vehicle")
        nullableVehicleAdapter.toJson(writer, value_.vehicle)
        writer.name("hub")
        nullableHubAdapter.toJson(writer, value_.hub)
        writer.name("free_time")
        nullableFreeTimeAdapter.toJson(writer, value_.freeTime)
        writer.name("discount")
        nullableDiscountAdapter.toJson(writer, value_.discount)
        writer.name("day_deal")
        // evleRix goes out under day_deal, the same key fromJson reads it from, so a written
        // Rental reads back into the same property.
        nullableEvleRixAdapter.toJson(writer, value_.evleRix)
        writer.name("end_mode")
        nullableStringAdapter.toJson(writer, value_.endMode)
        writer.name("finished_with_vehicle")
        nullableBooleanAdapter.toJson(writer, value_.finishedWithVehicle)
        writer.name("welvetec_photo_required")
        booleanAdapter.toJson(writer, value_.welvetecPhotoRequired)
        writer.name("booking_organizer_id")
        intAdapter.toJson(writer, value_.organizerId)
        writer.name("booking_id")
        intAdapter.toJson(writer, value_.bookingId)
        writer.name("was_added")
        booleanAdapter.toJson(writer, value_.wasAdded)
        writer.endObject()
    }
}
