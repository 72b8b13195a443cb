/*
 * Converts ProblemIssue to and from a JSON object with keys "id", "name" and "level", using one
 * Moshi adapter per value type. fromJson reads keys in any order, skips unknown ones and rejects
 * null or absent id and name. When "level" never appeared, it builds the object through a
 * reflective constructor that accepts a defaults mask, and caches that constructor in a volatile
 * field shared by later calls. toJson always writes all three keys in a fixed order.
 */
package bike.donkey.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class ProblemIssueJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProblemIssue>() {
  @Volatile
  private var constructorRef: Constructor<ProblemIssue>? = null

  /**
   * selectName returns the index in this list, so branches 0, 1 and 2 below mean id, name and
   * level; reordering the names breaks that mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "level")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "levelEntry")

  public override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("ProblemIssue").append(')')
  }

  public override fun fromJson(reader: JsonReader): ProblemIssue {
      var id: Int? = null
      var name: String? = null
      var levelEntry: String? = null
      // All bits start set; clearing bit 2 records that "level" was read.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(this.options)) {
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
              0 -> {
                  id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                      reader)
              }
              1 -> {
                  name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                      "name", reader)
              }
              2 -> {
                  // The json key "level" maps to levelEntry
                  levelEntry = this.nullableStringAdapter.fromJson(reader)
                  // 0xfffffffb is -1 with bit 2 cleared, so even {"level":null} marks the key as
                  // seen while levelEntry stays null.
                  mask0 = mask0 and 0xfffffffb.toInt()
              }
          }
      }
      reader.endObject()
      // {"id":1,"name":"a","level":"x"} takes this plain path; {"id":1,"name":"a"} leaves mask0 at
      // -1 and goes to the branch below.
      if (mask0 == 0xfffffffb.toInt()) {
          return ProblemIssue(
              id = id ?: throw Util.missingProperty("id", "id", reader),
              name = name ?: throw Util.missingProperty("name", "name", reader),
              levelEntry = levelEntry
          )
      } else {
          // Not all defaulted values were read, so the defaults constructor fills them in
          val localConstructor: Constructor<ProblemIssue> = this.constructorRef ?:
              ProblemIssue::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // Arguments match the getDeclaredConstructor signature: the three values, a placeholder
          // false for the Boolean slot, the mask whose set bits ask for defaults, and null for the
          // marker.
          return localConstructor.newInstance(
              id ?: throw Util.missingProperty("id", "id", reader),
              name ?: throw Util.missingProperty("name", "name", reader),
              levelEntry,
              false,
              mask0,
              null
          )
      }
  }

  public override fun toJson(writer: JsonWriter, `value`: ProblemIssue?) {
      if (`value` == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      this.intAdapter.toJson(writer, `value`.id)
      writer.name("name")
      this.stringAdapter.toJson(writer, `value`.name)
      writer.name("level")
      this.nullableStringAdapter.toJson(writer, `value`.levelEntry)
      writer.endObject()
  }
}
