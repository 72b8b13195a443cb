package designsystem

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.compose.body
import app.compose.header1
import app.compose.header1Annotated

/** Body text of the design system (the body style). */
@Composable
fun BodyText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) = body(text, modifier, textAlign, color, fontWeight, overflow, maxLines)

/** Title text of the design system (the first header style). */
@Composable
fun TitleText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
) = header1(text, modifier, textAlign, color)

@Composable
fun TitleText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.Unspecified,
) = header1Annotated(text, modifier, textAlign, color)

/** The colour of HTML text drawn on the surface. */
val Colors.htmlTextColor: Color
    get() = onSurface
