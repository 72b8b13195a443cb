package app.di2

import analytics.AnalyticsTrackers
import app.rental4.SurveyRepository
import bike.donkey.core.android.model.SurveyTrigger
import com.cyvizo.bike.android.screens.survey.SurveyNavigation
import com.cyvizo.bike.android.screens.survey.SurveyPresenter
import resources.StringResolver

internal object SurveyPresenterFactory : Function2<qh.a_2, nh.a_2, SurveyNavigation.Presenter> {
  /**
   * The SurveyTrigger is taken from params at position 0, so whoever creates this presenter must
   * supply it. The rest come from presenter.
   */
  override fun invoke(presenter: qh.a_2, params: nh.a_2): SurveyNavigation.Presenter = SurveyPresenter(params.a(0, SurveyTrigger::class), presenter.b(SurveyRepository::class, null, null), presenter.b(StringResolver::class, null, null), presenter.b(AnalyticsTrackers::class, null, null))
}
