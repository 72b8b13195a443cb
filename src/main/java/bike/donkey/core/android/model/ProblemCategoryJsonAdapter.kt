/*
 * Moshi adapter that reads and writes ProblemCategory as a JSON object with the keys id, name,
 * identifier and problem_issues. Field values go through child adapters fetched from Moshi when
 * the adapter is built. fromJson gathers them into nullable locals and builds the object only
 * after the whole JSON object is read, so the keys may come in any order. iconRes is never read or
 * written, so parsed categories keep its default of 0.
 */
package bike.donkey.core.android.model

import bike.donkey.core.model.ProblemIssue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProblemCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProblemCategory>() {
  /**
   * The order of these names sets the indices that the when branches in fromJson match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "name",
      "identifier",
      "problem_issues")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val listOfProblemIssueAdapter: JsonAdapter<List<ProblemIssue>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProblemIssue::class.java),
      emptySet(), "issues")

  @Volatile
  private var constructorRef: Constructor<ProblemCategory>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ProblemCategory").append(')') }

  override fun fromJson(reader: JsonReader): ProblemCategory {
    var id: Int? = null
    var name: String? = null
    var identifier: String? = null
    var issues: List<ProblemIssue>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and an explicit JSON null for any field
      // throws instead of being accepted.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier",
            "identifier", reader)
        3 -> issues = listOfProblemIssueAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "issues", "problem_issues", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key missing from the object throws here; for example, JSON without problem_issues fails
    // even when the other three keys are present.
    return ProblemCategory(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
        issues = issues ?: throw Util.missingProperty("issues", "problem_issues", reader)
    )
  }

  /**
   * All four keys are written in a fixed order; to write a null value, the adapter must be wrapped
   * with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: ProblemCategory?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("identifier")
    stringAdapter.toJson(writer, value.identifier)
    writer.name("problem_issues")
    listOfProblemIssueAdapter.toJson(writer, value.issues)
    writer.endObject()
  }
}
