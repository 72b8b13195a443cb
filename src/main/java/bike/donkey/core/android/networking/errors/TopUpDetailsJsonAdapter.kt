/*
 * Converts TopUpDetails to and from JSON. fromJson matches each key against a fixed options list
 * and hands the value to a per-type adapter. An int bitmask tracks which defaulted parameters were
 * present, so the primary constructor runs when all five appear and a reflected, cached defaults
 * constructor runs otherwise. toJson writes all six keys in a fixed order.
 */
package bike.donkey.core.android.networking.errors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class TopUpDetailsJsonAdapter(
	moshi: Moshi
) : JsonAdapter<TopUpDetails>() {
	/**
	 * selectName returns an index into this list, so the key order here must match the when
	 * branches in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("current_wallet_balance",
			"min_req_funds", "debt", "booking", "subscription",
			"ongoing_booking_outstanding_price")

	private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
			moshi.adapter(BigDecimal::class.java, emptySet(), "balance")

	private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
			moshi.adapter(BigDecimal::class.java, emptySet(), "minFunds")

	private val nullableDebtAdapter: JsonAdapter<TopUpDetails.Debt?> =
			moshi.adapter(TopUpDetails.Debt::class.java, emptySet(), "debt")

	private val nullableBookingAdapter: JsonAdapter<TopUpDetails.Booking?> =
			moshi.adapter(TopUpDetails.Booking::class.java, emptySet(), "booking")

	private val nullableMembershipAdapter: JsonAdapter<TopUpDetails.Membership?> =
			moshi.adapter(TopUpDetails.Membership::class.java, emptySet(), "subscription")

	/**
	 * Volatile so a constructor cached by one thread is visible to others; concurrent first calls
	 * may each look it up and store it.
	 */
	@Volatile
	private var constructorRef: Constructor<TopUpDetails>? = null

	override fun toString(): String = "GeneratedJsonAdapter(" + "TopUpDetails" + ")"

	override fun fromJson(reader: JsonReader): TopUpDetails {
		var balance: BigDecimal? = null
		var minFunds: BigDecimal? = null
		var debt: TopUpDetails.Debt? = null
		var booking: TopUpDetails.Booking? = null
		var subscription: TopUpDetails.Membership? = null
		var ongoingBooking: BigDecimal? = null
		// Bit n is cleared when constructor parameter n (balance is 0) is read, and a bit still
		// set makes the defaults constructor use that parameter's default.
		var mask1 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					val value = bigDecimalAdapter.fromJson(reader)
					balance = value ?: throw Util.unexpectedNull("balance",
							"current_wallet_balance", reader)
				}
				1 -> {
					minFunds = nullableBigDecimalAdapter.fromJson(reader)
					// Clearing bit 1 marks min_req_funds as supplied even when its JSON value is
					// null.
					mask1 = mask1 and 0xfffffffd.toInt()
					continue
				}
				2 -> {
					debt = nullableDebtAdapter.fromJson(reader)
					mask1 = mask1 and 0xfffffffb.toInt()
					continue
				}
				3 -> {
					booking = nullableBookingAdapter.fromJson(reader)
							mask1 = mask1 and 0xfffffff7.toInt()
							continue
						}
				4 -> {
					subscription = nullableMembershipAdapter.fromJson(reader)
							mask1 = mask1 and 0xffffffef.toInt()
							continue
						}
				5 -> {
					ongoingBooking = nullableBigDecimalAdapter.fromJson(reader)
							mask1 = mask1 and 0xffffffdf.toInt()
							continue
						}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
					continue
				}
			}
		}
		reader.endObject()
		// 0xffffffc1 is the start mask with bits 1 to 5 cleared. JSON with all six keys yields
		// exactly this value, while omitting debt leaves bit 2 set and takes the reflective path.
		if (mask1 == 0xffffffc1.toInt()) {
			// All parameters with defaults are set, invoke the constructor directly
			return TopUpDetails(
					balance = balance ?: throw Util.missingProperty("balance",
							"current_wallet_balance", reader),
					minFunds = minFunds,
					debt = debt,
					booking = booking,
					subscription = subscription,
					ongoingBooking = ongoingBooking)
		}
		// Reflectively invoke the synthetic defaults constructor.
		val localConstructor: Constructor<TopUpDetails> = this.constructorRef ?:
		TopUpDetails::class.java.getDeclaredConstructor(BigDecimal::class.java, BigDecimal::class.java,
				TopUpDetails.Debt::class.java, TopUpDetails.Booking::class.java,
				TopUpDetails.Membership::class.java, BigDecimal::class.java, Int::class.javaPrimitiveType,
				Util.DEFAULT_CONSTRUCTOR_MARKER).also {
			// Caching means getDeclaredConstructor runs only on the first decode that needs
			// defaults.
			this.constructorRef = it
		}
		// The synthetic constructor takes the six values, then the mask, then a marker passed as
		// null; balance is still checked because it has no default.
		return localConstructor.newInstance(
				balance ?: throw Util.missingProperty("balance", "current_wallet_balance", reader),
				minFunds,
				debt,
				booking,
				subscription,
				ongoingBooking,
				mask1,
				/* DefaultConstructorMarker */ null)
	}

	override fun toJson(writer: JsonWriter, value_: TopUpDetails?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		// Every key is named even when its value is null; whether nulls reach the output depends
		// on the writer's serializeNulls setting.
		writer.name("current_wallet_balance")
		bigDecimalAdapter.toJson(writer, value_.balance)
		writer.name("min_req_funds")
		nullableBigDecimalAdapter.toJson(writer, value_.minFunds)
		writer.name("debt")
		nullableDebtAdapter.toJson(writer, value_.debt)
		writer.name("booking")
		nullableBookingAdapter.toJson(writer, value_.booking)
		writer.name("subscription")
		nullableMembershipAdapter.toJson(writer, value_.subscription)
		writer.name("ongoing_booking_outstanding_price")
		nullableBigDecimalAdapter.toJson(writer, value_.ongoingBooking)
		writer.endObject()
	}
}
