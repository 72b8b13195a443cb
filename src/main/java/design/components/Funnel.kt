/*
 * Defines six static composition locals for the design system's colours, gaps, paddings, shapes,
 * sizes and typography, each defaulting to a newly built instance of its type. Accessor functions
 * hand the locals out while the fields stay private. invoke provides all six at once around a
 * content lambda. baseTextStyle builds the shared text style on each call.
 */
package design.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The design system's composition locals, read through [Theme], and the text style every entry of
 * [DonkeyTypography] starts from.
 */
object Funnel {
    /**
     * A static local does not track reads, so providing a new value recomposes everything below
     * the provider; the lambda supplies the value seen when no provider sits above.
     */
    private val localColors = staticCompositionLocalOf { DonkeyColors() }
    private val localGap = staticCompositionLocalOf { Gaps() }
    private val localPadding = staticCompositionLocalOf { Paddings() }
    private val localShape = staticCompositionLocalOf { DonkeyShapes() }
    private val localSize = staticCompositionLocalOf { Sizes() }
    private val localTextStyle = staticCompositionLocalOf { DonkeyTypography() }

    /**
     * Returned as ProvidableCompositionLocal, so callers can read current and can also provide
     * their own value further down.
     */
    fun colors(): ProvidableCompositionLocal<DonkeyColors> = localColors
    fun gap(): ProvidableCompositionLocal<Gaps> = localGap
    fun padding(): ProvidableCompositionLocal<Paddings> = localPadding
    fun shape(): ProvidableCompositionLocal<DonkeyShapes> = localShape
    fun size(): ProvidableCompositionLocal<Sizes> = localSize
    fun textStyle(): ProvidableCompositionLocal<DonkeyTypography> = localTextStyle

    /** Provides the design system's default values to [content]. */
    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        // The values are built here the same way as the defaults, so content sees the default
        // values, but as new instances made in this composition.
        CompositionLocalProvider(
            localColors provides DonkeyColors(),
            localGap provides Gaps(),
            localPadding provides Paddings(),
            localShape provides DonkeyShapes(),
            localSize provides Sizes(),
            localTextStyle provides DonkeyTypography(),
            content = content,
        )
    }

    /**
     * The colour comes from a new DonkeyColors, not from the provided local, so colours provided
     * through invoke do not change this style.
     */
    fun baseTextStyle(): TextStyle =
        TextStyle(color = DonkeyColors().darkText, fontSize = 17.sp, fontWeight = FontWeight.Normal, lineHeight = 24.sp)
}
