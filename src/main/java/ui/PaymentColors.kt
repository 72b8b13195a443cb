package ui

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/** Outline of unselected cards and radio buttons. */
val Colors.border: Color
    get() = Color(0xFFC8C9CC)

/** Text links. */
val Colors.link: Color
    get() = Color(0xFF2D7FF9)
