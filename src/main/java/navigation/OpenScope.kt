package navigation

import bike.donkey.core.android.compose.activity.Scope
import bike.donkey.core.android.compose.activity.Screen
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.pop
import dev.olshevski.navigation.reimagined.popUpTo

/**
 * Goes back to the nearest screen of the back stack that belongs to scope; with none there, the
 * current screen is left.
 */
fun NavController<Screen>.openScope(scope: Scope) {
    if (!popUpTo { scope in it.scopes() }) pop()
}
