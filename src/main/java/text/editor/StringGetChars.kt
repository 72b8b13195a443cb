/*
 * Copies text[startIndex, endIndex) into an existing array, starting at destinationOffset.
 */
package text.editor

internal fun getCharsInto(
    text: String,
    destination: CharArray,
    destinationOffset: Int,
    startIndex: Int,
    endIndex: Int,
) {
    text.toCharArray(
        destination = destination,
        destinationOffset = destinationOffset,
        startIndex = startIndex,
        endIndex = endIndex
    )
}
