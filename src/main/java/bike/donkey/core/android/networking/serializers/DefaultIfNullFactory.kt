/*
 * Places a wrapper in Moshi's factory chain that reads any JSON object through
 * DefaultIfNullJsonReader. The next adapter in the chain still does the actual decoding, and
 * writing passes straight through. Because create looks up the next adapter, the wrapper only
 * covers adapters from factories registered after this one.
 */
package bike.donkey.core.android.networking.serializers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.DefaultIfNullJsonReader
import java.lang.reflect.Type

/**
 * A [JsonAdapter.Factory] that, for types without qualifier annotations other than primitives
 * and [String], reads JSON objects through a wrapping reader before handing them to the next adapter.
 */
internal class DefaultIfNullFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Looked up before the checks, so each call resolves the next adapter even when this
        // factory then declines.
        val delegate = moshi.nextAdapter<Any>(this, type, annotations)
        // Types carrying any qualifier annotation are declined and left to other factories.
        if (annotations.isNotEmpty()) return null

        // Boxed and primitive scalars and String get the next adapter back without the wrapper.
        when (type) {
            Boolean::class.java,
            Byte::class.java,
            Char::class.java,
            Double::class.java,
            Float::class.java,
            Int::class.java,
            Long::class.java,
            Short::class.java,
            Boolean::class.javaPrimitiveType,
            Byte::class.javaPrimitiveType,
            Char::class.javaPrimitiveType,
            Double::class.javaPrimitiveType,
            Float::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            Short::class.javaPrimitiveType,
            String::class.java -> return delegate
        }

        // Every other unannotated type, including collections and model classes, gets the wrapper.
        return DefaultIfNullJsonAdapter(delegate)
    }

    private class DefaultIfNullJsonAdapter(
        private val delegate: JsonAdapter<Any>
    ) : JsonAdapter<Any>() {
        override fun fromJson(reader: JsonReader): Any? {
            // Only a value starting with BEGIN_OBJECT goes through the wrapping reader. Arrays,
            // nulls and scalars reach the delegate unchanged.
            return if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
                delegate.fromJson(DefaultIfNullJsonReader(reader))
            } else {
                delegate.fromJson(reader)
            }
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            delegate.toJson(writer, value)
        }
    }
}
