/*
 * Creates the phone verification presenter for the number given as the first injection parameter,
 * with four further dependencies taken from the scope by type.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import phoneverification.PhoneVerificationContract
import phoneverification.PhoneVerificationPresenter

@Suppress("FunctionName")
internal object PasswordResetPresenterFactory: Function2<Scope, ParametersHolder, PhoneVerificationContract.Presenter> {
  override fun invoke(p1: Scope, p2: ParametersHolder): PhoneVerificationContract.Presenter {
    val phoneNumber: String = p2.component1()
    return PhoneVerificationPresenter(phoneNumber, p1.get(), p1.get(), p1.get(), p1.get())
  }
}
