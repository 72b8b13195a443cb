/*
 * Builds a SurveyPresenter from one SurveyTrigger passed by the caller and three dependencies
 * taken from the scope.
 */
package app.di2

import analytics.AnalyticsTrackers
import app.rental4.SurveyRepository
import bike.donkey.core.android.model.SurveyTrigger
import com.cyvizo.bike.android.screens.survey.SurveyNavigation
import com.cyvizo.bike.android.screens.survey.SurveyPresenter
import resources.StringResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Declared to return SurveyNavigation.SurveyPresenter, the interface callers resolve.
 */
internal object SurveyPresenterFactory : Function2<Scope, ParametersHolder, SurveyNavigation.SurveyPresenter> {
  /**
   * The trigger must be the first value the caller passes; the other three are unqualified scope
   * lookups.
   */
  override fun invoke(presenter: Scope, params: ParametersHolder): SurveyNavigation.SurveyPresenter = SurveyPresenter(params.elementAt(0, SurveyTrigger::class), presenter.get(SurveyRepository::class, null, null), presenter.get(StringResolver::class, null, null), presenter.get(AnalyticsTrackers::class, null, null))
}
