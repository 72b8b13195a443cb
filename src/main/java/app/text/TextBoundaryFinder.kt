package app.text

import java.util.Locale

/**
 * Finds the next and previous boundaries around an offset in the given text.
 *
 * The caller provides the character sequence and the locale to the constructor.
 */
class TextBoundaryFinder(locale: Locale, text: CharSequence) {
    /**
     * The iterator spans the whole text, from 0 to its full length.
     */
    private val breakIterator = BoundaryIterator(text, 0, text.count(), locale)

    fun following(offset: Int): Int {
        val currentBoundary = breakIterator.currentBoundary(offset)
        val boundary = if (breakIterator.isBoundary(currentBoundary)) {
            breakIterator.nextBoundary(offset)
        } else {
            breakIterator.nextBoundaryOrNone(offset)
        }
        // A result of -1 means no boundary, so the offset itself is returned instead.
        return if (boundary != -1) boundary else offset
    }

    fun preceding(offset: Int): Int {
        val currentBoundary = breakIterator.currentBoundaryBefore(offset)
        val boundary = if (breakIterator.isBoundaryBefore(currentBoundary)) {
            breakIterator.previousBoundary(offset)
        } else {
            breakIterator.previousBoundaryOrNone(offset)
        }
        // As in following, -1 falls back to the offset.
        return if (boundary != -1) boundary else offset
    }
}
