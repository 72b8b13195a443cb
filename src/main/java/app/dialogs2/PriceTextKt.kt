/*
 * Styles the price inside a TextView's text with a text appearance, bold weight and the view's
 * current color.
 */
package app.dialogs2

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.widget.TextView
import com.cyvizo.bike.android.R

public fun TextView.applyPriceStyle(
    text: String,
    price: String,
    style: Int = R.style.TextAppearance_BikeApp_Headline
) {
    val spannablePrice = SpannableString.valueOf(text)
    // Only the first occurrence is styled; price must appear in text, since indexOf returns -1
    // otherwise and setSpan rejects a negative start.
    val start = spannablePrice.indexOf(price)
    spannablePrice.setSpan(
        TextAppearanceSpan(this.context, style),
        start,
        start + price.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    spannablePrice.setSpan(
        StyleSpan(Typeface.BOLD),
        start,
        start + price.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    // Keeps the price in the color the view already uses for its text.
    spannablePrice.setSpan(
        ForegroundColorSpan(this.currentTextColor),
        start,
        start + price.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    this.text = spannablePrice
}
