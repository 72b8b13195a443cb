/*
 * Supplies the side menu presenter as the dashboard screen's presenter, resolving all six
 * constructor arguments by type from the Koin scope and ignoring injection parameters.
 */
package app.di2

import com.cyvizo.bike.android.screens.side_menu.DashboardScreen
import com.cyvizo.bike.android.screens.side_menu.SideMenuPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object SideMenuPresenterFactory: Function2<Scope, ParametersHolder, DashboardScreen.DashboardPresenterBase> {
  override fun invoke(p1: Scope, p2: ParametersHolder): DashboardScreen.DashboardPresenterBase {
    return SideMenuPresenter(p1.get(), p1.get(), p1.get(), p1.get(),
        p1.get(), p1.get())
  }
}
