/*
 * Common contract for FAQ entries: a title resource, an icon defaulting to null, composable
 * answer.
 */
package addfunds.faq

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

sealed interface FaqItem {

    @get:StringRes
    val titleRes: Int

    @get:DrawableRes
    val iconRes: Int?
        get() = null

    @Composable
    fun Content()
}
