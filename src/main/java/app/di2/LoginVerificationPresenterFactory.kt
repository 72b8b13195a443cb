/*
 * Builds the login verification presenter around an AuthVerification value taken from the first
 * injection parameter, and adds seven dependencies resolved from the Koin scope.
 */
package app.di2

import bike.donkey.core.android.model.AuthVerification
import com.cyvizo.bike.android.screens.login_verification.LoginVerificationNavigator
import com.cyvizo.bike.android.screens.login_verification.LoginVerificationPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object LoginVerificationPresenterFactory : Function2<Scope, ParametersHolder, LoginVerificationNavigator.LoginVerificationPresenter> {
  override fun invoke(p1: Scope, p2: ParametersHolder): LoginVerificationNavigator.LoginVerificationPresenter {
    // The value is cast to AuthVerification, so a value of a different type in the first position
    // fails at resolution.
    val verification: AuthVerification = p2.component1()
    return LoginVerificationPresenter(verification, p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
  }
}
