/*
 * Converts `MembershipPlan` to and from a JSON object with sixteen snake_case keys, passing each
 * value to a Moshi child adapter chosen by its type. `fromJson` accepts keys in any order and
 * clears one bit of a mask for each key it reads. After the object closes, that mask decides
 * between calling the plain constructor and calling a reflective defaults constructor, which is
 * looked up once and cached. `toJson` writes all sixteen keys in a fixed order through the same
 * child adapters. The keys id, exclusive, plan_items, payment_options, supported_account_ids and
 * preselected throw if their adapter yields null.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MembershipPlanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MembershipPlan>() {
  @Volatile
  private var constructorRef: Constructor<MembershipPlan>? = null

  /**
   * The position of each key here is the index `selectName` returns, so it must match both the
   * `when` branch with that number and bit `1 shl index` of `mask0`; reordering this list without
   * updating both breaks the mapping.
   */
  private val options: Options = Options.of("id", "name", "short_description", "full_description",
      "interval", "currency", "price", "exclusive", "footnote", "reference_code", "plan_items",
      "payment_options", "provider", "supported_account_ids", "account", "preselected")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * One adapter serves all nine nullable String keys: name, short_description, full_description,
   * interval, currency, price, footnote, reference_code and provider.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Shared by exclusive and preselected; `fromJson` checks each result for null itself because
   * these properties are non-null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "exclusive")

  private val listOfMembershipPlanItemAdapter: JsonAdapter<List<MembershipPlanItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MembershipPlanItem::class.java),
      emptySet(), "items")

  private val listOfMembershipPaymentOptionAdapter:
      JsonAdapter<List<MembershipPaymentOption>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MembershipPaymentOption::class.java), emptySet(), "paymentOptions")

  /**
   * `javaObjectType` is used because list elements are boxed Integers, not primitive ints.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
      "accountIds")

  private val nullableMembershipPlanAccountAdapter: JsonAdapter<MembershipPlanAccount?> =
      moshi.adapter(MembershipPlanAccount::class.java, emptySet(), "account")

  /**
   * A capacity of 36 fits "GeneratedJsonAdapter(MembershipPlan)" exactly: 21 + 14 + 1 characters.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MembershipPlan").append(')') }

  override fun fromJson(reader: JsonReader): MembershipPlan {
    // The 0 and false starting values are only placeholders: if the key never appears, its mask
    // bit stays set and the defaults constructor substitutes the declared default.
    var id: Int? = 0
    var name: String? = null
    var shortDescription: String? = null
    var fullDescription: String? = null
    var intervalEntry: String? = null
    var currencyCode: String? = null
    var priceValue: String? = null
    var exclusive: Boolean? = false
    var footnote: String? = null
    var referenceCode: String? = null
    var items: List<MembershipPlanItem>? = null
    var paymentOptions: List<MembershipPaymentOption>? = null
    var providerEntry: String? = null
    var accountIds: List<Int>? = null
    var account: MembershipPlanAccount? = null
    var isPreselected: Boolean? = false
    // All bits start set; bits 0–15 stand for the sixteen keys in `options` order, and a cleared
    // bit means the JSON supplied that value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the payload do
          // not cause a failure.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = this.intAdapter.fromJson(reader)
          if (id == null) {
            // The error names both the Kotlin property and the JSON key, so a failure can be
            // traced back to the payload.
            throw Util.unexpectedNull("id", "id", reader)
          }
          // For example, reading "id" turns 0xFFFFFFFF into 0xFFFFFFFE.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          // An explicit JSON null is accepted here and still clears the bit, so the property
          // becomes null rather than taking its declared default.
          name = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          shortDescription = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          fullDescription = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          intervalEntry = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          currencyCode = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          priceValue = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          exclusive = this.booleanAdapter.fromJson(reader)
          if (exclusive == null) {
            throw Util.unexpectedNull("exclusive", "exclusive", reader)
          }
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          footnote = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          referenceCode = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          items = this.listOfMembershipPlanItemAdapter.fromJson(reader)
          if (items == null) {
            // The Kotlin property is `items` but the JSON key is plan_items; both names appear in
            // the error.
            throw Util.unexpectedNull("items", "plan_items", reader)
          }
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          paymentOptions = this.listOfMembershipPaymentOptionAdapter.fromJson(reader)
          if (paymentOptions == null) {
            throw Util.unexpectedNull("paymentOptions", "payment_options", reader)
          }
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          providerEntry = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          accountIds = this.listOfIntAdapter.fromJson(reader)
          if (accountIds == null) {
            throw Util.unexpectedNull("accountIds", "supported_account_ids", reader)
          }
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          account = this.nullableMembershipPlanAccountAdapter.fromJson(reader)
          mask0 = mask0 and 0x00004000.inv()
        }
        15 -> {
          isPreselected = this.booleanAdapter.fromJson(reader)
          if (isPreselected == null) {
            throw Util.unexpectedNull("isPreselected", "preselected", reader)
          }
          mask0 = mask0 and 0x00008000.inv()
        }
      }
    }
    reader.endObject()
    // The upper 16 bits are never cleared, so this matches only when all sixteen keys were read;
    // if footnote is missing, bit 8 stays set, `mask0` is 0xFFFF0100, and parsing falls through to
    // the reflective path.
    if (mask0 == 0xFFFF0000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MembershipPlan(
          id as Int,
          name,
          shortDescription,
          fullDescription,
          intervalEntry,
          currencyCode,
          priceValue,
          exclusive as Boolean,
          footnote,
          referenceCode,
          items as List<MembershipPlanItem>,
          paymentOptions as List<MembershipPaymentOption>,
          providerEntry,
          accountIds as List<Int>,
          account,
          isPreselected as Boolean
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<MembershipPlan> = this.constructorRef ?:
        MembershipPlan::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
        String::class.java, List::class.java, List::class.java, String::class.java, List::class.java,
        MembershipPlanAccount::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Storing the constructor here means later parses that have missing keys skip the
        // `getDeclaredConstructor` lookup.
        this.constructorRef = it }
    // Arguments are the sixteen values, then `mask0` to tell the synthetic constructor which ones
    // to replace with defaults, then null for the marker parameter.
    return localConstructor.newInstance(
        id,
        name,
        shortDescription,
        fullDescription,
        intervalEntry,
        currencyCode,
        priceValue,
        exclusive,
        footnote,
        referenceCode,
        items,
        paymentOptions,
        providerEntry,
        accountIds,
        account,
        isPreselected,
        mask0,
        null
    )
  }

  /**
   * Writes keys in the same order as `options`; null properties go through the nullable adapters,
   * so how they appear depends on the writer's null handling.
   */
  override fun toJson(writer: JsonWriter, value_: MembershipPlan?) {
    if (value_ == null) {
      // A null plan is rejected here; callers that need to write null must use the `nullSafe()`
      // wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.intAdapter.toJson(writer, value_.id)
    writer.name("name")
    this.nullableStringAdapter.toJson(writer, value_.name)
    writer.name("short_description")
    this.nullableStringAdapter.toJson(writer, value_.shortDescription)
    writer.name("full_description")
    this.nullableStringAdapter.toJson(writer, value_.fullDescription)
    writer.name("interval")
    this.nullableStringAdapter.toJson(writer, value_.intervalEntry)
    writer.name("currency")
    this.nullableStringAdapter.toJson(writer, value_.currencyCode)
    writer.name("price")
    this.nullableStringAdapter.toJson(writer, value_.priceValue)
    writer.name("exclusive")
    this.booleanAdapter.toJson(writer, value_.exclusive)
    writer.name("footnote")
    this.nullableStringAdapter.toJson(writer, value_.footnote)
    writer.name("reference_code")
    this.nullableStringAdapter.toJson(writer, value_.referenceCode)
    writer.name("plan_items")
    this.listOfMembershipPlanItemAdapter.toJson(writer, value_.items)
    writer.name("payment_options")
    this.listOfMembershipPaymentOptionAdapter.toJson(writer, value_.paymentOptions)
    writer.name("provider")
    this.nullableStringAdapter.toJson(writer, value_.providerEntry)
    writer.name("supported_account_ids")
    this.listOfIntAdapter.toJson(writer, value_.accountIds)
    writer.name("account")
    this.nullableMembershipPlanAccountAdapter.toJson(writer, value_.account)
    writer.name("preselected")
    this.booleanAdapter.toJson(writer, value_.isPreselected)
    writer.endObject()
  }
}
