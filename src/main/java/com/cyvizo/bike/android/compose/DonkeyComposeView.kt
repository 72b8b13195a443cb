/*
 * Provides a Compose host view that stays empty until setContent is called, then renders the
 * supplied content inside DonkeyTheme, AppTheme and Funnel. The content is kept in snapshot state,
 * so calling setContent again recomposes the existing composition rather than building a new one.
 */
package com.cyvizo.bike.android.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.compose.AppTheme
import app.compose.DonkeyTheme
import design.components.Funnel

class DonkeyComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private var shouldCreateComposition: Boolean = false

    private val contentState: MutableState<(@Composable () -> Unit)?> =
        mutableStateOf(null)

    /**
     * The composition is created on attach only after setContent has raised the flag, so attaching
     * a view that has no content creates nothing.
     */
    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition

    override fun getAccessibilityClassName(): CharSequence {
        return DonkeyComposeView::class.java.name
    }

    fun setContent(content: @Composable () -> Unit) {
        shouldCreateComposition = true
        contentState.value = content

        // If the view is already attached, the attach-time creation has passed, so the composition
        // is created here.
        if (isAttachedToWindow) {
            createComposition()
        }
    }

    @Composable
    override fun Content() {
        DonkeyTheme {
            AppTheme {
                Funnel {
                    // While no content is set, the themes and Funnel wrap nothing.
                    contentState.value?.invoke()
                }
            }
        }
    }

}
