package app.ui.insets

import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment

/** Lets the fragment's window draw behind the system bars; the screen pads for the insets itself. */
fun enableEdgeToEdge(fragment: Fragment) {
    fragment.activity?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
}
