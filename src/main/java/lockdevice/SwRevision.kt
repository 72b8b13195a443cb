/*
 * Wraps a software revision string and works out, only once, whether it is legacy.
 */
package lockdevice


data class SwRevision(val entry: String) {
    /**
     * Parses the text before the first d, so "1.1d3" gives 1.1 and counts as legacy, while text
     * that does not parse gives false.
     */
    val isLegacy: Boolean by lazy {
        entry.substringBefore("d").toDoubleOrNull()?.let { it < 1.2 } ?: false
    }

    private companion object
}
