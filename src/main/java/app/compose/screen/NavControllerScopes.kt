package app.compose.screen

import bike.donkey.core.android.compose.activity.Scope
import bike.donkey.core.android.compose.activity.Screen
import dev.olshevski.navigation.reimagined.NavAction
import dev.olshevski.navigation.reimagined.NavController

// Pops every trailing entry whose screen belongs to the given scope
fun NavController<Screen>.popToScope(
    scope: Scope
) {
    // Stops at the last entry outside the scope: [A(s), B, C(s), D(s)] becomes [A(s), B].
    val list = this.backstack.entries.dropLastWhile { it.destination.scopes().contains(scope) }
    this.setNewBackstack(list, NavAction.Pop)
}
