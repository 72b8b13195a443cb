/*
 * Builds the Material 3 theme for the compose screens: one light colour scheme, a type scale
 * copied from a single Roboto base style, and three rounded corner sizes. DonkeyTheme hands these
 * to MaterialTheme. Inside it, DonkeyTheme provides text-selection colours taken from the scheme's
 * primary colour, so that selection handles and highlights follow the theme. The private values
 * are top-level, so every call of DonkeyTheme shares them.
 */
package app.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.googlefonts.Font
import androidx.compose.ui.text.googlefonts.GoogleFont
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * This is the only colour scheme DonkeyTheme passes. onBackground comes from getSeedColor, which
 * returns the same value as onSecondary and onTertiaryContainer.
 */
private val colorScheme = lightColorScheme(
    primary = Color(0xFFFF6400),
    onPrimary = Color(0xFFFFFFFF),
    primaryContainer = Color(0xFFFEEAE0),
    onPrimaryContainer = Color(0xFF993C00),
    secondary = Color(0xFFFAAD45),
    onSecondary = Color(0xFF303544),
    secondaryContainer = Color(0xFFFFF3E3),
    onSecondaryContainer = Color(0xFF99692B),
    tertiary = Color(0xFF596988),
    onTertiary = Color(0xFFFFFFFF),
    tertiaryContainer = Color(0xFFC5CBD5),
    onTertiaryContainer = Color(0xFF303544),
    background = Color(0xFFF8FBFC),
    onBackground = getSeedColor(),
    surface = Color(0xFFFFFFFF),
    onSurface = Color(0xFF596988),
    error = Color(0xFFF44336),
    onError = Color(0xFFFFFFFF),
    errorContainer = Color(0xFFFDE3E1),
    onErrorContainer = Color(0xFF922820),
    scrim = Color(0x30354499),
)

/**
 * The base style that every entry of the type scale copies: onSurface colour, 17sp, line height
 * 24sp. The range 300 until 701 step 100 yields 300, 400, 500, 600 and 700, so the family holds
 * five fonts, and a copy's fontWeight picks among them.
 */
private val typography: TextStyle = TextStyle(
    color = colorScheme.onSurface,
    fontSize = 17.sp,
    fontWeight = FontWeight.Normal,
    // Roboto from Google Fonts in the weights 300 to 700
    fontFamily = FontFamily(
        (300 until 701 step 100).map { weight ->
            Font(
                googleFont = GoogleFont("Roboto"),
                fontProvider = fontProvider,
                weight = FontWeight(weight)
            )
        }
    ),
    letterSpacing = 0.sp,
    textDecoration = null,
    lineHeight = 24.sp,
    lineHeightStyle = null,
    textMotion = null,
)

/**
 * shapes is the type scale DonkeyTheme passes as typography. Each entry copies the base style and
 * changes only size, weight, line height or colour, so the font family always stays Roboto.
 * labelLarge and labelMedium use white text with a line height equal to the font size.
 */
private val shapes: Typography = Typography(
    displayLarge = typography.copy(fontSize = 34.sp, fontWeight = FontWeight.Bold, lineHeight = 48.sp),
    displayMedium = typography.copy(fontSize = 24.sp, fontWeight = FontWeight.SemiBold, lineHeight = 32.sp),
    displaySmall = typography.copy(fontSize = 21.sp, fontWeight = FontWeight.SemiBold, lineHeight = 28.sp),
    headlineMedium = typography.copy(fontSize = 17.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp),
    headlineSmall = typography.copy(fontSize = 15.sp, fontWeight = FontWeight.Bold, lineHeight = 21.sp),
    bodyLarge = typography,
    bodyMedium = typography.copy(fontSize = 15.sp, lineHeight = 21.sp),
    bodySmall = typography.copy(fontSize = 13.sp, fontWeight = FontWeight.Bold, lineHeight = 18.sp),
    labelLarge = typography.copy(
        color = Color.White,
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 17.sp
    ),
    labelMedium = typography.copy(
        color = Color.White,
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 15.sp
    ),
    labelSmall = typography.copy(fontSize = 12.sp),
)

private fun getSeedColor(): Color {
    return Color(0xFF303544)
}

@Composable
fun DonkeyTheme(content: @Composable () -> Unit) {

    MaterialTheme(
        colorScheme = colorScheme,
        typography = shapes,
        shapes = Shapes(
            small = RoundedCornerShape(8.dp),
            medium = RoundedCornerShape(10.dp),
            large = RoundedCornerShape(16.dp)
        ),
        content = {
            val themeColors = MaterialTheme.colorScheme
            val selectionColors = remember(themeColors.primary) {
                // Kept with remember and keyed on primary, so the colours are rebuilt only when
                // primary changes. The highlight is primary at 40% alpha.
                TextSelectionColors(
                    handleColor = themeColors.primary,
                    backgroundColor = themeColors.primary
                        .copy(alpha = 0.4f)
                )
            }
            CompositionLocalProvider(
                LocalTextSelectionColors provides selectionColors
            ) {
                // content runs inside the provider, so every text field it draws uses these
                // selection colours.
                content()
            }
        }
    )
}
