/*
 * Lays out a Material surface as a vertically draggable bottom sheet. The measured maximum height
 * is passed to an internal composable, which loads the caller's position-to-value anchor map into
 * the shared state, moves the surface by that state's offset, and routes both direct drags and the
 * content's nested scrolling into it. The state is created through a saver so its settled value
 * survives recreation, and its drag threshold is derived from a fixed 56 dp peek distance. Each
 * time the laid-out sheet is positioned, its height can be reported through an optional callback.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package app.compose

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableDefaults
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * rawAnchors maps a vertical offset in pixels to the sheet value that rests there, and it is
 * passed on unchanged.
 */
@Composable
fun bottomSheet(
    rawAnchors: Map<Float, BottomSheetValue>,
    onHeightChanged: ((Float) -> Unit)? = null,
    state: BottomSheetState = rememberBottomSheetState(),
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.large,
    elevation: Dp = ModalBottomSheetDefaults.Elevation,
    color: Color = MaterialTheme.colors.surface,
    contentColor: Color = MaterialTheme.colors.onSurface,
    content: @Composable () -> Unit,
) {
    // BoxWithConstraints supplies the incoming maximum height in pixels, which becomes the sheet's
    // minimum height.
    BoxWithConstraints {
        bottomSheetInternal(
            anchors = rawAnchors,
            maxHeight = constraints.maxHeight.toFloat(),
            onHeightChanged = onHeightChanged,
            state = state,
            enabled = enabled,
            shape = shape,
            elevation = elevation,
            color = color,
            contentColor = contentColor,
            content = content,
        )
    }
}

// region Internal
@Composable
private fun bottomSheetInternal(
    anchors: Map<Float, BottomSheetValue>,
    maxHeight: Float? = null,
    onHeightChanged: ((Float) -> Unit)? = null,
    state: BottomSheetState = rememberBottomSheetState(),
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.large,
    elevation: Dp = ModalBottomSheetDefaults.Elevation,
    color: Color = MaterialTheme.colors.surface,
    contentColor: Color = MaterialTheme.colors.onSurface,
    content: @Composable () -> Unit,
) {
    // SideEffect runs after every successful composition, so the anchors are reloaded each time
    // and the draggable state tracks the latest map.
    SideEffect {
        state.anchoredDraggableState.updateAnchors(
            DraggableAnchors {
                // Each entry registers its value at its pixel position, so the sheet's y offset
                // can only settle at these keys.
                for ((pos, value) in anchors) {
                    value at pos
                }
            },
        )
    }

    // Converts with the current density: for example, 2000 px at density 2.5 gives 800 dp.
    val screenHeight = LocalDensity.current.run {
        maxHeight?.toDp().takeIf { it != null && it > 0.dp }
    }

    // The offset is read inside this lambda, so it is taken at placement rather than at
    // composition. A NaN offset, which the draggable state reports before it has anchors, is
    // placed at 0, and 412.6 rounds to 413. The lambda is remembered per state.
    val offsetProvider: Density.() -> IntOffset = remember(state) {
        { IntOffset(0, state.offset.takeIf { !it.isNaN() }?.roundToInt() ?: 0) }
    }

    // Remembered per callback, so the modifier keeps the same function across recompositions while
    // the callback is unchanged.
    val onSize = remember(onHeightChanged) {
        fun(coordinates: LayoutCoordinates) {
            // Reports the height in pixels each time the sheet is positioned, which can repeat
            // with the same value.
            onHeightChanged?.invoke(coordinates.size.height.toFloat())
        }
    }

    // No minimum height is applied when the measured height is missing or not positive.
    val partialModifiers = Modifier
        .nestedScroll(state.nestedScrollConnection)
        .fillMaxWidth()
        .heightIn(screenHeight ?: Dp.Unspecified)
        .offset(offsetProvider)
        .run {
            // The fling behaviour uses the state's positional threshold and the same animation
            // spec as the nested-scroll settle calls.
            anchoredDraggable(
                state = state.anchoredDraggableState,
                orientation = Orientation.Vertical,
                enabled = enabled,
                flingBehavior = AnchoredDraggableDefaults.flingBehavior(state.anchoredDraggableState, state.positionalThreshold, state.animationSpec),
            )
        }
        .onGloballyPositioned(onSize)

    // Surface draws the shape, colours and elevation, and hosts the content inside the offset,
    // draggable area.
    Surface(
        modifier = partialModifiers,
        shape = shape,
        color = color,
        contentColor = contentColor,
        elevation = elevation,
        content = content,
    )
}
// endregion

@Composable
fun rememberBottomSheetState(
    initialValue: BottomSheetValue = BottomSheetValue.Collapsed,
    animationSpec: AnimationSpec<Float> = spring(),
    confirmValueChange: (BottomSheetValue) -> Boolean = { true },
): BottomSheetState {
    // Density turns the 56 dp peek distance into pixels: for example, 147 px at density 2.625.
    val density = LocalDensity.current
    val peekHeight = density.run { 56.dp.toPx() }

    val velocityThreshold = remember(peekHeight) {
        { peekHeight }
    }
    // Takes half the travel between two anchors, capped at the peek distance. With a 147 px peek,
    // a 200 px gap gives 100 px and a 600 px gap gives 147 px.
    val positionalThreshold = remember(peekHeight) {
        { distance: Float -> min(distance * 0.5f, peekHeight) }
    }

    // Only the current value is saved. On restore, the state is rebuilt with this composition's
    // thresholds, spec and confirm callback, and initialValue is not used.
    return rememberSaveable(
        saver = BottomSheetState.create(
            velocityThreshold = velocityThreshold,
            positionalThreshold = positionalThreshold,
            animationSpec = animationSpec,
            confirmStateChange = confirmValueChange,
        ),
        init = {
            BottomSheetState(
                velocityThreshold = velocityThreshold,
                positionalThreshold = positionalThreshold,
                initialValue = initialValue,
                animationSpec = animationSpec,
                confirmStateChange = confirmValueChange,
            )
        },
    )
}
