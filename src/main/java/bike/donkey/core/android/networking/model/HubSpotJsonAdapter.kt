/*
 * Converts HubSpot objects to and from JSON with Moshi, mapping 28 snake_case JSON keys to the
 * model's properties. Reading walks the object once and dispatches each key by its position in a
 * shared options table to one of six delegate adapters, recording in a bit mask which keys
 * appeared. When every key appeared it calls the HubSpot constructor directly. Otherwise it passes
 * the mask to Kotlin's defaults constructor, looked up by reflection once and cached, so absent
 * properties take their declared defaults. Writing emits the same 28 keys in the same order
 * through the same delegates.
 */
package bike.donkey.core.android.networking.model

import bike.donkey.model.Identifier

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class HubSpotJsonAdapter(moshi: Moshi) : JsonAdapter<HubSpot>() {
    /**
     * selectName returns a key's position in this list, or -1 for any key not in it. Each position
     * is also the when branch and the mask bit for that key, so inserting or reordering a name
     * here means shifting both, and the order must stay in step with HubSpot's constructor
     * parameters for the defaults path.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "latitude", "longitude",
        "hub_type", "account_id", "radius", "state", "optimal_capacity", "maximum_capacity", "vehicles_count",
        "vehicles", "available_vehicles_count", "available_vehicles", "rented_vehicles_count", "disabled_vehicles_count",
        "disabled_vehicles", "total_time_to_repair", "avg_time_to_repair_disabling_tickets",
        "time_to_repair_disabling_tickets", "disabling_tickets_count", "pickup_tickets_count",
        "battery_low_tickets_count", "open_tickets_count", "open_ticket_vehicles_count", "batteries_to_swap",
        "time_zone", "allowed_vehicle_types")

    /**
     * Each delegate is built once per adapter instance from the given Moshi. The trailing string
     * only names a property for Moshi's error reporting. Nullable delegates pass JSON null through
     * as Kotlin null.
     */
    private val nullableIdentifierAdapter: JsonAdapter<Identifier?> = moshi.adapter<Identifier?>(Identifier::class.java,
        emptySet(), "identifierRaw")
    /**
     * Shared by name, latitude, longitude, hub_type, state and time_zone.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "name")
    /**
     * Shared by every Int property. It can return null for a JSON null, which fromJson turns into
     * an exception because these properties are non-null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "accountId")
    /**
     * Used only for radius, the one Long property.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "radius")
    /**
     * Shared by vehicles, available_vehicles and disabled_vehicles. Values use the boxed Integer
     * type because Java generic type arguments can't be primitive int.
     */
    private val mapOfStringIntAdapter: JsonAdapter<Map<String, Int>> = moshi.adapter<Map<String, Int>>(Types
            .newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            Int::class.javaObjectType
        ), emptySet(), "allVehicles")
    /**
     * Reads allowed_vehicle_types; JSON null is kept as a null list.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "restrictedToTypesValues")
    @Volatile
    private var constructorRef: Constructor<HubSpot>? = null


    /**
     * Label shown when the adapter is printed; it plays no part in parsing.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"HubSpot"})"

    /**
     * Reads one JSON object into a HubSpot. Locals start at 0 or null and are overwritten as keys
     * arrive in any order; a key seen twice keeps its last value. For keys that never appear, the
     * defaults constructor substitutes HubSpot's declared defaults for these placeholders.
     */
    override fun fromJson(reader: JsonReader): HubSpot {
        var identifierRaw: Identifier? = null
        var name: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var spotTypeEntry: String? = null
        var accountId: Int = 0
        var radius: Long = 0L
        var state: String? = null
        var optimal: Int = 0
        var max: Int = 0
        var current: Int = 0
        var allVehicles: Map<String, Int>? = null
        var availableVehiclesCount: Int = 0
        var availableVehicles: Map<String, Int>? = null
        var rentedVehiclesCount: Int = 0
        var disabledVehiclesCount: Int = 0
        var disabledVehicles: Map<String, Int>? = null
        var timeToFix: Int = 0
        var avgTimeToFixDisabling: Int = 0
        var timeToFixDisabling: Int = 0
        var disablingTicketsCount: Int = 0
        var pickupTicketsCount: Int = 0
        var batteryLowTicketsCount: Int = 0
        var openTicketsCount: Int = 0
        var openTicketVehiclesCount: Int = 0
        var batteriesToSwap: Int = 0
        var timeZone: String? = null
        var restrictedToTypesValues: List<String>? = null
        reader.beginObject()
        // Each bit cleared marks a property that was present in the JSON
        var mask = -1
        // Loops until the object's last name/value pair has been consumed.
        while (reader.hasNext()) {
            // Matches the next name against the prebuilt options without allocating a String when
            // it is one of the 28 known keys.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested or not, so
                    // extra fields in the payload don't fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here still clears the bit, so null is passed to the constructor
                    // rather than the property's default.
                    identifierRaw = this.nullableIdentifierAdapter.fromJson(reader)
                    // 1.inv() has every bit set except bit 0; and-ing it into mask marks key 0 as
                    // present.
                    mask = mask and 1.inv()
                }

                1 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    latitude = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    longitude = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    spotTypeEntry = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    // JSON null for a non-null Int throws a JsonDataException naming both the
                    // Kotlin property and the JSON key, instead of storing 0.
                    accountId = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("accountId", "account_id", reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    radius = this.longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("radius", "radius", reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    state = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    optimal = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("optimal", "optimal_capacity", reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    max = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("max", "maximum_capacity", reader)
                    mask = mask and 512.inv()
                }

                10 -> {
                    current = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("current", "vehicles_count", reader)
                    mask = mask and 1024.inv()
                }

                11 -> {
                    allVehicles = this.mapOfStringIntAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("allVehicles", "vehicles", reader)
                    mask = mask and 2048.inv()
                }

                12 -> {
                    availableVehiclesCount = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("availableVehiclesCount", "available_vehicles_count", reader)
                    mask = mask and 4096.inv()
                }

                13 -> {
                    availableVehicles = this.mapOfStringIntAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("availableVehicles", "available_vehicles", reader)
                    mask = mask and 8192.inv()
                }

                14 -> {
                    rentedVehiclesCount = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rentedVehiclesCount", "rented_vehicles_count", reader)
                    mask = mask and 16384.inv()
                }

                15 -> {
                    disabledVehiclesCount = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("disabledVehiclesCount", "disabled_vehicles_count", reader)
                    // From bit 15 on, the mask literals are written as negative numbers: -32769
                    // equals 32768.inv(), every bit set except bit 15, so the pattern matches the
                    // branches above.
                    mask = mask and -32769
                }

                16 -> {
                    disabledVehicles = this.mapOfStringIntAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("disabledVehicles", "disabled_vehicles", reader)
                    mask = mask and -65537
                }

                17 -> {
                    timeToFix = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timeToFix", "total_time_to_repair", reader)
                    mask = mask and -131073
                }

                18 -> {
                    avgTimeToFixDisabling = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("avgTimeToFixDisabling", "avg_time_to_repair_disabling_tickets", reader)
                    mask = mask and -262145
                }

                19 -> {
                    timeToFixDisabling = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timeToFixDisabling", "time_to_repair_disabling_tickets", reader)
                    mask = mask and -524289
                }

                20 -> {
                    disablingTicketsCount = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("disablingTicketsCount", "disabling_tickets_count", reader)
                    mask = mask and -1048577
                }

                21 -> {
                    pickupTicketsCount = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pickupTicketsCount", "pickup_tickets_count", reader)
                    mask = mask and -2097153
                }

                22 -> {
                    batteryLowTicketsCount = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("batteryLowTicketsCount", "battery_low_tickets_count", reader)
                    mask = mask and -4194305
                }

                23 -> {
                    openTicketsCount = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("openTicketsCount", "open_tickets_count", reader)
                    mask = mask and -8388609
                }

                24 -> {
                    openTicketVehiclesCount = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("openTicketVehiclesCount", "open_ticket_vehicles_count", reader)
                    mask = mask and -16777217
                }

                25 -> {
                    batteriesToSwap = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("batteriesToSwap", "batteries_to_swap", reader)
                    mask = mask and -33554433
                }

                26 -> {
                    timeZone = this.nullableStringAdapter.fromJson(reader)
                    // Same rule as the other nullable fields: an explicit null clears bit 26 and
                    // reaches the constructor as null.
                    mask = mask and -67108865
                }

                27 -> {
                    restrictedToTypesValues = this.nullableListOfStringAdapter.fromJson(reader)
                    // Bit 27 is the last one used; bits 28 to 31 are never cleared.
                    mask = mask and -134217729
                }
            }
        }
        // Consumes the closing brace so the reader is left positioned after this object for
        // whatever reads next.
        reader.endObject()
        // All 28 properties present: call the primary constructor directly
        if (mask == -268435456) {
            // The casts succeed because all three map keys were present and their adapter throws
            // on null, so none of the maps can still be null.
            return HubSpot(
                identifierRaw,
                name,
                latitude,
                longitude,
                spotTypeEntry,
                accountId,
                radius,
                state,
                optimal,
                max,
                current,
                allVehicles as Map<String, Int>,
                availableVehiclesCount,
                availableVehicles as Map<String, Int>,
                rentedVehiclesCount,
                disabledVehiclesCount,
                disabledVehicles as Map<String, Int>,
                timeToFix,
                avgTimeToFixDisabling,
                timeToFixDisabling,
                disablingTicketsCount,
                pickupTicketsCount,
                batteryLowTicketsCount,
                openTicketsCount,
                openTicketVehiclesCount,
                batteriesToSwap,
                timeZone,
                restrictedToTypesValues
            )
        } else {
            // Some properties missing: use the synthetic defaults constructor with the mask
            val constructorRef = constructorRef ?: HubSpot::class.java.getDeclaredConstructor(
                    Identifier::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    MutableMap::class.java,
                    Int::class.javaPrimitiveType,
                    MutableMap::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    MutableMap::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The lookup above finds the constructor Kotlin emits for default arguments: the 28
            // property types in HubSpot's parameter order, then an Int mask, then a
            // DefaultConstructorMarker. Map appears as MutableMap::class.java because both name
            // java.util.Map. If HubSpot's parameters change, that list must change too or
            // getDeclaredConstructor throws NoSuchMethodException. A set mask bit makes the
            // constructor use the declared default instead of the passed value, and the final null
            // fills the marker slot. A missing key whose parameter has no default keeps its 0 or
            // null placeholder.
            return constructorRef.newInstance(
                identifierRaw,
                name,
                latitude,
                longitude,
                spotTypeEntry,
                accountId,
                radius,
                state,
                optimal,
                max,
                current,
                allVehicles,
                availableVehiclesCount,
                availableVehicles,
                rentedVehiclesCount,
                disabledVehiclesCount,
                disabledVehicles,
                timeToFix,
                avgTimeToFixDisabling,
                timeToFixDisabling,
                disablingTicketsCount,
                pickupTicketsCount,
                batteryLowTicketsCount,
                openTicketsCount,
                openTicketVehiclesCount,
                batteriesToSwap,
                timeZone,
                restrictedToTypesValues,
                mask, null)
        }
    }

    /**
     * Emits the 28 keys in options order using the same delegates as reading. Whether keys whose
     * value is null are written depends on the writer's serializeNulls setting. A null HubSpot
     * throws here; callers that need to write null wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: HubSpot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            // The identifier goes out under the key "id", the same key fromJson reads it from.
            nullableIdentifierAdapter.toJson(writer, value_.identifierRaw)
            writer.name("name")
            nullableStringAdapter.toJson(writer, value_.name)
            writer.name("latitude")
            nullableStringAdapter.toJson(writer, value_.latitude)
            writer.name("longitude")
            nullableStringAdapter.toJson(writer, value_.longitude)
            writer.name("hub_type")
            nullableStringAdapter.toJson(writer, value_.spotTypeEntry)
            writer.name("account_id")
            // Primitive properties go through the same adapters as on read, so radius is written
            // as a JSON number taken from a Long.
            intAdapter.toJson(writer, value_.accountId)
            writer.name("radius")
            longAdapter.toJson(writer, value_.radius)
            writer.name("state")
            nullableStringAdapter.toJson(writer, value_.state)
            writer.name("optimal_capacity")
            intAdapter.toJson(writer, value_.optimal)
            writer.name("maximum_capacity")
            intAdapter.toJson(writer, value_.max)
            writer.name("vehicles_count")
            intAdapter.toJson(writer, value_.current)
            writer.name("vehicles")
            // Each map is written as a JSON object of string keys to numbers, the shape fromJson
            // expects back.
            mapOfStringIntAdapter.toJson(writer, value_.allVehicles)
            writer.name("available_vehicles_count")
            intAdapter.toJson(writer, value_.availableVehiclesCount)
            writer.name("available_vehicles")
            mapOfStringIntAdapter.toJson(writer, value_.availableVehicles)
            writer.name("rented_vehicles_count")
            intAdapter.toJson(writer, value_.rentedVehiclesCount)
            writer.name("disabled_vehicles_count")
            intAdapter.toJson(writer, value_.disabledVehiclesCount)
            writer.name("disabled_vehicles")
            mapOfStringIntAdapter.toJson(writer, value_.disabledVehicles)
            writer.name("total_time_to_repair")
            intAdapter.toJson(writer, value_.timeToFix)
            writer.name("avg_time_to_repair_disabling_tickets")
            intAdapter.toJson(writer, value_.avgTimeToFixDisabling)
            writer.name("time_to_repair_disabling_tickets")
            intAdapter.toJson(writer, value_.timeToFixDisabling)
            writer.name("disabling_tickets_count")
            intAdapter.toJson(writer, value_.disablingTicketsCount)
            writer.name("pickup_tickets_count")
            intAdapter.toJson(writer, value_.pickupTicketsCount)
            writer.name("battery_low_tickets_count")
            intAdapter.toJson(writer, value_.batteryLowTicketsCount)
            writer.name("open_tickets_count")
            intAdapter.toJson(writer, value_.openTicketsCount)
            writer.name("open_ticket_vehicles_count")
            intAdapter.toJson(writer, value_.openTicketVehiclesCount)
            writer.name("batteries_to_swap")
            intAdapter.toJson(writer, value_.batteriesToSwap)
            writer.name("time_zone")
            nullableStringAdapter.toJson(writer, value_.timeZone)
            writer.name("allowed_vehicle_types")
            // A null list is handed to the nullable adapter, which writes it as JSON null rather
            // than as an empty array.
            nullableListOfStringAdapter.toJson(writer, value_.restrictedToTypesValues)
            // Closes the object opened by beginObject; the two calls must stay paired or the
            // writer's nesting state is left unbalanced.
            writer.endObject()
        }
    }

}
