/*
 * Wraps a string-keyed map and offers typed lookup, iteration as key/value pairs, and equality by
 * map contents.
 */
package app.extras

class Extras(val data: Map<String, Any>) : Iterable<Pair<String, Any>> {
    /**
     * The cast is unchecked because T is erased, so a wrong type fails only where the result is
     * used; a missing key returns null.
     */
    operator fun <T> get(key: String): T? = data[key] as T?

    override fun iterator(): Iterator<Pair<String, Any>> {
        return object : Iterator<Pair<String, Any>> {
            /**
             * Each call to iterator() makes a fresh entry iterator, so separate loops over the
             * same Extras do not disturb each other.
             */
            private val iterator = data.entries.iterator()

            override fun next(): Pair<String, Any> {
                val entry = iterator.next()
                return entry.key to entry.value
            }

            override fun hasNext() = iterator.hasNext()
        }
    }

    override fun toString(): String = "Extras(data=$data)"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Extras) {
            return false
        }
        if (data != other.data) {
            return false
        }
        return true
    }

    /**
     * The hash comes from the same map that equals compares, which keeps the two consistent.
     */
    override fun hashCode(): Int = data.hashCode()

    companion object {
        private val EMPTY = Extras(emptyMap())
    }
}
