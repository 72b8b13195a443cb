/*
 * Adds a shimmer placeholder modifier. It builds an endlessly restarting highlight and passes it
 * to Accompanist's placeholder, which shows the placeholder only while enabled is true. The
 * placeholder uses a 30% alpha light blue-grey and an optional shape.
 */
package com.cyvizo.bike.android.compose

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import app.compose.lightBlueGrey
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

fun Modifier.shimmer(
  enabled: Boolean,
  shape: Shape? = null
): Modifier = composed {
  // tween(1_700, 100) gives each sweep a 100 ms delay and then 1,700 ms of motion, so one cycle
  // lasts 1.8 s before it restarts.
  val highlight = PlaceholderHighlight.shimmer(
    animationSpec = infiniteRepeatable(tween(1_700, 100), RepeatMode.Restart),
  )

  placeholder(
    visible = enabled,
    color = MaterialTheme.colors.lightBlueGrey.copy(alpha = 0.3f),
    shape = shape,
    highlight = highlight,
  )
}
