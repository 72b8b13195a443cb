package design.components

import androidx.compose.ui.graphics.Color

/**
 * Colors of the theme.
 */
data class DonkeyColors(
    val primary: Color = Color(0xFFFF6400),
    val secondary: Color = Color(0xFFFAAD45),
    val neutral: Color = Color(0xFF596988),
    val neutralSurface: Color = Color(0xFFE4ECF1),
    val neutralDark: Color = Color(0xFF12151B),
    val negative: Color = Color(0xFFF44336),
    val positive: Color = Color(0xFF72BC62),
    val darkText: Color = Color(0xFF303544),
    val subtleText: Color = Color(0xFF596988),
    val lightText: Color = Color(0xFFFFFFFF),
    val background: Color = Color(0xFFFFFFFF),
    val systemBackground: Color = Color(0xFFF8FBFC),
    val disabled: Color = Color(0xFFEEF0F3),
    val onDisabled: Color = Color(0xFF9BA5B8),
    val scrim: Color = Color(0x99F8FBFC),
    val linkText: Color = primary,
)
