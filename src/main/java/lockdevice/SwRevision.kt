package lockdevice

import app.extensions.orFalseLegacy

data class SwRevision(val entry: String) {
    val isLegacy: Boolean by lazy {
        // Parses the text before the first "d". "1.1d3" gives 1.1, which is legacy, while "1.2" is
        // not.
        orFalseLegacy(entry.substringBefore("d").toDoubleOrNull()?.let { it < 1.2 })
    }

    private companion object
}
