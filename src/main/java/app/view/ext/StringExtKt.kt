/*
 * String helpers for display text: star, dash, parenthesis, bold and link decorations, null
 * fallbacks, boolean parsing and HTML stripping. Resource lookups delegate to stringOrEmpty.
 */
package app.view.ext

import android.net.Uri
import androidx.core.text.HtmlCompat
import bike.donkey.core.R
import checks.orFalse
import java.util.Locale

fun String.prefixStar(): String = "* $this"

fun String.suffixStar(): String = "$this *"

fun String.wrapBold(): String = "<b>$this</b>"

fun String.capitalizeFirst(): String {
    if (isNotEmpty()) {
        return StringBuilder()
            .append(
                if (this[0].isLowerCase()) {
                    // Only a lowercase first character is changed, using the default locale;
                    // "hello" becomes "Hello", while "Hello" and "" are returned as they are.
                    this[0].uppercase(Locale.getDefault())
                } else this[0].toString()
            )
            .append(this.substring(1))
            .toString()
    }

    return this
}

/**
 * Runs doThis only for non-null, non-blank text and returns whether it ran, so " " returns false
 * without calling it.
 */
inline fun String?.ifNotBlank(doThis: (String) -> Unit): Boolean {
    val matched = this?.isNotBlank().orFalse()

    if (matched) {
        if (this != null) {
            doThis(this)
        }
    }

    return matched
}

val String.Companion.httpPattern: Regex
    get() = Regex("(https?)://[a-zA-Z0-9./\\-?&=]+rk")

fun String.wrapParens(): String = "($this)"

fun String.isBooleanString() = this == "true" || this == "false"

fun String?.orNotAvailable() = this ?: "N/A"

fun String?.orDefaultText() = this ?: R.string.ride_history_text_pickup_misplaced_vehicle.stringOrEmpty()

/**
 * Parses the text as HTML and keeps only its plain text, so "<b>Hi</b>" becomes "Hi".
 */
fun String.sanitize() = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()

/**
 * Only the exact lowercase strings "true" and "false" convert; "True" gives null.
 */
fun String.toBooleanOrNull() = this.takeIf { it.isBooleanString() }?.toBoolean()

fun String.prefixDash(): String = "- $this"

fun String.wrapLink(url: Uri) = "<a href=$url>$this</a>"

fun Int?.getStringOrEmpty(): String = stringOrEmpty()

fun Int?.resolveString(): String = stringOrEmpty()
