/*
 * Converts the booking part of a payment history to and from PaymentHistory.Booking, and is
 * reached through the booking delegate of the outer payment history adapter. fromJson maps the
 * JSON key currency to currencyCode, passes rentals to a list adapter and passes discount,
 * insurance and reservation to their own adapters. It uses the same presence mask as the outer
 * adapter to choose between the direct constructor and the cached reflective defaults constructor.
 * toJson writes all five keys in option order.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PaymentHistory_BookingJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentHistory.Booking>() {
  /**
   * Indices 0 to 4 here are the when branches below, so adding or reordering a key means changing
   * both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "currency",
      "rentals",
      "discount",
      "insurance",
      "reservation")

  /**
   * Labelled with the property name currencyCode, although the JSON key is currency.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currencyCode")

  /**
   * Rentals is the only property that refuses a JSON null. The other four accept null.
   */
  private val listOfRentalAdapter: JsonAdapter<List<PaymentHistory.Booking.Rental>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PaymentHistory.Booking.Rental::class.java), emptySet(), "rentals")

  private val nullableDiscountAdapter: JsonAdapter<PaymentHistory.Booking.Discount?> =
      moshi.adapter(PaymentHistory.Booking.Discount::class.java, emptySet(), "discount")

  private val nullableInsuranceAdapter: JsonAdapter<PaymentHistory.Booking.Insurance?> =
      moshi.adapter(PaymentHistory.Booking.Insurance::class.java, emptySet(), "insurance")

  private val nullableReservationAdapter: JsonAdapter<PaymentHistory.Booking.Reservation?> =
      moshi.adapter(PaymentHistory.Booking.Reservation::class.java, emptySet(),
      "reservation")

  /**
   * Cached defaults constructor, shared by all reads through this adapter instance and filled on
   * the first read that lacks a key.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentHistory.Booking>? = null

  public override fun fromJson(reader: JsonReader): PaymentHistory.Booking {
    var localCurrencyCode: String? = null
    var localRentals: List<PaymentHistory.Booking.Rental>? = null
    var localDiscount: PaymentHistory.Booking.Discount? = null
    var localInsurance: PaymentHistory.Booking.Insurance? = null
    var localReservation: PaymentHistory.Booking.Reservation? = null
    // Bits: currency 1, rentals 2, discount 4, insurance 8, reservation 16.
    var constructorArgsMask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          localCurrencyCode = nullableStringAdapter.fromJson(reader)
          constructorArgsMask = constructorArgsMask and 0x00000001.inv()
        }
        1 -> {
          localRentals = listOfRentalAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("rentals", "rentals", reader)
          constructorArgsMask = constructorArgsMask and 0x00000002.inv()
        }
        2 -> {
          // A key that is present with a null value still clears its bit. So "discount": null
          // gives a null discount, while leaving the key out lets the constructor apply its
          // default.
          localDiscount = nullableDiscountAdapter.fromJson(reader)
          constructorArgsMask = constructorArgsMask and 0x00000004.inv()
        }
        3 -> {
          localInsurance = nullableInsuranceAdapter.fromJson(reader)
          constructorArgsMask = constructorArgsMask and 0x00000008.inv()
        }
        4 -> {
          localReservation = nullableReservationAdapter.fromJson(reader)
          constructorArgsMask = constructorArgsMask and 0x00000010.inv()
        }
        else -> {
        }
      }
    }

    reader.endObject()

    // Direct construction needs all five bits cleared. For example, an object holding only
    // currency and rentals ends at -1 with bits 1 and 2 cleared, which is 0xfffffffc, so discount,
    // insurance and reservation come from defaults through reflection.
    if (constructorArgsMask == 0xffffffe0.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        @Suppress("UNCHECKED_CAST")
        return PaymentHistory.Booking(
          currencyCode = localCurrencyCode,
          rentals = localRentals as List<PaymentHistory.Booking.Rental>,
          discount = localDiscount,
          insurance = localInsurance,
          reservation = localReservation)
    }

    // The parameter types follow the constructor order: String, List, Discount, Insurance,
    // Reservation, then the primitive int mask and the marker type.
    val localConstructor: Constructor<PaymentHistory.Booking> = this.constructorRef ?:
        PaymentHistory.Booking::class.java.getDeclaredConstructor(String::class.java, List::class.java,
            PaymentHistory.Booking.Discount::class.java, PaymentHistory.Booking.Insurance::class.java,
            PaymentHistory.Booking.Reservation::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }

    // Missing values arrive here as null, and the set mask bits tell the constructor to replace
    // them with defaults.
    return localConstructor.newInstance(
        localCurrencyCode,
        localRentals,
        localDiscount,
        localInsurance,
        localReservation,
        constructorArgsMask,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentHistory.Booking?) {
    // Null input is rejected, so the outer adapter's nullable booking delegate must handle a null
    // booking before it reaches this method.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currencyCode)

    writer.name("rentals")
    listOfRentalAdapter.toJson(writer, value_.rentals)

    writer.name("discount")
    nullableDiscountAdapter.toJson(writer, value_.discount)

    writer.name("insurance")
    nullableInsuranceAdapter.toJson(writer, value_.insurance)

    writer.name("reservation")
    nullableReservationAdapter.toJson(writer, value_.reservation)

    writer.endObject()
  }

  /**
   * 44 is 21 for GeneratedJsonAdapter(, 22 for PaymentHistory.Booking and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      "PaymentHistory.Booking".let { append("GeneratedJsonAdapter(").append(it).append(')') }
      }
}
