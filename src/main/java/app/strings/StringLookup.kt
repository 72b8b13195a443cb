package app.strings

/**
 * Generic string lookup capability
 */
interface StringLookup {

    /**
     * Look up a string from a resource id
     *
     * @param stringId the string resource id
     */
    fun get(stringId: Int): String
}
