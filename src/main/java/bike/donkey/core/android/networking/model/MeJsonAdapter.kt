/*
 * Converts the Me model to and from JSON with Moshi, using one adapter per property. fromJson
 * reads the object's keys in any order, matches each against a fixed name table, passes the value
 * to that property's adapter and clears that property's bit in an int mask. When the object ends,
 * the mask shows which keys were absent. If none were absent, the public constructor is called
 * directly; otherwise a Kotlin default-arguments constructor, found by reflection, receives the
 * mask so that absent properties take their declared defaults. toJson writes the same thirteen
 * keys in table order, and the only mutable state is the cached reflective constructor.
 */
package bike.donkey.core.android.networking.model

import bike.donkey.core.model.Referral
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class MeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Me>() {
  /**
   * A name's position here is the index selectName returns and the mask bit fromJson clears, so it
   * must match the when branches. JSON keys differ from property names in places: "subscription"
   * feeds membership and "needsToAcceptTNC" feeds requiresTncAcceptation.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("server_time", "state",
      "subscription", "wallet", "referral", "rentals", "booking_authorization_disabled",
      "finished_bookings_count", "ongoing_booking_charges", "outstanding_bills",
      "needsToAcceptTNC", "bpw_min_reqs",
      "bpw_payment_method_to_supported_gateway")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "serverTimeValue")

  private val stateAdapter: JsonAdapter<bike.donkey.core.android.model.Me.State> =
      moshi.adapter(bike.donkey.core.android.model.Me.State::class.java, emptySet(), "state")

  private val nullableMembershipAdapter: JsonAdapter<Membership?> =
      moshi.adapter(Membership::class.java, emptySet(), "membership")

  private val nullableWalletAdapter: JsonAdapter<Wallet?> =
      moshi.adapter(Wallet::class.java, emptySet(), "wallet")

  private val nullableReferralAdapter: JsonAdapter<Referral?> =
      moshi.adapter(Referral::class.java, emptySet(), "referral")

  private val listOfRentalAdapter: JsonAdapter<List<Rental>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Rental::class.java), emptySet(),
      "rentals")

  /**
   * Shared by bookingAuthorizationDisabled and requiresTncAcceptation; because the adapter type is
   * non-null, fromJson turns a JSON null for either key into an error.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "bookingAuthorizationDisabled")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "finishedBookingsCount")

  private val nullableListOfChargeAdapter: JsonAdapter<List<Me.Charge>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Me.Charge::class.java), emptySet(),
      "ongoingBookingCharges")

  private val nullableMapOfStringBillAdapter: JsonAdapter<Map<String, Me.Bill>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Me.Bill::class.java),
      emptySet(), "outstandingBills")

  private val nullableBpwMinAmountsAdapter: JsonAdapter<Me.BpwMinAmounts?> =
      moshi.adapter(Me.BpwMinAmounts::class.java, emptySet(), "bpwMinAmounts")

  private val nullableMapOfStringNullableStringAdapter: JsonAdapter<Map<String, String?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.javaObjectType), emptySet(), "bpwPaymentMethods")

  /**
   * Looked up on the first object that lacks a key, then reused. Volatile makes the stored value
   * visible to other threads; threads that race here each look up and store an equivalent
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Me>? = null

  override fun toString(): String = buildString(24) {
      append("GeneratedJsonAdapter(").append("Me").append(')') }

  override fun fromJson(reader: JsonReader): Me {
    var serverTimeValue: String? = null
    var state: bike.donkey.core.android.model.Me.State? = null
    var membership: Membership? = null
    var wallet: Wallet? = null
    var referral: Referral? = null
    var rentals: List<Rental>? = null
    var bookingAuthorizationDisabled: Boolean? = false
    var finishedBookingsCount: Int? = 0
    var ongoingBookingCharges: List<Me.Charge>? = null
    var outstandingBills: Map<String, Me.Bill>? = null
    var requiresTncAcceptation: Boolean? = false
    var bpwMinAmounts: Me.BpwMinAmounts? = null
    var bpwPaymentMethods: Map<String, String?>? = null
    // Every bit starts set. Each matched key clears the bit equal to its options index, so
    // "wallet" (index 3) ANDs with 0xfffffff7 and clears bit 3.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key outside the table, which is skipped with its value. A
      // repeated key overwrites the earlier value, and clearing its already-cleared bit changes
      // nothing.
      when (reader.selectName(options)) {
        0 -> {
          serverTimeValue = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // Only state, rentals, the two booleans and the count reject an explicit JSON null, with
          // an error naming both the property and the JSON key; the other keys accept null as a
          // value.
          state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          membership = nullableMembershipAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          wallet = nullableWalletAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          referral = nullableReferralAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          rentals = listOfRentalAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("rentals", "rentals", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          bookingAuthorizationDisabled = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("bookingAuthorizationDisabled", "booking_authorization_disabled",
              reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          finishedBookingsCount = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("finishedBookingsCount", "finished_bookings_count", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          ongoingBookingCharges = nullableListOfChargeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          outstandingBills = nullableMapOfStringBillAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          requiresTncAcceptation = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("requiresTncAcceptation", "needsToAcceptTNC", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          bpwMinAmounts = nullableBpwMinAmountsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          bpwPaymentMethods = nullableMapOfStringNullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffe000 is -1 with its low thirteen bits cleared, one bit per key, so this branch runs
    // only when every key was present. A response lacking only "wallet" leaves 0xffffe008 and goes
    // to the reflective path.
    if (mask0 == 0xffffe000.toInt()) {
      // All parameters specified in the Kotlin constructor have been found. ready to invoke it
      return Me(
        serverTimeValue = serverTimeValue,
        state = state!!,
        membership = membership,
        wallet = wallet,
        referral = referral,
        rentals = rentals!!,
        bookingAuthorizationDisabled = bookingAuthorizationDisabled!!,
        finishedBookingsCount = finishedBookingsCount!!,
        ongoingBookingCharges = ongoingBookingCharges,
        outstandingBills = outstandingBills,
        requiresTncAcceptation = requiresTncAcceptation!!,
        bpwMinAmounts = bpwMinAmounts,
        bpwPaymentMethods = bpwPaymentMethods as Map<String, String>?
      )
    } else {
      // Some optional parameters were not found. Find appropriate constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          Me::class.java.getDeclaredConstructor(String::class.java,
          bike.donkey.core.android.model.Me.State::class.java,
          Membership::class.java, Wallet::class.java, Referral::class.java, List::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java,
          Map::class.java, Boolean::class.javaPrimitiveType,
          Me.BpwMinAmounts::class.java,
          Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Storing the looked-up constructor means later partial objects skip the reflective
              // lookup.
              this.constructorRef = it
          }
      // Arguments follow Me's declared parameter order, then the mask and a null for the marker
      // parameter. Kotlin's synthetic constructor computes the declared default for every
      // parameter whose mask bit is still set, so an absent "wallet" receives Me's default rather
      // than the null held in the local variable.
      return localConstructor.newInstance(
        serverTimeValue,
        state,
        membership,
        wallet,
        referral,
        rentals,
        bookingAuthorizationDisabled,
        finishedBookingsCount,
        ongoingBookingCharges,
        outstandingBills,
        requiresTncAcceptation,
        bpwMinAmounts,
        bpwPaymentMethods,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Me?) {
    // A null Me has no object to write; the message points callers to nullSafe(), which handles
    // null before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The same thirteen keys are written on every call, in options order, so fromJson can read the
    // output back. Null properties pass through the nullable adapters, and whether they appear as
    // JSON null depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("server_time")
    nullableStringAdapter.toJson(writer, value_.serverTimeValue)
    writer.name("state")
    stateAdapter.toJson(writer, value_.state)
    writer.name("subscription")
    nullableMembershipAdapter.toJson(writer, value_.membership)
    writer.name("wallet")
    nullableWalletAdapter.toJson(writer, value_.wallet)
    writer.name("referral")
    nullableReferralAdapter.toJson(writer, value_.referral)
    writer.name("rentals")
    listOfRentalAdapter.toJson(writer, value_.rentals)
    writer.name("booking_authorization_disabled")
    booleanAdapter.toJson(writer, value_.bookingAuthorizationDisabled)
    writer.name("finished_bookings_count")
    intAdapter.toJson(writer, value_.finishedBookingsCount)
    writer.name("ongoing_booking_charges")
    nullableListOfChargeAdapter.toJson(writer, value_.ongoingBookingCharges)
    writer.name("outstanding_bills")
    nullableMapOfStringBillAdapter.toJson(writer, value_.outstandingBills)
    // This key is written from requiresTncAcceptation through the boolean adapter also used for
    // booking_authorization_disabled.
    writer.name("needsToAcceptTNC")
    booleanAdapter.toJson(writer, value_.requiresTncAcceptation)
    writer.name("bpw_min_reqs")
    nullableBpwMinAmountsAdapter.toJson(writer, value_.bpwMinAmounts)
    writer.name("bpw_payment_method_to_supported_gateway")
    nullableMapOfStringNullableStringAdapter.toJson(writer, value_.bpwPaymentMethods)
    writer.endObject()
  }
}
