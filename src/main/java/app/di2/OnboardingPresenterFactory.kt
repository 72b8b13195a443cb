package app.di2

import app.rental4.SettingsStore
import com.cyvizo.bike.android.screens.onboarding.OnboardingPresenter
import com.cyvizo.bike.android.screens.onboarding.OnboardingScreen

internal object OnboardingPresenterFactory : Function2<qh.a_2, nh.a_2, OnboardingScreen.Presenter> {
  /**
   * OnboardingPresenter needs only SettingsStore, taken from presenter. Nothing comes from params.
   */
  override fun invoke(presenter: qh.a_2, params: nh.a_2): OnboardingScreen.Presenter = OnboardingPresenter(presenter.b(SettingsStore::class, null, null))
}
