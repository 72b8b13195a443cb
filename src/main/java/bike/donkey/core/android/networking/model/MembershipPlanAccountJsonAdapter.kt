/*
 * Converts MembershipPlanAccount to and from a JSON object with keys id and name. fromJson clears
 * one mask bit per key read. With both keys present it calls the plain constructor. With a key
 * missing it uses the reflective defaults constructor, looked up once and cached in
 * constructorRef. toJson writes id and then name.
 */
package bike.donkey.core.android.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MembershipPlanAccountJsonAdapter(moshi: Moshi) :
  JsonAdapter<MembershipPlanAccount>() {
  @Volatile
  private var constructorRef: Constructor<MembershipPlanAccount>? = null

  /**
   * selectName returns 0 for id and 1 for name, which picks the branch and mask bit in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * Capacity 43 is 21 characters of prefix, 21 of class name and one parenthesis.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("MembershipPlanAccount").append(')')
  }

  override fun fromJson(reader: JsonReader): MembershipPlanAccount {
    var id: Int = 0
    var name: String? = null
    // A cleared bit marks a parameter read from JSON; set bits take the constructor default
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for id aborts the read with a JsonDataException, since the property is a
          // non-null Int.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          // An explicit null name is kept and clears bit 0x2, so it overrides the default.
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing both low bits of -1 gives -4. Example: {"name":"A"} leaves mask0 at -3 with bit 0x1
    // set, so id takes the class default -1 rather than the local 0.
    if (mask0 == -4) {
      // All parameters were present, so the primary constructor is used directly
      return MembershipPlanAccount(
          id = id,
          name = name
      )
    }
    // Missing parameters fall back to their defaults through the synthetic defaults constructor
    val localConstructor: Constructor<MembershipPlanAccount> = this.constructorRef
        ?: MembershipPlanAccount::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Passes id, name, the mask, then null for the DefaultConstructorMarker slot, in the
    // constructor's parameter order.
    return localConstructor.newInstance(
        id,
        name,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: MembershipPlanAccount?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // id is always written as a number, because the property is a primitive Int.
    intAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
