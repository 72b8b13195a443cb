/*
 * Runs one survey screen. onCreate loads the survey for the trigger, stores it and shows it
 * through the view. onAnswer keeps the selected answers in a set. onFinish either submits them
 * directly or first asks for a comment. After a successful submit, the view shows a thank-you and
 * then closes the sheet. Every close path reaches onSkip, which finishes with the value held in
 * dismissTracker.
 */
package com.cyvizo.bike.android.screens.survey

import app.rental4.SurveyRepository
import analytics.AnalyticsTrackers
import android.os.Bundle
import app.dialogs.showConfirmDialogWithDefaults
import app.dialogs.showErrorDialogWithDefaults
import app.donkey.state.toSurveyAnswer
import app.donkey.state.toSurveyItem
import app.donkey.state.SurveyAnswerItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.extras.HighWaterMark
import app.functions.emptyAction
import resources.StringResolver
import app.rx.observeOnMain
import bike.donkey.core.android.model.Survey
import bike.donkey.core.android.model.SurveyAnswer
import bike.donkey.core.android.model.SurveyTrigger
import com.cyvizo.bike.android.R
import java.util.concurrent.TimeUnit

/**
 * trigger is passed unchanged to both getSurvey and submitSurvey, so loading and submitting use
 * the same trigger.
 */
class SurveyPresenter(
    private val trigger: SurveyTrigger?,
    private val surveys: SurveyRepository,
    private val strings: StringResolver,
    private val tracking: AnalyticsTrackers,
) : SurveyNavigation.SurveyPresenter() {

    private var survey: Survey? = null
    private var comment: String? = null

    private val selectedAnswers = mutableSetOf<SurveyAnswer>()

    /**
     * True as soon as any single selected answer has requiresComment set, so deselecting that
     * answer drops the comment requirement again.
     */
    private fun hasRequiredComment(): Boolean {
        return selectedAnswers.any { answer -> answer.requiresComment }
    }

    /**
     * Its maximum becomes the result code in onSkip, and it is raised to 1 only after a completed
     * submit, so skipping and submitting finish with different results.
     */
    private val dismissTracker = HighWaterMark()

    /**
     * On error the progress is hidden and an error dialog shown, with the sheet left open. On
     * completion the view shows the thank-you, then after 2000 ms raises the tracker and closes
     * the sheet.
     */
    private fun submitAnswers() {
        tracking.promoTracker.submitSurvey()

        // the comment is only sent when one of the selected answers asks for it
        surveys.submitSurvey(survey?.name, selectedAnswers.toList(), trigger, if (hasRequiredComment()) comment else null)
            .doOnSubscribe {
                // The progress dialog appears at subscription, before the request is sent.
                view?.showProgress()
            }
            .timeout(1000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .doOnError {
                view?.showProgress(false)
            }
            .doOnComplete {
                view?.runAfter(2000L) {
                    dismissTracker.updateMaximum(1)
                    view?.vibrate()
                }
            }
            .handleCompletableError { e ->
                view?.showErrorDialogWithDefaults(strings.get(R.string.error_error), e.message)
            }
            .request()
    }

    /**
     * Survey work runs on the computation scheduler and view calls run after observeOnMain.
     * Loading failures close the screen with result 7 instead of showing an error.
     */
    public override fun onCreate(state: Bundle?) {
        surveys.getSurvey(trigger)
            .subscribeOn(Schedulers.computation())
            .doOnSuccess { result ->
                survey = result
                // A fresh survey starts with no selections, so answers left from an earlier load
                // are not submitted.
                selectedAnswers.clear()

                tracking.settingsTracker.showSurveyView(result)
            }
            .map { item -> item.toSurveyItem() }
            .observeOnMain()
            .doOnSubscribe {
                view?.showProgress()
            }
            .doOnSuccess { result ->
                view?.showProgress(false)
                view?.displaySurvey(result)
            }
            .doOnError {
                view?.finishWithResult(7)
            }
            .request()
    }

    public override fun closeScreen() {
        tracking.promoTracker.closeSurvey()

        view?.vibrate()
    }

    /**
     * Each call toggles membership: tapping the same answer again removes it. Next is enabled only
     * while at least one answer is selected.
     */
    override fun onAnswer(answer: SurveyAnswerItem) {
        val selected = answer.toSurveyAnswer()
        if (selectedAnswers.contains(selected)) {
            selectedAnswers -= selected
        } else {
            selectedAnswers += selected
        }

        view?.setNextEnabled(selectedAnswers.isNotEmpty())
    }

    override fun onSkip() {
        // Waits 300 ms before finishing and reads the tracker only when the delay ends, so the
        // value used is the one at that moment.
        resourceHolder.scheduleMillis(300L) {
            view?.finishWithResult(dismissTracker.maximum)
        }
    }

    override fun onFinish() {
        // The dialog starts from the last typed comment, so reopening it keeps the text. Ignoring
        // the comment still submits, using whatever comment was stored. Cancel does nothing.
        if (hasRequiredComment()) {
            view?.showConfirmDialogWithDefaults(
                header = survey?.commentAnswerDialogHeader ?: strings.get(R.string.survey_tell_us_more_header),
                text = survey?.commentAnswerDialogText,
                comment = strings.get(R.string.action_continue),
                onCommentIgnored = { submitAnswers() },
                onCommentChanged = { updated -> comment = updated },
                initialCommentValue = comment,
                onCancel = emptyAction,
            )
        } else {
            submitAnswers()
        }
    }
}
