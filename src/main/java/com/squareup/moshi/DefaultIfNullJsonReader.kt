package com.squareup.moshi

import okio.BufferedSource

/**
 * The reader DefaultIfNullFactory hands to adapters: it skips every object member whose value is
 * null, so the adapter sees the key as absent and keeps the property's default. It lives in
 * Moshi's package because JsonReader can only be extended there.
 */
internal class DefaultIfNullJsonReader(private val delegate: JsonReader) : JsonReader() {

    private fun skipNullMembers() {
        while (delegate.hasNext() && delegate.peek() == Token.NAME &&
            delegate.peekJson().run { skipName(); peek() == Token.NULL }
        ) {
            delegate.skipName()
            delegate.skipValue()
        }
    }

    override fun hasNext(): Boolean { skipNullMembers(); return delegate.hasNext() }
    override fun peek(): Token { skipNullMembers(); return delegate.peek() }
    override fun nextName(): String { skipNullMembers(); return delegate.nextName() }
    override fun selectName(options: Options): Int { skipNullMembers(); return delegate.selectName(options) }
    override fun skipName() { skipNullMembers(); delegate.skipName() }
    override fun beginArray() = delegate.beginArray()
    override fun endArray() = delegate.endArray()
    override fun beginObject() = delegate.beginObject()
    override fun endObject() { skipNullMembers(); delegate.endObject() }
    override fun nextString(): String = delegate.nextString()
    override fun selectString(options: Options): Int = delegate.selectString(options)
    override fun nextBoolean(): Boolean = delegate.nextBoolean()
    override fun <T> nextNull(): T? = delegate.nextNull()
    override fun nextDouble(): Double = delegate.nextDouble()
    override fun nextLong(): Long = delegate.nextLong()
    override fun nextInt(): Int = delegate.nextInt()
    override fun nextSource(): BufferedSource = delegate.nextSource()
    override fun skipValue() = delegate.skipValue()
    override fun peekJson(): JsonReader = DefaultIfNullJsonReader(delegate.peekJson())
    override fun promoteNameToValue() = delegate.promoteNameToValue()
    override fun close() = delegate.close()
}
