/*
 * Holds editable text in one char array with a movable gap, so the text is buffer[0, gapStart)
 * followed by buffer[gapEnd, capacity). replace first grows the array if the gap is too small,
 * then moves the gap over the replaced range, which drops those characters, and then writes the
 * new text at the gap's start.
 */
package text.editor

/**
 * Simple gap buffer for text manipulation.
 */
internal class GapBuffer(
    initBuffer: CharArray,
    initGapStart: Int,
    initGapEnd: Int
) {
    /**
     * Keeps 0 <= gapStart <= gapEnd <= capacity; these are buffer positions, while callers pass
     * text positions.
     */
    private var gapStart = 0
    private var gapEnd = 0
    private var buffer: CharArray

    private var capacity = 0

    init {
        capacity = initBuffer.size
        buffer = initBuffer
        gapStart = initGapStart
        gapEnd = initGapEnd
    }

    /** Move the gap to new [start, end) */
    private fun moveGap(start: Int, end: Int) {
        // Whichever branch runs, the gap ends up starting at text position start and covering text
        // [start, end), so those characters are removed.
        when {
            start < gapStart && end <= gapStart -> {
                // Case 1: new gap is left of old gap.
                val copyLength = gapStart - end
                buffer.copyInto(
                    buffer,
                    destinationOffset = gapEnd - copyLength,
                    startIndex = end,
                    endIndex = gapStart
                )
                gapStart = start
                gapEnd -= copyLength
            }
            // The range overlaps the gap's start, and text position end sits at buffer position
            // end + gapLength, so no chars need to move.
            start < gapStart && end >= gapStart -> {
                gapEnd = end + gapLength()
                gapStart = start
            }
            else -> {
                // Case 3: new gap is right of old gap
                val newGapStart = start + gapLength()
                val newGapEnd = end + gapLength()
                buffer.copyInto(
                    buffer,
                    destinationOffset = gapStart,
                    startIndex = gapEnd,
                    endIndex = newGapStart
                )
                // This sets gapStart to start, because newGapStart - gapEnd is the number of chars
                // copied left.
                gapStart += newGapStart - gapEnd
                gapEnd = newGapEnd
            }
        }
    }

    /**
     * Length of the gap.
     */
    private fun gapLength(): Int {
        return gapEnd - gapStart
    }

    /**
     * Enlarge gap buffer if current gap is smaller than the given new gap size.
     */
    private fun ensureCapacity(requestSize: Int) {
        if (requestSize <= gapLength()) {
            return
        }
        // Capacity doubles until the added room covers the shortfall; for example, capacity 8 with
        // a gap of 2 and a request of 3 grows to 16.
        val minRequiredSize = requestSize.minus(gapLength())
        var newCapacity = capacity
        while (newCapacity.minus(capacity) < minRequiredSize) {
            newCapacity = newCapacity.times(2)
        }
        val newBuffer = CharArray(newCapacity)
        buffer.copyInto(
            newBuffer,
            destinationOffset = 0,
            startIndex = 0,
            endIndex = gapStart
        )
        val afterGapLength = capacity.minus(gapEnd)
        // Chars after the gap keep their distance from the end of the array, so all the added room
        // joins the gap.
        val newAfterGapStart = newCapacity.minus(afterGapLength)
        buffer.copyInto(
            newBuffer,
            destinationOffset = newAfterGapStart,
            startIndex = gapEnd,
            endIndex = gapEnd + afterGapLength
        )
        buffer = newBuffer
        capacity = newCapacity
        gapEnd = newAfterGapStart
    }

    fun appendTo(builder: StringBuilder) {
        builder.append(buffer, 0, gapStart)
        builder.append(buffer, gapEnd, capacity - gapEnd)
    }

    /**
     * Get character at [index]
     */
    operator fun get(index: Int): Char {
        return if (index < gapStart) buffer[index] else buffer[index - gapStart + gapEnd]
    }

    /**
     * Length of the valid charSequence.
     */
    fun length(): Int {
        return capacity.minus(gapLength())
    }

    /**
     * Replace [start, end) region with the given [text]
     */
    fun replace(start: Int, end: Int, text: String) {
        // The gap must hold the new text's length minus the removed span; for example, replace(1,
        // 2, "abcd") needs 3 free slots.
        ensureCapacity(text.length.minus(end.minus(start)))
        moveGap(start, end)
        copyChars(text, buffer, gapStart)
        gapStart += text.length
    }

    override fun toString(): String {
        val builder = StringBuilder()
        appendTo(builder)
        return builder.toString()
    }
}
