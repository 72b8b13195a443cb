package extensions

import android.app.Activity
import androidx.viewbinding.ViewBinding

/** Shows the binding's root as the activity's content view. */
fun <B : ViewBinding> B.bindTo(activity: Activity): B = apply { activity.setContentView(root) }
