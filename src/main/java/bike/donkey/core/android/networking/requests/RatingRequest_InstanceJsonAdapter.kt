/*
 * Converts RatingRequest.Instance to and from JSON with the keys rental_id, score, kind and
 * reasons. fromJson requires the first three keys with non-null values. It treats reasons as the
 * only key with a default and tracks it in bit 3 of a mask. When reasons was read, the constructor
 * is called directly; otherwise the defaults constructor is looked up once, cached and used, so
 * reasons becomes emptySet(). A single int adapter serves both rentalId and score.
 */
package bike.donkey.core.android.networking.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RatingRequest_InstanceJsonAdapter(moshi: Moshi) : JsonAdapter<RatingRequest.Instance>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rental_id", "score", "kind",
      "reasons")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rentalId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "kind")

  private val setOfStringAdapter: JsonAdapter<Set<String>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(),
      "reasons")

  @Volatile
  private var constructorRef: Constructor<RatingRequest.Instance>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RatingRequest.Instance").append(')') }

  override fun fromJson(reader: JsonReader): RatingRequest.Instance {
    var rentalId: Int? = null
    var score: Int? = null
    var kind: String? = null
    var reasons: Set<String>? = null
    // Starts with all bits set, and only bit 3 (the position of the reasons parameter) is ever
    // cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          rentalId = intAdapter.fromJson(reader)
          // An explicit null is rejected here, while a missing key is caught later by
          // missingProperty.
          if (rentalId == null) {
            throw Util.unexpectedNull("rentalId", "rental_id", reader)
          }
        }
        1 -> {
          score = intAdapter.fromJson(reader)
          if (score == null) {
            throw Util.unexpectedNull("score", "score", reader)
          }
        }
        2 -> {
          kind = stringAdapter.fromJson(reader)
          if (kind == null) {
            throw Util.unexpectedNull("kind", "kind", reader)
          }
        }
        3 -> {
          reasons = setOfStringAdapter.fromJson(reader)
          if (reasons == null) {
            throw Util.unexpectedNull("reasons", "reasons", reader)
          }

          // 0xfffffff7 is -1 with bit 3 cleared, which marks reasons as supplied.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, JSON with only rental_id, score and kind leaves mask0 at -1. The else branch
    // then passes reasons as null with bit 3 set, and the constructor substitutes emptySet().
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RatingRequest.Instance(
          rentalId = rentalId ?: throw Util.missingProperty("rentalId", "rental_id", reader),
          score = score ?: throw Util.missingProperty("score", "score", reader),
          kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
          reasons = reasons!!)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: RatingRequest.Instance::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
          Set::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          rentalId ?: throw Util.missingProperty("rentalId", "rental_id", reader),
          score ?: throw Util.missingProperty("score", "score", reader),
          kind ?: throw Util.missingProperty("kind", "kind", reader),
          reasons,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Writes every key in declared order, and writes reasons even when the set is empty.
   */
  override fun toJson(writer: JsonWriter, value_: RatingRequest.Instance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rental_id")
    intAdapter.toJson(writer, value_.rentalId)
    writer.name("score")
    intAdapter.toJson(writer, value_.score)
    writer.name("kind")
    stringAdapter.toJson(writer, value_.kind)
    writer.name("reasons")
    setOfStringAdapter.toJson(writer, value_.reasons)
    writer.endObject()
  }
}
