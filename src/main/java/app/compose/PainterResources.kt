/*
 * Turns a drawable resource id into a Compose painter by loading it through AppCompatResources,
 * and reloads it only when the id changes. A missing drawable is passed on as null.
 */
package app.compose

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.appcompat.content.res.AppCompatResources
import com.google.accompanist.drawablepainter.rememberDrawablePainter

@Composable
fun drawableResource(id: Int): Painter {
    val context = LocalContext.current
    val drawable: Drawable? = remember(id) { AppCompatResources.getDrawable(context, id) }
    return rememberDrawablePainter(drawable)
}
