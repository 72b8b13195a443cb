/*
 * Keeps a chain of resolved typefaces, each holding its value as read at creation; hasChanged
 * reports whether this node's state or any later node's state differs now.
 */
package app.text2

import androidx.compose.runtime.State
import android.graphics.Typeface

internal class TypefaceNode(
    resolveResult: State<Any>,
    private val next: TypefaceNode?
) {
    private val resolveResult = resolveResult
    private val value = resolveResult.value

    /**
     * Casts the snapshot, throwing ClassCastException if the resolved value was not a Typeface.
     */
    val typeface: Typeface
        get() = value as Typeface

    /**
     * Compares references, so an equal but new object still counts as a change.
     */
    fun hasChanged(): Boolean =
        resolveResult.value !== value || next?.hasChanged() == true
}
