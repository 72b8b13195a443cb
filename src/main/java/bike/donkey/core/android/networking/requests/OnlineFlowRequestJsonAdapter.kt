/*
 * Converts OnlineFlowRequest to and from JSON with Moshi. fromJson reads keys in any order into
 * nullable locals and throws when any of the four non-nullable properties is JSON null or absent.
 * It also records in mask0 whether async_welvetec_photo_upload_started appeared. The object is
 * then built either with the ordinary constructor or with a reflectively found defaults
 * constructor cached in constructorRef. Nested Location values and the string set go through their
 * own Moshi adapters.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OnlineFlowRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OnlineFlowRequest>() {

    /**
     * selectName returns the index in this list, which the when branches below match, so both must
     * stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "flow_id",
        "ignore_lock_state",
        "ignore_vehicle_location",
        "ble_connection",
        "location",
        "async_welvetec_photo_upload_started"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "flowId"
    )

    /**
     * This adapter is shared by ignore_lock_state and ble_connection.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "ignoreLockState"
    )

    /**
     * Set<String> needs a parameterized type so that Moshi picks a collection adapter with String
     * elements.
     */
    private val setOfStringAdapter: JsonAdapter<Set<String>> = moshi.adapter(
        Types.newParameterizedType(Set::class.java, String::class.java),
        emptySet(), "ignoreVehicleLocation"
    )

    private val locationAdapter: JsonAdapter<OnlineFlowRequest.Location> = moshi.adapter(
        OnlineFlowRequest.Location::class.java,
        emptySet(), "location"
    )

    /**
     * This uses the boxed Boolean type, unlike booleanAdapter, so a JSON null can be read and
     * written.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "wasWelvetecPhotoTaken"
    )

    /**
     * It holds the defaults constructor after its first lookup, so later reflective builds skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<OnlineFlowRequest>? = null

    /**
     * 39 is the length of GeneratedJsonAdapter(OnlineFlowRequest), which is 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("OnlineFlowRequest").append(')')
    }

    override fun fromJson(
        reader: JsonReader
    ): OnlineFlowRequest? = reader.run {
        // Every local starts null, so a key that never appears can be detected after endObject.
        var flowId: String? = null
        var ignoreLockState: Boolean? = null
        var ignoreVehicleLocation: Set<String>? = null
        var bleConnection: Boolean? = null
        var location: OnlineFlowRequest.Location? = null
        var wasWelvetecPhotoTaken: Boolean? = null

        // Bit 5 stands for wasWelvetecPhotoTaken, the only defaulted parameter. While the bit is
        // set, the constructor uses its default.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                // flowId gets no mask bit and no missing check, so an absent flow_id and an
                // explicit null both give null.
                0 -> flowId = nullableStringAdapter.fromJson(reader)
                // A JSON null for any of these four required keys throws unexpectedNull at once,
                // while absence is reported only after the object ends.
                1 -> ignoreLockState = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ignoreLockState", "ignore_lock_state", reader
                )
                2 -> ignoreVehicleLocation = setOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ignoreVehicleLocation", "ignore_vehicle_location", reader
                )
                3 -> bleConnection = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bleConnection", "ble_connection", reader
                )
                4 -> location = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "location", "location", reader
                )
                5 -> {
                    // The bit is cleared even for an explicit null. Because the shown default is
                    // also null, an absent key and an explicit null end with the same value.
                    wasWelvetecPhotoTaken = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        // Required-property checks run only after this point, so a missing key is reported once
        // the whole object has been consumed.
        endObject()
        // 0xffffffdf is -1 with only 0x20 cleared, meaning async_welvetec_photo_upload_started was
        // present.
        if (mask0 == 0xffffffdf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            OnlineFlowRequest(
                flowId = flowId,
                ignoreLockState = ignoreLockState ?: throw Util.missingProperty(
                    "ignoreLockState", "ignore_lock_state", reader
                ),
                ignoreVehicleLocation = ignoreVehicleLocation ?: throw Util.missingProperty(
                    "ignoreVehicleLocation", "ignore_vehicle_location", reader
                ),
                bleConnection = bleConnection ?: throw Util.missingProperty("bleConnection",
                    "ble_connection", reader),
                location = location ?: throw Util.missingProperty("location", "location", reader),
                wasWelvetecPhotoTaken = wasWelvetecPhotoTaken
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OnlineFlowRequest> =
                this@OnlineFlowRequestJsonAdapter.constructorRef
                    ?: OnlineFlowRequest::class.java.getDeclaredConstructor(
                        String::class.java, Boolean::class.javaPrimitiveType, Set::class.java,
                        Boolean::class.javaPrimitiveType, OnlineFlowRequest.Location::class.java,
                        Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this@OnlineFlowRequestJsonAdapter.constructorRef = it }

            // The arguments follow the getDeclaredConstructor order: six properties, then mask0,
            // then null for the marker. For example, JSON without
            // async_welvetec_photo_upload_started leaves mask0 at -1, bit 5 stays set, and
            // wasWelvetecPhotoTaken takes its default.
            localConstructor.newInstance(
                flowId,
                ignoreLockState ?: throw Util.missingProperty("ignoreLockState",
                    "ignore_lock_state", reader),
                ignoreVehicleLocation ?: throw Util.missingProperty("ignoreVehicleLocation",
                    "ignore_vehicle_location", reader),
                bleConnection ?: throw Util.missingProperty("bleConnection", "ble_connection",
                    reader),
                location ?: throw Util.missingProperty("location", "location", reader),
                wasWelvetecPhotoTaken,
                mask0,
                null
            )
        }
    }

    /**
     * Every property is written. With the writer's null serialization off, a null flow_id or
     * async_welvetec_photo_upload_started is dropped along with its name.
     */
    override fun toJson(
        writer: JsonWriter,
        value: OnlineFlowRequest?
    ): Unit = writer.run {
        // Writing a null request throws, and only a nullSafe() wrapper writes null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and each property goes through the same
        // adapter that fromJson uses.
        beginObject()
        name("flow_id")
        nullableStringAdapter.toJson(writer, value.flowId)
        name("ignore_lock_state")
        booleanAdapter.toJson(writer, value.ignoreLockState)
        name("ignore_vehicle_location")
        setOfStringAdapter.toJson(writer, value.ignoreVehicleLocation)
        name("ble_connection")
        booleanAdapter.toJson(writer, value.bleConnection)
        name("location")
        locationAdapter.toJson(writer, value.location)
        name("async_welvetec_photo_upload_started")
        nullableBooleanAdapter.toJson(writer, value.wasWelvetecPhotoTaken)
        endObject()
    }
}
