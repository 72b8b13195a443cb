package design.components

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Typography of the theme.
 * @property heading1 34sp.
 * @property heading2 24sp.
 * @property heading3 21sp.
 * @property titleLarge 17sp.
 * @property titleSmall 15sp.
 * @property bodyLarge base text style.
 * @property bodySmall 15sp.
 * @property caption 13sp.
 * @property buttonLarge 17sp.
 * @property buttonSmall 15sp.
 */
data class DonkeyTypography(
    val heading1: TextStyle =
        Funnel.baseTextStyle().copy(
            fontWeight = FontWeight.SemiBold,
            fontSize = 34.sp,
            lineHeight = 48.sp,
        ),
    val heading2: TextStyle =
        Funnel.baseTextStyle().copy(
            fontWeight = FontWeight.Bold,
            fontSize = 24.sp,
            lineHeight = 32.sp,
        ),
    val heading3: TextStyle =
        Funnel.baseTextStyle().copy(
            fontWeight = FontWeight.Bold,
            fontSize = 21.sp,
            lineHeight = 28.sp,
        ),
    val titleLarge: TextStyle =
        Funnel.baseTextStyle().copy(
            fontWeight = FontWeight.SemiBold,
            fontSize = 17.sp,
            lineHeight = 24.sp,
        ),
    val titleSmall: TextStyle =
        Funnel.baseTextStyle().copy(
            fontWeight = FontWeight.SemiBold,
            fontSize = 15.sp,
            lineHeight = 21.sp,
        ),
    val bodyLarge: TextStyle =
        Funnel.baseTextStyle(),
    val bodySmall: TextStyle =
        Funnel.baseTextStyle().copy(
            fontSize = 15.sp,
            lineHeight = 21.sp,
        ),
    val caption: TextStyle =
        Funnel.baseTextStyle().copy(
            fontWeight = FontWeight.Medium,
            fontSize = 13.sp,
            lineHeight = 18.sp,
        ),
    val buttonLarge: TextStyle =
        Funnel.baseTextStyle().copy(
            fontWeight = FontWeight.Bold,
            fontSize = 17.sp,
            lineHeight = 17.sp,
        ),
    val buttonSmall: TextStyle =
        Funnel.baseTextStyle().copy(
            fontWeight = FontWeight.Bold,
            fontSize = 15.sp,
            lineHeight = 15.sp,
        ),
)
