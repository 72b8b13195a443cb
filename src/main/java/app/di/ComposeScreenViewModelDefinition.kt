/*
 * Builds a ScreenViewModel for Koin from the scope's SavedStateHandle and a Screen that the caller
 * must pass in the definition parameters. Resolution fails if either one is missing. The companion
 * holds one stateless instance for registration.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import bike.donkey.core.android.compose.activity.Screen
import bike.donkey.core.android.compose.activity.ScreenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ComposeScreenViewModelDefinition : (Scope, ParametersHolder) -> ScreenViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ScreenViewModel {
        return ScreenViewModel(scope.get<SavedStateHandle>(), parameters.get<Screen>())
    }

    @Suppress("RedundantVisibilityModifier")
    public companion object {
        public val instance: ComposeScreenViewModelDefinition = ComposeScreenViewModelDefinition()
    }
}
