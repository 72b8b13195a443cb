/*
 * Names the text roles of the membership cards and maps each onto a shared text composable, so a
 * role's look changes in one place.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/** The texts of the membership screens, each a style of the text composables. */
@Composable
fun HeaderText(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null, color: Color = Color.Unspecified) =
    header3(text, modifier, textAlign, color)

/**
 * A price uses header1 and, unlike HeaderText, takes no alignment.
 */
@Composable
fun PriceText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) =
    header1(text, modifier, color = color)

@Composable
fun SubtitleText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) =
    caption1(text, modifier, color = color)

@Composable
fun PlanNameText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) =
    header4(text, modifier, color = color)

/**
 * A status line shares caption1 with SubtitleText, so both look the same.
 */
@Composable
fun StatusText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) =
    caption1(text, modifier, color = color)
