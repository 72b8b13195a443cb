/*
 * Creates the account-creation presenter from five dependencies looked up in the Koin scope; the
 * parameters holder is never read, so no injection parameters are needed.
 */
package app.di2

import com.cyvizo.bike.android.screens.create_account.CreateAccountContract
import com.cyvizo.bike.android.screens.create_account.CreateAccountPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object CreateAccountPresenterFactory: Function2<Scope, ParametersHolder, CreateAccountContract.Presenter> {
  override fun invoke(p1: Scope, p2: ParametersHolder): CreateAccountContract.Presenter {
    return CreateAccountPresenter(p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
  }
}
