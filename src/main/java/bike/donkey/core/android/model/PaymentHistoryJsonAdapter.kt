/*
 * Converts a payment history JSON object to and from PaymentHistory. The constructor takes one
 * delegate adapter per property from the Moshi instance. fromJson reads keys in any order through
 * those delegates and records which of the five keys appeared in a bit mask. It then builds the
 * result with the plain constructor when all five appeared, and otherwise with the Kotlin defaults
 * constructor, which it finds by reflection and caches. toJson writes all five keys back in a
 * fixed order.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PaymentHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentHistory>() {
  /**
   * Order matters here because selectName returns the index in this list, so index 0 is booking
   * and index 4 is invoices_urls, matching the when branches in fromJson. The JSON keys invoices
   * and invoices_urls fill the properties invoiceIds and invoiceUrls.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "booking",
      "penalties",
      "refunds",
      "invoices",
      "invoices_urls")

  private val nullableBookingAdapter: JsonAdapter<PaymentHistory.Booking?> =
      moshi.adapter(PaymentHistory.Booking::class.java, emptySet(), "booking")

  private val listOfPenaltyAdapter: JsonAdapter<List<PaymentHistory.Penalty>> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java,
          PaymentHistory.Penalty::class.java),
          emptySet(), "penalties")

  private val listOfCostAdapter: JsonAdapter<List<Cost>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Cost::class.java), emptySet(),
      "refunds")

  /**
   * Elements use the boxed Integer type because list elements are objects, and the label passed is
   * the property name invoiceIds, not the JSON key.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Int::class.javaObjectType), emptySet(), "invoiceIds")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "invoiceUrls")

  @Volatile
  private var constructorRef: Constructor<PaymentHistory>? = null

  public override fun fromJson(reader: JsonReader): PaymentHistory {
    var localBooking: PaymentHistory.Booking? = null
    var localPenalties: List<PaymentHistory.Penalty>? = null
    var localRefunds: List<Cost>? = null
    var localInvoiceIds: List<Int>? = null
    var localInvoiceUrls: List<String>? = null
    // Starts with all 32 bits set, and each known key clears its bit (booking 1, penalties 2,
    // refunds 4, invoices 8, invoices_urls 16). A low bit that is still set later means that key
    // never appeared. A repeated key clears the same bit again, and its later value replaces the
    // earlier one.
    var constructorArgsMask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped together with their whole value, nested objects included, so
          // extra fields do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Booking is nullable, so a JSON null is kept as null. The four lists below instead
          // throw the exception built by Util.unexpectedNull, which names both the property and
          // the JSON key.
          localBooking = nullableBookingAdapter.fromJson(reader)
          constructorArgsMask = constructorArgsMask and 0x00000001.inv()
        }
        1 -> {
          localPenalties = listOfPenaltyAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("penalties", "penalties", reader)
          constructorArgsMask = constructorArgsMask and 0x00000002.inv()
        }
        2 -> {
          localRefunds = listOfCostAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("refunds", "refunds", reader)
          constructorArgsMask = constructorArgsMask and 0x00000004.inv()
        }
        3 -> {
          localInvoiceIds = listOfIntAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("invoiceIds", "invoices", reader)
          constructorArgsMask = constructorArgsMask and 0x00000008.inv()
        }
        4 -> {
          localInvoiceUrls = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("invoiceUrls", "invoices_urls", reader)
          constructorArgsMask = constructorArgsMask and 0x00000010.inv()
        }
        else -> {
        }
      }
    }

    reader.endObject()

    // 0xffffffe0 is -1 with the low five bits cleared, meaning every key was present. For example,
    // a body with only booking and penalties leaves the mask at 0xfffffffc, so the code goes on to
    // the reflective path.
    if (constructorArgsMask == 0xffffffe0.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        @Suppress("UNCHECKED_CAST")
        return PaymentHistory(
          booking = localBooking,
          penalties = localPenalties as List<PaymentHistory.Penalty>,
          refunds = localRefunds as List<Cost>,
          invoiceIds = localInvoiceIds as List<Int>,
          invoiceUrls = localInvoiceUrls as List<String>)
    }

    // The signature is the five properties, then the int mask and the marker type that Kotlin adds
    // to a defaults constructor. It must match exactly, or getDeclaredConstructor throws
    // NoSuchMethodException.
    val localConstructor: Constructor<PaymentHistory> = this.constructorRef ?:
        PaymentHistory::class.java.getDeclaredConstructor(PaymentHistory.Booking::class.java,
            List::class.java, List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }

    // For each set bit, the constructor ignores the null passed in that slot and uses the
    // parameter's default value. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        localBooking,
        localPenalties,
        localRefunds,
        localInvoiceIds,
        localInvoiceUrls,
        constructorArgsMask,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PaymentHistory?) {
    // There is no object to write for null, so callers that need null output must wrap this
    // adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every property is written each time, under its JSON key rather than its property name, in
    // the same order as the options list.
    writer.beginObject()
    writer.name("booking")
    nullableBookingAdapter.toJson(writer, value_.booking)

    writer.name("penalties")
    listOfPenaltyAdapter.toJson(writer, value_.penalties)

    writer.name("refunds")
    listOfCostAdapter.toJson(writer, value_.refunds)

    writer.name("invoices")
    listOfIntAdapter.toJson(writer, value_.invoiceIds)

    writer.name("invoices_urls")
    listOfStringAdapter.toJson(writer, value_.invoiceUrls)

    writer.endObject()
  }

  /**
   * Capacity 36 is the exact length: 21 characters for GeneratedJsonAdapter(, 14 for
   * PaymentHistory and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      "PaymentHistory".let { append("GeneratedJsonAdapter(").append(it).append(')') } }
}
