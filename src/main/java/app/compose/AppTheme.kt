/*
 * Builds the app's Material theme: a light palette, a Roboto type scale fetched through the Google
 * Fonts provider, and rounded shapes, all handed by AppTheme to MaterialTheme around the caller's
 * content. Inside that theme, AppTheme derives text selection colors from the surface color and
 * provides them through LocalTextSelectionColors, so selectable text under it uses them. Top-level
 * vals here initialize in declaration order, so colors must stay above textStyle, which reads
 * colors.onPrimary. The Colors extension properties return fixed values and ignore the Colors
 * instance they are read from.
 */
package app.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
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
import bike.donkey.core.R

/**
 * surface is not set, so it keeps the lightColors default (white), and the selection colors below
 * are built from that value.
 */
private val colors =
    lightColors(
        primary = Color(0xFFFFFFFF),
        primaryVariant = Color(0xFF303544),
        secondary = Color(0xFFFF6400),
        secondaryVariant = Color(0x61FF6400),
        onBackground = defaultTextColor(),
        background = Color(0xFFEEF5F9),
        onPrimary = Color(0xFF303544),
        onSecondary = Color(0xFFFFFFFF),
        error = Color(0xFFF44336),
    )

/**
 * Certificates come from a resource array and verify the provider package's signature before fonts
 * are fetched; the value is public so other font declarations can share it.
 */
val fontProvider =
    GoogleFont.Provider(
        providerAuthority = "com.google.android.gms.fonts",
        providerPackage = "com.google.android.gms",
        certificates = R.array.com_google_android_gms_fonts_certs,
    )

/**
 * Every typography slot starts from this style: dark onPrimary text, 17.sp, and no letter spacing.
 */
private val textStyle =
    TextStyle(
        color = colors.onPrimary,
        fontSize = 17.sp,
        letterSpacing = 0.sp,
    )

private val typography =
    run {
        // Roboto in weights 300 to 700, loaded through Google Fonts
        val family =
            FontFamily(
                (300 until 701 step 100).map { weight ->
                    Font(
                        googleFont = GoogleFont("Roboto"),
                        fontProvider = fontProvider,
                        weight = FontWeight(weight),
                    )
                },
            )

        // Slots not listed here, such as h6, subtitle1, subtitle2 and body2, keep the Typography
        // defaults but take the Roboto family. Only button overrides the color, to white.
        Typography(
            defaultFontFamily = family,
            h1 = textStyle.copy(fontSize = 32.sp, fontWeight = FontWeight.Medium),
            h2 = textStyle.copy(fontSize = 26.sp, fontWeight = FontWeight.Bold),
            h3 = textStyle.copy(fontSize = 21.sp, fontWeight = FontWeight.Medium),
            h4 = textStyle.copy(fontSize = 19.sp, fontWeight = FontWeight.Medium),
            h5 = textStyle.copy(fontSize = 15.sp, fontWeight = FontWeight.Medium),
            body1 = textStyle,
            button = textStyle.copy(color = Color.White, fontSize = 19.sp, fontWeight = FontWeight.Medium),
            caption = textStyle.copy(fontSize = 14.sp, fontWeight = FontWeight.Medium),
            overline = textStyle.copy(fontSize = 12.sp),
        )
    }

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // small is not given, so it keeps the Shapes default.
    val shapes =
        Shapes(
            medium = RoundedCornerShape(8.dp),
            large = RoundedCornerShape(16.dp),
        )

    MaterialTheme(colors = colors, typography = typography, shapes = shapes) {
        // Reads the colors this MaterialTheme provides rather than the private palette.
        val themeColors = MaterialTheme.colors

        // Keyed on surface, so a new TextSelectionColors is built only when surface changes. For
        // example, white gives a white handle over a 40% alpha white background.
        val selectionColors =
            remember(themeColors.surface) {
                TextSelectionColors(
                    handleColor = themeColors.surface,
                    backgroundColor = themeColors.surface.copy(alpha = 0.4f),
                )
            }

        CompositionLocalProvider(
            LocalTextSelectionColors provides selectionColors,
        ) {
            content()
        }
    }
}

val Colors.blueyGrey: Color
    get() = Color(0xFF929496)

val Colors.boringGreen: Color
    get() = Color(0xFF72BC62)

val Colors.brightYellow: Color
    get() = Color(0xFFF8E81C)

val Colors.butterScotch: Color
    get() = Color(0xFFFAAD45)

/**
 * Same value as primaryVariant and onPrimary; it supplies onBackground.
 */
private fun defaultTextColor() = Color(0xFF303544)

val Colors.darkBlueyGrey: Color
    get() = Color(0xFF6D6E6F)

val Colors.lightBlueGrey: Color
    get() = Color(0xFFC8C9CC)

val Colors.orangeYellow: Color
    get() = Color(0xFFFFAF00)

val Colors.paleGrey: Color
    get() = Color(0xFFF8FBFC)

val Colors.veryLightBlue: Color
    get() = Color(0xFFE4ECF1)

/**
 * Several names share a value: disabledButtonBackground and inactiveCard; lightBlueGrey and
 * lightGrey; paleGrey, detailBackground and sectionTitleBackground; blueyGrey and textSecondary.
 * Each has its own getter, so changing one leaves the others as they are.
 */
val Colors.disabledButtonBackground: Color
    get() = Color(0xFFEEF0F3)

val Colors.inactiveCard: Color
    get() = Color(0xFFEEF0F3)

val Colors.lightGrey: Color
    get() = Color(0xFFC8C9CC)

val Colors.detailBackground: Color
    get() = Color(0xFFF8FBFC)

/**
 * Secondary text, such as a price after its label: the bluey grey of the palette.
 */
val Colors.textSecondary: Color
    get() = Color(0xFF929496)

/**
 * The strip behind a section's title: the pale grey of the detail screens.
 */
val Colors.sectionTitleBackground: Color
    get() = Color(0xFFF8FBFC)
