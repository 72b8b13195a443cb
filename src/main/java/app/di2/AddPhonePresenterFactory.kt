/*
 * Builds the presenter for the add-phone screen, taking a deeplink string from the first injection
 * parameter and resolving its seven remaining constructor arguments by type from the Koin scope.
 */
package app.di2

import app.phone.fragment.AddPhonePresenter
import app.phone.fragment.AddPhoneScreens
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal object AddPhonePresenterFactory: Function2<Scope, ParametersHolder, AddPhoneScreens.AddPhoneBase> {
  override fun invoke(p1: Scope, p2: ParametersHolder): AddPhoneScreens.AddPhoneBase {
    val deeplink: String = p2.component1()
    return AddPhonePresenter(deeplink, p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
  }
}
