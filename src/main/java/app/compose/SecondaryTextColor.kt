package app.compose

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/** The colour of secondary lines under a title, the same grey as darkBlueyGrey. */
val Colors.secondaryText: Color
    get() = Color(0xFF6D6E6F)
