/*
 * Composable text helpers that each draw a Compose Text with one named text style from AppTheme,
 * or from MaterialTheme for header2 and body1. Callers pass only the text and a few overrides.
 * Each plain String variant that has an Annotated twin wraps its text in an AnnotatedString and
 * delegates, so both forms render the same way. htmlTextView instead hosts a classic Android
 * HTMLTextView inside Compose.
 */
package app.compose

import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import bike.donkey.core.R
import bike.donkey.core.android.widgets.HTMLTextView
import app.theme.AppTheme

/**
 * Draws AppTheme's body style with a fixed 17.sp size, which overrides whatever size that style
 * sets. A null fontWeight or textAlign, or an Unspecified color, leaves the style's own value in
 * place. The defaults, Clip and Int.MAX_VALUE, do not truncate.
 */
@Composable
fun bodyAnnotated(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
){
    Text(
        text = text,
        modifier = modifier,
        color =  color,
        fontSize = 17.sp,
        fontWeight = fontWeight,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = AppTheme.typography.body
    )
}

/**
 * Wraps the String without any spans and passes every argument through, so body and bodyAnnotated
 * stay in step, including the 17.sp size.
 */
@Composable
fun body(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
){
    bodyAnnotated(
        text = AnnotatedString(text),
        modifier = modifier,
        textAlign = textAlign,
        color = color,
        fontWeight = fontWeight,
        overflow = overflow,
        maxLines = maxLines,
    )
}

/**
 * Exposes only color and alignment, so line limits and weight always come from the caption1 style.
 */
@Composable
fun caption1Annotated(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
){
    Text(
        text = text,
        modifier = modifier,
        color =  color,
        textAlign = textAlign,
        style = AppTheme.typography.caption1
    )
}

/**
 * Delegates to caption1Annotated with an unstyled AnnotatedString.
 */
@Composable
fun caption1(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
){
    caption1Annotated(
        text = AnnotatedString(text),
        modifier = modifier,
        textAlign = textAlign,
        color = color,
    )
}

/**
 * Reuses the caption1 style but forces FontWeight.Medium, so callers cannot change the weight.
 */
@Composable
fun caption2(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
){
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = FontWeight.Medium,
        textAlign = textAlign,
        style = AppTheme.typography.caption1
    )
}

/**
 * The factory wraps the host context in the given style resource as a theme, so the HTMLTextView
 * is built with those attributes. The factory runs when the view is first created. The update
 * lambda runs after creation and again on recomposition, so it should set the content each time
 * rather than only once.
 */
@Composable
fun htmlTextView(
    modifier: Modifier = Modifier,
    @StyleRes style: Int = R.style.DonkeyTheme_Label_Caption2,
    update: (HTMLTextView) -> Unit
){
    AndroidView(
        factory = { context ->
            HTMLTextView(ContextThemeWrapper(context, style))
        },
        modifier = modifier,
        update = update,
    )
}

/**
 * Uses AppTheme's header1 style, with only color and alignment overridable.
 */
@Composable
fun header1Annotated(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified
){
    Text(
        text = text,
        modifier = modifier,
        color =  color,
        textAlign = textAlign,
        style = AppTheme.typography.header1
    )
}

/**
 * Delegates to header1Annotated, wrapping the String without spans.
 */
@Composable
fun header1(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified
){
    header1Annotated(
        text = AnnotatedString(text),
        modifier = modifier,
        textAlign = textAlign,
        color = color
    )
}

/**
 * minLines defaults to 1, which reserves no extra height. A value of 2, for example, keeps two
 * lines of space even for short text.
 */
@Composable
fun header3(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
    minLines: Int = 1,
) {
    Text(
        text = text,
        modifier = modifier,
        color =  color,
        textAlign = textAlign,
        minLines = minLines,
        style = AppTheme.typography.header3
    )
}

/**
 * maxLines defaults to Int.MAX_VALUE, and no overflow is passed, so text beyond the limit is
 * clipped rather than ellipsized.
 */
@Composable
fun header4(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    maxLines: Int = Int.MAX_VALUE,
){
    Text(
        text = text,
        modifier = modifier,
        color =  color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        maxLines = maxLines,
        style = AppTheme.typography.header4
    )
}

/**
 * Only color and alignment can be overridden on the header5 style.
 */
@Composable
fun header5(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified
){
    Text(
        text = text,
        modifier = modifier,
        color =  color,
        textAlign = textAlign,
        style = AppTheme.typography.header5
    )
}

/** A toolbar's title: one line of header4, cut with an ellipsis. */
@Composable
fun toolbarTitle(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, maxLines = 1, overflow = TextOverflow.Ellipsis, style = AppTheme.typography.header4)
}

/**
 * Unlike the helpers above, this takes MaterialTheme's h2 style rather than an AppTheme style.
 */
@Composable
fun header2(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified
){
    Text(text = text, modifier = modifier, color = color, textAlign = textAlign, style = MaterialTheme.typography.h2)
}

/**
 * Uses MaterialTheme's body1, which is separate from AppTheme's body style used by body.
 */
@Composable
fun body1(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified
){
    Text(text = text, modifier = modifier, color = color, textAlign = textAlign, style = MaterialTheme.typography.body1)
}
