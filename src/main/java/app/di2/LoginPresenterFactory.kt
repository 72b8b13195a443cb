/*
 * Creates the login presenter from six dependencies resolved by type from the scope, without
 * reading any injection parameters.
 */
package app.di2

import com.cyvizo.bike.android.screens.login.LoginPresenter
import com.cyvizo.bike.android.screens.login.LoginScreen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object LoginPresenterFactory: Function2<Scope, ParametersHolder, LoginScreen.Presenter>{
  override fun invoke(p1: Scope, p2: ParametersHolder): LoginScreen.Presenter {
    return LoginPresenter(p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
  }
}
