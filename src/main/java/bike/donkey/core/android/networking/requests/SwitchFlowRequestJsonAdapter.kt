/*
 * Turns SwitchFlowRequest objects into JSON and back with Moshi, one key per constructor field.
 * Reading walks the object once. Each key is matched by its index in options, and its value goes
 * to the adapter for that field's type and is kept in a nullable local. After the object ends, the
 * locals are checked and passed to a constructor. The int mask records whether
 * async_welvetec_photo_upload_started was seen, which picks between the plain constructor and a
 * defaults constructor found by reflection and cached in constructorRef. Writing emits all eight
 * keys in a fixed order.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SwitchFlowRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SwitchFlowRequest>() {
    /**
     * Positions in this list are the numbers matched by the when branches in fromJson (flow_id is
     * 0, async_welvetec_photo_upload_started is 7), so reordering it requires renumbering those
     * branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("flow_id", "ignore_lock_state",
            "ignore_vehicle_location", "ble_connection", "location", "vehicle_id", "switch_reason",
            "async_welvetec_photo_upload_started")

    /**
     * This and nullableBooleanAdapter are the only adapters whose null result fromJson keeps; a
     * null from any other adapter is turned into an error there.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "flowId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "ignoreLockState")

    private val setOfStringAdapter: JsonAdapter<Set<String>> = moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(), "ignoreVehicleLocation")

    private val locationAdapter: JsonAdapter<OnlineFlowRequest.Location> = moshi.adapter(OnlineFlowRequest.Location::class.java,
            emptySet(), "location")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "vehicleId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "switchReason")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "wasWelvetecPhotoTaken")

    /**
     * Volatile makes a constructor stored by one thread visible to others; if two first calls
     * race, each may look it up and store it, and either result is usable.
     */
    @Volatile
    private var constructorRef: Constructor<SwitchFlowRequest>? = null

    override fun toString(): String {
        val name = "SwitchFlowRequest"
        return StringBuilder(39).append("GeneratedJsonAdapter(").append(name).append(')').toString()
    }

    override fun fromJson(reader: JsonReader): SwitchFlowRequest {
        var flowId: String? = null
        var ignoreLockState: Boolean? = null
        var ignoreVehicleLocation: Set<String>? = null
        var bleConnection: Boolean? = null
        var location: OnlineFlowRequest.Location? = null
        var vehicleId: Int? = null
        var switchReason: String? = null
        var wasWelvetecPhotoTaken: Boolean? = null

        // All bits set (-1) means every parameter takes its default; only bit 7 is ever cleared,
        // and only when its key appears, even with a null value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options give -1; both the name and the value are skipped so the
                    // loop can go on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> flowId = nullableStringAdapter.fromJson(reader)
                // A JSON null for a required field throws here at once, while a required key that
                // never appears is caught after the loop by missingProperty instead. If a key
                // repeats, the later value wins.
                1 -> ignoreLockState = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ignoreLockState", "ignore_lock_state", reader)
                2 -> ignoreVehicleLocation = setOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ignoreVehicleLocation", "ignore_vehicle_location", reader)
                3 -> bleConnection = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bleConnection", "ble_connection", reader)
                4 -> location = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location", reader)
                5 -> vehicleId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicleId", "vehicle_id", reader)
                6 -> switchReason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("switchReason", "switch_reason", reader)
                7 -> {
                    wasWelvetecPhotoTaken = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 7 (0x80), the parameter index of wasWelvetecPhotoTaken, so its
                    // default is not applied.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with the photo key present, mask0 becomes -1 and 0xffffff7f, which equals
        // 0xffffff7f, so the direct constructor gets the parsed value, even if it is null; without
        // the key, mask0 stays -1 and the else branch runs.
        if (mask0 == 0xffffff7f.toInt()) {
            return SwitchFlowRequest(flowId, ignoreLockState ?: throw Util.missingProperty("ignoreLockState", "ignore_lock_state", reader), ignoreVehicleLocation ?: throw Util.missingProperty("ignoreVehicleLocation", "ignore_vehicle_location", reader), bleConnection ?: throw Util.missingProperty("bleConnection", "ble_connection", reader), location ?: throw Util.missingProperty("location", "location", reader), vehicleId ?: throw Util.missingProperty("vehicleId", "vehicle_id", reader), switchReason ?: throw Util.missingProperty("switchReason", "switch_reason", reader), wasWelvetecPhotoTaken)
        } else {
            // Parameters are the eight fields, then the int mask, then a marker. Bit 7 is still
            // set here, so wasWelvetecPhotoTaken takes its default of null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: SwitchFlowRequest::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType, Set::class.java, Boolean::class.javaPrimitiveType, OnlineFlowRequest.Location::class.java, Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Required values are checked in parameter order, so the first absent one in that
            // order is the one named in the thrown error.
            return localConstructor.newInstance(
                flowId,
                ignoreLockState ?: throw Util.missingProperty("ignoreLockState", "ignore_lock_state", reader),
                ignoreVehicleLocation ?: throw Util.missingProperty("ignoreVehicleLocation", "ignore_vehicle_location", reader),
                bleConnection ?: throw Util.missingProperty("bleConnection", "ble_connection", reader),
                location ?: throw Util.missingProperty("location", "location", reader),
                vehicleId ?: throw Util.missingProperty("vehicleId", "vehicle_id", reader),
                switchReason ?: throw Util.missingProperty("switchReason", "switch_reason", reader),
                wasWelvetecPhotoTaken,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SwitchFlowRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // With a writer that does not serialize nulls, a null flow_id or
        // async_welvetec_photo_upload_started is left out of the output.
        writer.name("flow_id")
        nullableStringAdapter.toJson(writer, value.flowId)
        writer.name("ignore_lock_state")
        booleanAdapter.toJson(writer, value.ignoreLockState)
        writer.name("ignore_vehicle_location")
        setOfStringAdapter.toJson(writer, value.ignoreVehicleLocation)
        writer.name("ble_connection")
        booleanAdapter.toJson(writer, value.bleConnection)
        writer.name("location")
        locationAdapter.toJson(writer, value.location)
        writer.name("vehicle_id")
        intAdapter.toJson(writer, value.vehicleId)
        writer.name("switch_reason")
        stringAdapter.toJson(writer, value.switchReason)
        writer.name("async_welvetec_photo_upload_started")
        // The photo flag is written even when it is null, so a writer that serializes nulls
        // outputs the key with a null value.
        nullableBooleanAdapter.toJson(writer, value.wasWelvetecPhotoTaken)
        writer.endObject()
    }
}
