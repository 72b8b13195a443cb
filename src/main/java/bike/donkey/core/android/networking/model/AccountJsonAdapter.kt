/*
 * Converts between JSON objects and Account in one streaming pass. fromJson matches each key to
 * its index in options, decodes the value with the matching delegate adapter, and records in
 * localMask which defaulted constructor parameters were present. It calls the primary constructor
 * when all of them were present, and otherwise Kotlin's synthetic defaults constructor, which is
 * cached in constructorRef. toJson writes the nine keys in a fixed order through the same
 * adapters.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Currency

class AccountJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Account>() {
    /**
     * selectName returns an index into this list, so its order must match the branches of the when
     * in fromJson: 0 is id and 8 is reservations.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "supported_vehicle_types",
            "day_deals",
            "collect_consent",
            "currency",
            "relocation_fees",
            "lost_vehicle_fees",
            "lost_insured_vehicle_fees",
            "reservations",
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "supportedVehicleTypeValues",
        )

    private val listOfEvleRixAdapter: JsonAdapter<List<EvleRix>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EvleRix::class.java,
            ),
            emptySet(),
            "dayDeals",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "consentRequired")

    private val nullableCurrencyAdapter: JsonAdapter<Currency?> =
        moshi.adapter(Currency::class.java, emptySet(), "currency")

    /**
     * Shared by relocation, lost and lost-insured fees, since all three decode as string-to-string
     * maps.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java,
            ),
            emptySet(),
            "relocationFeesRaw",
        )

    private val nullableMapOfStringReservationAdapter: JsonAdapter<Map<String, Account.Reservation>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Account.Reservation::class.java,
            ),
            emptySet(),
            "reservationsValue",
        )

    @Volatile
    private var constructorRef: Constructor<Account>? = null

    /**
     * The builder capacity 29 equals the result's length: 21 characters of prefix, 7 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return (
            StringBuilder(29)
                .append("GeneratedJsonAdapter(")
                .append("Account")
                .append(')')
            ).toString()
    }

    override fun fromJson(reader: JsonReader): Account {
        // A set bit n means constructor parameter n takes its default. Starting at -1 sets every
        // bit, and a bit is cleared only when the key for a defaulted parameter (1, 2, 3 or 8) is
        // read.
        var localMask = -1

        var id: Int? = null
        var supportedVehicleTypeValues: List<String>? = null
        var dayDeals: List<EvleRix>? = null
        // Starts as false rather than null. The value is used only once reading collect_consent
        // has cleared bit 3; otherwise the constructor applies its own default.
        var consentRequired: Boolean? = false
        var currency: Currency? = null
        var relocationFeesRaw: Map<String, String>? = null
        var lostVehicleFeesRaw: Map<String, String>? = null
        var lostInsuredVehicleFeesRaw: Map<String, String>? = null
        var reservationsValue: Map<String, Account.Reservation>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name, skip it.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for id throws here, and an absent id throws missingProperty after
                // the loop. A duplicate key overwrites the earlier value.
                0 ->

                    id =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )

                1 -> {
                    supportedVehicleTypeValues =
                        listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "supportedVehicleTypeValues",
                                "supported_vehicle_types",
                                reader,
                            )
                    // Clearing bit 1 tells the defaults constructor to keep the decoded list
                    // instead of emptyList(). A JSON null throws above, so this line runs only
                    // with a non-null list.
                    localMask = localMask and 2.inv()
                }

                2 -> {
                    dayDeals =
                        listOfEvleRixAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "dayDeals",
                                "day_deals",
                                reader,
                            )
                    localMask = localMask and 4.inv()
                }

                3 -> {
                    consentRequired =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("consentRequired", "collect_consent", reader)
                    localMask = localMask and 8.inv()
                }

                4 -> {
                    // Currency and the fee maps have no defaults, so they need no mask bit: an
                    // absent key leaves them null, and an explicit null is accepted.
                    currency = nullableCurrencyAdapter.fromJson(reader)
                }

                5 -> {
                    relocationFeesRaw = nullableMapOfStringStringAdapter.fromJson(reader)
                }

                6 -> {
                    lostVehicleFeesRaw = nullableMapOfStringStringAdapter.fromJson(reader)
                }

                7 -> {
                    lostInsuredVehicleFeesRaw = nullableMapOfStringStringAdapter.fromJson(reader)
                }

                8 -> {
                    reservationsValue = nullableMapOfStringReservationAdapter.fromJson(reader)
                    // reservations has a default, so bit 8 (0x100) is cleared even when the value
                    // read is null, and that null matches the default.
                    localMask = localMask and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // -271 is -1 with bits 1, 2, 3 and 8 cleared (-1 - 2 - 4 - 8 - 256). It means every
        // defaulted key was present, so the unchecked casts see non-null values and the primary
        // constructor works.
        return if (localMask == -271) {
            @Suppress("UNCHECKED_CAST")
            Account(
                id =
                    id ?: throw Util.missingProperty("id", "id", reader),
                supportedVehicleTypeValues = supportedVehicleTypeValues as List<String>,
                dayDeals = dayDeals as List<EvleRix>,
                consentRequired = consentRequired as Boolean,
                currency = currency,
                relocationFeesRaw = relocationFeesRaw,
                lostVehicleFeesRaw = lostVehicleFeesRaw,
                lostInsuredVehicleFeesRaw = lostInsuredVehicleFeesRaw,
                reservationsValue = reservationsValue,
            )
        } else {
            // Kotlin's defaults constructor takes the nine parameters, then the int mask, then a
            // DefaultConstructorMarker. Primitive parameters must be given as javaPrimitiveType to
            // match its signature.
            val localConstructor =
                this.constructorRef ?: Account::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    List::class.java,
                    Boolean::class.javaPrimitiveType,
                    Currency::class.java,
                    Map::class.java,
                    Map::class.java,
                    Map::class.java,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
            this.constructorRef = localConstructor
            // Example: JSON with only id and currency leaves localMask at -1, so all four
            // defaulted parameters take their defaults and the placeholder values passed for them
            // are ignored.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                supportedVehicleTypeValues,
                dayDeals,
                consentRequired,
                currency,
                relocationFeesRaw,
                lostVehicleFeesRaw,
                lostInsuredVehicleFeesRaw,
                reservationsValue,
                localMask,
                /* DefaultConstructorMarker */
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Account?,
    ) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(
            writer,
            value.id,
        )
        writer.name("supported_vehicle_types")
        listOfStringAdapter.toJson(
            writer,
            value.supportedVehicleTypeValues,
        )
        writer.name("day_deals")
        listOfEvleRixAdapter.toJson(
            writer,
            value.dayDeals,
        )
        writer.name("collect_consent")
        booleanAdapter.toJson(
            writer,
            value.consentRequired,
        )
        writer.name("currency")
        nullableCurrencyAdapter.toJson(
            writer,
            value.currency,
        )
        // Nullable fields go to their adapters as they are, so how a null fee map or currency
        // appears in the output depends on those adapters and on the writer's null handling.
        writer.name("relocation_fees")
        nullableMapOfStringStringAdapter.toJson(
            writer,
            value.relocationFeesRaw,
        )
        writer.name("lost_vehicle_fees")
        nullableMapOfStringStringAdapter.toJson(
            writer,
            value.lostVehicleFeesRaw,
        )
        writer.name("lost_insured_vehicle_fees")
        nullableMapOfStringStringAdapter.toJson(
            writer,
            value.lostInsuredVehicleFeesRaw,
        )
        writer.name("reservations")
        nullableMapOfStringReservationAdapter.toJson(
            writer,
            value.reservationsValue,
        )
        writer.endObject()
    }
}
