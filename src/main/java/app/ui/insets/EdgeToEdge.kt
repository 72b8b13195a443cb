package app.ui.insets

import androidx.core.view.WindowCompat
import android.app.Activity

/** Lets the activity's window draw behind the system bars; the screen pads for the insets itself. */
fun enableEdgeToEdge(activity: Activity) {
    WindowCompat.setDecorFitsSystemWindows(activity.window, false)
}
