package text.editor

internal fun copyChars(
    text: String,
    destination: CharArray,
    destinationOffset: Int,
) {
    // Throws if the whole string does not fit at destinationOffset.
    text.copyAllChars(destination, destinationOffset)
}

// Copies the whole string into [destination] starting at [destinationOffset].
private fun String.copyAllChars(
    destination: CharArray,
    destinationOffset: Int,
) {
    getCharsInto(this, destination, destinationOffset, 0, length)
}
