package app.membership.active

import app.compose.state.OffsetState

/**
 * Adapts writeOffset to a one-argument callback tied to a single offset state.
 */
internal class WriteOffsetAction(private val offset: OffsetState<Float>) : kotlin.Function1<Float, Unit> {
    override fun invoke(p1: Float): Unit = writeOffset(offset, p1)
}
