/*
 * Builds an OnboardingPresenter whose only dependency is the SettingsStore resolved from the
 * scope.
 */
package app.di2

import app.rental4.SettingsStore
import com.cyvizo.bike.android.screens.onboarding.OnboardingPresenter
import com.cyvizo.bike.android.screens.onboarding.OnboardingScreen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OnboardingPresenterFactory : Function2<Scope, ParametersHolder, OnboardingScreen.OnboardingBasePresenter> {
  /**
   * Ignores params, so any values a caller passes are dropped.
   */
  override fun invoke(presenter: Scope, params: ParametersHolder): OnboardingScreen.OnboardingBasePresenter = OnboardingPresenter(presenter.get(SettingsStore::class, null, null))
}
