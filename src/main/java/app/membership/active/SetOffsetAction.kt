/*
 * Forwards each new float value to setOffset for the held offset state.
 */
package app.membership.active

import app.compose.state.OffsetState

internal class SetOffsetAction(private val offset: OffsetState<Float>) : kotlin.Function1<Float, Unit> {
    override fun invoke(p1: Float): Unit = setOffset(offset, p1)
}
