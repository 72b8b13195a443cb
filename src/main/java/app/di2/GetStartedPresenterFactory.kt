/*
 * Builds the get-started presenter purely from the Koin scope by resolving its seven constructor
 * arguments by type; the second argument of invoke is never read.
 */
package app.di2

import com.cyvizo.bike.android.screens.get_started.GetStartedPresenter
import com.cyvizo.bike.android.screens.get_started.GetStartedScreen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object GetStartedPresenterFactory: Function2<Scope, ParametersHolder, GetStartedScreen.GetStartedPresenterBase> {
  override fun invoke(p1: Scope, p2: ParametersHolder): GetStartedScreen.GetStartedPresenterBase {
    return GetStartedPresenter(p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
  }
}
