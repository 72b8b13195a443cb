/*
 * Keeps navigation and result state for a Compose screen host in a SavedStateHandle so both
 * survive process recreation. The nav controller is created with a back stack holding only the
 * initial screen and is restored from saved state afterwards. The result starts as None and is
 * Compose-observable state.
 */
package bike.donkey.core.android.compose.activity

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.navController
import navigation.ViewNavigation

@OptIn(SavedStateHandleSaveableApi::class)
class ScreenViewModel(
    savedStateHandle: SavedStateHandle,
    initialScreen: Screen,
) : ViewModel() {

    val navController: NavController<Screen> by savedStateHandle.saveable<NavController<Screen>> {
        navController(listOf(initialScreen))
    }

    var result: ScreenResult
            by savedStateHandle.saveable {
                mutableStateOf<ScreenResult>(ScreenResult.None)
            }

    /**
     * Held only in memory, not in the handle, so it is null after recreation until the host sets
     * it again.
     */
    private var currentViewNavigation: ViewNavigation? = null

    val viewNavigation: ViewNavigation?
        get() = currentViewNavigation

    fun setViewNavigation(viewNavigation: ViewNavigation) {
        currentViewNavigation = viewNavigation
    }

    fun clearViewNavigation() {
        currentViewNavigation = null
    }
}
