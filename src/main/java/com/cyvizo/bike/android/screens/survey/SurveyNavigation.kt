/*
 * Declares how the survey screen is opened and what its presenter and view must provide. The
 * Navigator extension starts the survey activity with the trigger attached as an extra, and it
 * hands the result code and extras back to the caller's callback. The presenter receives answer,
 * skip and finish events. The view exposes next-button state, vibration, progress, survey display
 * and delayed actions.
 */
package com.cyvizo.bike.android.screens.survey

import app.core2.Navigator
import app.core2.ScreenView
import app.extras.Extras
import app.ui.binding.RootOnlyBinding
import bike.donkey.core.android.model.SurveyTrigger
import mvp.BaseDeepLinkActivity
import mvp.BaseScreenFragment
import app.donkey.state.SurveyAnswerItem
import app.donkey.state.SurveyItem

object SurveyNavigation {

	private const val SCREEN_NAME = "survey"

	fun Navigator.showSurvey(trigger: SurveyTrigger, onResult: (code: Int, data: Extras) -> Unit) {
		// The trigger is stored under the key SURVEY_TRIGGER, so any code that reads it must use
		// the same string.
		val intent = intentTo(SurveyView::class).withExtra("SURVEY_TRIGGER" to trigger)
		intent.startActivityWithCallbacks(onResult)
	}

	abstract class SurveyPresenter : BaseScreenFragment<SurveyBaseView>() {
		abstract fun onAnswer(answer: SurveyAnswerItem)

		abstract fun onSkip()

		abstract fun onFinish()
	}

	abstract class SurveyBaseView : BaseDeepLinkActivity<SurveyBaseView, SurveyPresenter, RootOnlyBinding>(), ScreenView {
		abstract fun setNextEnabled(enable: Boolean)

		abstract fun vibrate()

		/**
		 * With no argument, showProgress shows the indicator. Pass false to hide it.
		 */
		abstract fun showProgress(show: Boolean = true)

		abstract fun displaySurvey(survey: SurveyItem)

		abstract fun runAfter(duration: Long, actionAfter: () -> Unit)
	}
}
