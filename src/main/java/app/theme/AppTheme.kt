/*
 * Maps Material typography onto a smaller set of named text styles and supplies fixed layout
 * spacing.
 */
package app.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The app theme's text styles and screen spacing, read from the MaterialTheme that AppTheme sets up. */
object AppTheme {
    val typography: Typography
        @Composable
        get() = MaterialTheme.typography.let {
            Typography(body = it.body1, caption1 = it.caption, header1 = it.h1, header3 = it.h3, header4 = it.h4, header5 = it.h5)
        }

    /**
     * Created once and shared, with 16 dp horizontal and bottom spacing.
     */
    val spacing: Spacing = Spacing()

    class Typography(
        val body: TextStyle,
        val caption1: TextStyle,
        val header1: TextStyle,
        val header3: TextStyle,
        val header4: TextStyle,
        val header5: TextStyle,
    )

    class Spacing(val horizontal: Dp = 16.dp, val bottom: Dp = 16.dp)
}
