/*
 * Reads and writes ClosedHours as a JSON object with the keys "start_date" and "end_date". Both
 * keys are required strings: an explicit null and a missing key each throw, with a different
 * error.
 */
package bike.donkey.core.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClosedHoursJsonAdapter(moshi: Moshi) : JsonAdapter<ClosedHours>() {

	private val options = JsonReader.Options.of("start_date", "end_date")

	private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "startDateRaw")

	/**
	 * The capacity 33 is the length of "GeneratedJsonAdapter(ClosedHours)": 21 + 11 + 1.
	 */
	override fun toString(): String = StringBuilder(33)
			.append("GeneratedJsonAdapter(").append("ClosedHours").append(')')
			.toString()

	override fun fromJson(reader: JsonReader): ClosedHours {
		reader.beginObject()

		var startDateRaw: String? = null
		var endDateRaw: String? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
				// An explicit null throws unexpectedNull at once, naming both the Kotlin property
				// and the JSON key.
				0 -> startDateRaw = stringAdapter.fromJson(reader) ?: throw Util
						.unexpectedNull("startDateRaw", "start_date", reader)
				1 -> endDateRaw = stringAdapter.fromJson(reader) ?: throw Util
						.unexpectedNull("endDateRaw", "end_date", reader)
			}
		}
		reader.endObject()
		// ClosedHours has no defaults, so the constructor is called directly; a key that never
		// appeared throws missingProperty here.
		return ClosedHours(
				startDateRaw = startDateRaw ?: throw Util.missingProperty("startDateRaw", "start_date",
						reader),
				endDateRaw = endDateRaw ?: throw Util.missingProperty("endDateRaw", "end_date", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: ClosedHours?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("start_date")
		stringAdapter.toJson(writer, value_.startDateRaw)
		writer.name("end_date")
		stringAdapter.toJson(writer, value_.endDateRaw)
		writer.endObject()
	}
}
