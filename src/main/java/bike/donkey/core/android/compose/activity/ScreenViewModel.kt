package bike.donkey.core.android.compose.activity

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dev.olshevski.navigation.reimagined.NavController
import navigation.ViewNavigation
import r1.i
import r1.o

class ScreenViewModel(
    savedStateHandle: SavedStateHandle,
    initialScreen: Screen,
) : ViewModel() {

    val navController: NavController<Screen> by savedStateHandle.i {
        tf.a(listOf(initialScreen))
    }

    /**
     * The initial value given is ScreenResult.None.
     */
    var result: ScreenResult
            by savedStateHandle.o {
                O.j<ScreenResult>(ScreenResult.None)
            }

    /**
     * Held only in memory, not in savedStateHandle, so it is null after recreation until set
     * again.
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
