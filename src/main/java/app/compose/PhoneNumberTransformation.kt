/*
 * Formats phone input for display while the user types: filter resets the shared formatter,
 * replays every character of the raw text, and keeps the last formatted string. It then pairs raw
 * and formatted positions so that cursor offsets can be translated both ways.
 */
package app.compose

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * A transformation for phone numbers that formats the input as the user types
 * using the [PhoneNumberUtil] library.
 *
 * This class also provides an [OffsetMapping] that maps offsets
 * between the original and formatted text.
 */
class PhoneNumberTransformation(
    regionCode: String
) : VisualTransformation {
    private val formatter: AsYouTypeFormatter =
        PhoneNumberUtil.getInstance().getAsYouTypeFormatter(regionCode)

    override fun filter(text: AnnotatedString): TransformedText {
        // The formatter keeps state between calls, so it is cleared before the full text is
        // replayed.
        formatter.clear()

        val formatted =
            text.mapIndexed { _, char ->
                formatter.inputDigit(char)
            }.lastOrNull() ?: ""

        val offsetMap =
            buildList {
                var inputIndex = 0
                var outputIndex = 0

                // Each formatted character that equals the next raw character consumes it, and the
                // others are treated as inserted. For raw "123" shown as "12 3", the pairs are
                // (0,0), (1,1), (2,2), (2,3) and (3,4).
                while (
                    outputIndex < formatted.length &&
                    inputIndex < text.length
                ) {
                    add(inputIndex to outputIndex)

                    if (formatted[outputIndex] == text[inputIndex]) {
                        inputIndex++
                    }

                    outputIndex++
                }

                add(inputIndex to outputIndex)
            }

        val transformedText = AnnotatedString(formatted)

        return TransformedText(
            text = transformedText,
            offsetMapping = PhoneNumberOffsetMapping(offsetMap)
        )
    }

    private class PhoneNumberOffsetMapping(
        private val offsets: List<Pair<Int, Int>>
    ) : OffsetMapping {
        /**
         * The first matching pair wins, so raw offset 2 maps to the position before the space, and
         * offsets with no pair map to 0.
         */
        override fun originalToTransformed(offset: Int): Int =
            offsets.firstOrNull { it.first == offset }?.second ?: 0

        override fun transformedToOriginal(offset: Int): Int =
            offsets.firstOrNull { it.second == offset }?.first ?: 0
    }

}
