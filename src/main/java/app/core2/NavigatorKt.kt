/*
 * Adds helpers to any Navigator: finding the right fragment manager and starting intents through
 * startActivityWithCallbacks without result handlers.
 */
package app.core2

import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.FragmentManager
import app.extras.Extras

fun Navigator.findFragmentManager(nested: Boolean = false): FragmentManager? {
    val activityResult = if (this is BaseActivity<*>) this else  null

    val owner = if (activityResult != null) activityResult else if (this is BaseFragment<*>) this else error(
        "I don't even know you anymore"
    )

    // An activity returns its own manager. A fragment returns its child manager when nested is
    // true, otherwise its activity's manager, or null when it has no activity. Any other Navigator
    // has already thrown IllegalStateException through error().
    return if (owner is BaseActivity<*>) owner.supportFragmentManager else if (owner is BaseFragment<*> && nested) owner.childFragmentManager else if (owner is BaseFragment<*>) owner.activity?.supportFragmentManager else null
}

fun Navigator.startActivityWithCallbacks(intent: Intent, onResult: ((Int, Extras) -> Unit)? = null) =
    intent.startActivityWithCallbacks(onResult)

fun Navigator.startEmailApp() {
    // FLAG_ACTIVITY_NEW_TASK opens the email app in its own task.
    Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).startActivityWithCallbacks()
}

fun Navigator.openLocationSettings() {
    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).startActivityWithCallbacks()
}
