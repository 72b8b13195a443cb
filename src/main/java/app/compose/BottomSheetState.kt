/*
 * Wraps one AnchoredDraggableState for the sheet and bridges its content's nested scrolling into
 * it. An upward scroll first moves the sheet while the sheet sits below the top, and user scroll
 * left over by the content moves it either way. A fling is settled to an anchor either before the
 * content sees it, when the sheet is below the top, or after the content is done. The offset
 * property exposes the draggable offset for placement, and the companion saver stores only the
 * current value.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package app.compose

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class BottomSheetState(
    velocityThreshold: () -> Float,
    val positionalThreshold: (totalDistance: Float) -> Float,
    initialValue: BottomSheetValue,
    val animationSpec: AnimationSpec<Float>,
    confirmStateChange: (BottomSheetValue) -> Boolean,
) {
    /**
     * Holds both the offset and the value, and confirmStateChange can veto a target value.
     */
    val anchoredDraggableState: AnchoredDraggableState<BottomSheetValue> = AnchoredDraggableState(
        initialValue = initialValue,
        confirmValueChange = confirmStateChange,
    )

    val nestedScrollConnection = object : NestedScrollConnection {

        private fun verticalOffset(yOffset: Float) = Offset(0f, yOffset)

        override fun onPostScroll(
            consumed: Offset,
            available: Offset,
            source: NestedScrollSource,
        ): Offset {
            return when {
                // Only leftover user scroll moves the sheet, so scrolling from other sources such
                // as flings never drags it. dispatchRawDelta returns how far the sheet actually
                // moved, and that amount is reported as consumed.
                source == NestedScrollSource.UserInput -> {
                    val offset = available.y
                    val consumedOffset = anchoredDraggableState.dispatchRawDelta(offset)
                    verticalOffset(consumedOffset)
                }

                else -> Offset.Zero
            }
        }

        override suspend fun onPostFling(
            consumed: Velocity,
            available: Velocity,
        ): Velocity = available.run {
            // Settles to an anchor after the content's fling, then reports all remaining velocity
            // as consumed.
            anchoredDraggableState.settle(animationSpec)
            this
        }

        override fun onPreScroll(
            available: Offset,
            source: NestedScrollSource,
        ): Offset {
            val offset = available.y
            return when {
                // An upward delta is taken by the sheet before the content only while its offset
                // is above 0. For example, -30 px at offset 200 moves it to 170, within the anchor
                // bounds, and consumes -30.
                offset < 0 && anchoredDraggableState.offset > 0 -> {
                    val consumedOffset = anchoredDraggableState.dispatchRawDelta(offset)
                    verticalOffset(consumedOffset)
                }

                else -> Offset.Zero
            }
        }

        override suspend fun onPreFling(
            available: Velocity,
        ): Velocity = available.run {
            when {
                // While the sheet is below the top, a fling settles it and consumes the whole
                // velocity, so the content does not fling. At offset 0 or less, the content gets
                // all of it.
                anchoredDraggableState.offset > 0f -> {
                    anchoredDraggableState.settle(animationSpec)
                    this
                }

                else -> Velocity.Zero
            }
        }
    }

    val offset: Float
        get() = anchoredDraggableState.offset

    companion object {
        /**
         * Restore builds a new state resting on the saved value, using the callbacks and spec
         * passed here.
         */
        fun create(
            velocityThreshold: () -> Float,
            positionalThreshold: (totalDistance: Float) -> Float,
            animationSpec: AnimationSpec<Float>,
            confirmStateChange: (BottomSheetValue) -> Boolean,
        ) = Saver<BottomSheetState, BottomSheetValue>(
            save = { it.anchoredDraggableState.currentValue },
            restore = { value ->
                BottomSheetState(
                    velocityThreshold = velocityThreshold,
                    positionalThreshold = positionalThreshold,
                    initialValue = value,
                    animationSpec = animationSpec,
                    confirmStateChange = confirmStateChange,
                )
            },
        )
    }
}
