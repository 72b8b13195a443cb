package app.di2

import app.hub.map.CService
import app.hub.map.HubMapPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object HomePresenterFactory : Function2<Scope, ParametersHolder, CService.MapPresenter> {
  override fun invoke(p1: Scope, p2: ParametersHolder): CService.MapPresenter {
    // All eight arguments are resolved by type, so any two arguments of the same type receive
    // the same definition.
    return HubMapPresenter(p1.get(), p1.get(), p1.get(),
        p1.get(), p1.get(), p1.get(),
        p1.get(), p1.get()
    )
  }
}
