/*
 * Converts a Charge to and from a JSON object with eleven snake_case keys. Reading fills one local
 * per key and clears one bit of a mask for each key it sees. When all eleven keys were seen, it
 * calls the Charge constructor directly. Otherwise it calls the Kotlin synthetic defaults
 * constructor through reflection and passes the mask, so Charge's own default values fill the
 * absent parameters. The reflected constructor is looked up once and cached in constructorRef.
 * Writing always emits all eleven keys in one fixed order.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal
import java.util.Date
import com.squareup.moshi.internal.Util

class ChargeJsonAdapter(moshi: Moshi) : JsonAdapter<Charge>() {
	/**
	 * Holds the reflected defaults constructor, looked up on first need. If two threads race, each
	 * finds an equal constructor and either write is fine.
	 */
	@Volatile
	private var constructorRef: Constructor<Charge>? = null

	/**
	 * The position of each name here is the index that selectName returns, so this order must
	 * match the when branches in fromJson and the bit each branch clears.
	 */
	private val options = JsonReader.Options.of(
			"id",
			"paid_with",
			"currency",
			"created_at",
			"authorized",
			"released",
			"charged",
			"refunded",
			"total",
			"state",
			"error")

	private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

	private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "paymentTypeEntry")

	private val nullableDateAdapter = moshi.adapter<Date>(Date::class.java, emptySet(), "createdAt")

	private val bigDecimalAdapter = moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "authorized")

	/**
	 * The capacity 28 is the exact length of "GeneratedJsonAdapter(Charge)": 21 + 6 + 1.
	 */
	override fun toString(): String = StringBuilder(28)
			.append("GeneratedJsonAdapter(").append("Charge").append(')')
			.toString()

	override fun fromJson(reader: JsonReader): Charge {
		reader.beginObject()

		// Starts at 0 rather than null because the defaults constructor takes a primitive int, and
		// reflection cannot unbox null into it; the 0 is ignored when bit 0 stays set.
		var id: Int? = 0
		var paymentTypeEntry: String? = null
		var currencyCode: String? = null
		var createdAt: Date? = null
		var authorized: BigDecimal? = null
		var released: BigDecimal? = null
		var charged: BigDecimal? = null
		var refunded: BigDecimal? = null
		var total: BigDecimal? = null
		var stateEntry: String? = null
		var errorEntry: String? = null
		// One bit per parameter; a bit that stays set marks a parameter that takes its default.
		var mask = -1
		// If a key repeats, the later value overwrites the earlier one; clearing a bit a second
		// time changes nothing.
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					// An explicit JSON null for a non-null field throws here, while an absent key
					// only leaves its bit set.
					id = intAdapter.fromJson(reader) ?: throw Util
							.unexpectedNull("id", "id", reader)
					mask = mask and 0x1.inv()
				}
				1 -> {
					// Fields read through the nullable String or Date adapters take an explicit
					// null as a real value and clear their bit, so Charge's default does not
					// apply.
					paymentTypeEntry = nullableStringAdapter.fromJson(reader)
					mask = mask and 0x2.inv()
				}
				2 -> {
					currencyCode = nullableStringAdapter.fromJson(reader)
					mask = mask and 0x4.inv()
				}
				3 -> {
					createdAt = nullableDateAdapter.fromJson(reader)
					mask = mask and 0x8.inv()
				}
				4 -> {
					authorized = bigDecimalAdapter.fromJson(reader) ?: throw Util
							.unexpectedNull("authorized", "authorized", reader)
					mask = mask and 0x10.inv()
				}
				5 -> {
					released = bigDecimalAdapter.fromJson(reader) ?: throw Util
							.unexpectedNull("released", "released", reader)
					mask = mask and 0x20.inv()
				}
				6 -> {
					charged = bigDecimalAdapter.fromJson(reader) ?: throw Util
							.unexpectedNull("charged", "charged", reader)
					mask = mask and 0x40.inv()
				}
				7 -> {
					refunded = bigDecimalAdapter.fromJson(reader) ?: throw Util
							.unexpectedNull("refunded", "refunded", reader)
					mask = mask and 0x80.inv()
				}
				8 -> {
					total = bigDecimalAdapter.fromJson(reader) ?: throw Util
							.unexpectedNull("total", "total", reader)
					mask = mask and 0x100.inv()
				}
				9 -> {
					stateEntry = nullableStringAdapter.fromJson(reader)
					mask = mask and 0x200.inv()
				}
				10 -> {
					errorEntry = nullableStringAdapter.fromJson(reader)
					mask = mask and 0x400.inv()
				}
			}
		}
		reader.endObject()
		// With all eleven bits 0x1 to 0x400 cleared, the mask equals the inverse of 0x7ff. If only
		// "error" were missing, bit 0x400 stays set, the mask is the inverse of 0x3ff, and the
		// reflective path runs.
		if (mask == 0x7ff.inv()) {
			// Every parameter was present, so the primary constructor can be called directly.
			return Charge(
				id = id as Int,
				paymentTypeEntry = paymentTypeEntry,
				currencyCode = currencyCode,
				createdAt = createdAt,
				authorized = authorized as BigDecimal,
				released = released as BigDecimal,
				charged = charged as BigDecimal,
				refunded = refunded as BigDecimal,
				total = total as BigDecimal,
				stateEntry = stateEntry,
				errorEntry = errorEntry
			)
		}
		// Some parameters are missing; the synthetic defaults constructor fills them in.
		val localConstructor = constructorRef ?: Charge::class.java.getDeclaredConstructor(
				Int::class.java,
				String::class.java,
				String::class.java,
				Date::class.java,
				BigDecimal::class.java,
				BigDecimal::class.java,
				BigDecimal::class.java,
				BigDecimal::class.java,
				BigDecimal::class.java,
				String::class.java,
				String::class.java,
				Int::class.java,
				Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
		// The two extra arguments are the mask, which tells the synthetic constructor which
		// parameters to default, and null for its marker parameter.
		return localConstructor.newInstance(
				id,
				paymentTypeEntry,
				currencyCode,
				createdAt,
				authorized,
				released,
				charged,
				refunded,
				total,
				stateEntry,
				errorEntry,
				mask,
				null)
	}

	override fun toJson(writer: JsonWriter, value_: Charge?) {
		if (value_ == null) {
			// A null Charge is refused instead of written as JSON null. Callers that need null
			// should use nullSafe().
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("id")
		intAdapter.toJson(writer, value_.id)
		writer.name("paid_with")
		nullableStringAdapter.toJson(writer, value_.paymentTypeEntry)
		writer.name("currency")
		nullableStringAdapter.toJson(writer, value_.currencyCode)
		writer.name("created_at")
		nullableDateAdapter.toJson(writer, value_.createdAt)
		writer.name("authorized")
		bigDecimalAdapter.toJson(writer, value_.authorized)
		writer.name("released")
		bigDecimalAdapter.toJson(writer, value_.released)
		writer.name("charged")
		bigDecimalAdapter.toJson(writer, value_.charged)
		writer.name("refunded")
		bigDecimalAdapter.toJson(writer, value_.refunded)
		writer.name("total")
		bigDecimalAdapter.toJson(writer, value_.total)
		writer.name("state")
		nullableStringAdapter.toJson(writer, value_.stateEntry)
		writer.name("error")
		nullableStringAdapter.toJson(writer, value_.errorEntry)
		writer.endObject()
	}
}
