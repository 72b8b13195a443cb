/*
 * Fetches and submits surveys through the service, passing the stored authorization id with each
 * call. A fetched survey is mapped to the domain model, and when its comment answer is enabled, a
 * comment answer is added before it reaches the caller.
 */
package app.rental4

import app.rx.notFoundSingle
import app.rx.orNotFound
import app.rx.peekWhen
import app.storage2.AuthStore
import bike.donkey.core.android.model.Survey
import bike.donkey.core.android.model.SurveyAnswer
import bike.donkey.core.android.model.SurveyTrigger
import bike.donkey.core.android.model.mapper.toDomain
import bike.donkey.core.android.networking.requests.SurveyRequest
import networking.api.SessionStore

class SurveyRepository(
    private val service: SessionStore,
    private val session: AuthStore
) {
    /**
     * A null trigger or a null service result becomes a not-found single instead of null.
     */
    fun getSurvey(trigger: SurveyTrigger?) = fetchSurvey(trigger) ?: notFoundSingle()

    private fun fetchSurvey(trigger: SurveyTrigger?) = trigger?.run {
        service.getSurvey(session.getAuthorizationId(), entry, args)
            ?.map(SurveyToDomain)
            ?.peekWhen(CommentEnabledCheck, CommentAnswerAdder)
    }

    fun submitSurvey(name: String?, answers: List<SurveyAnswer>, trigger: SurveyTrigger?, comment: String?) =
        name?.let {
            service.submitSurvey(
                session.getAuthorizationId(),
                trigger?.args ?: emptyMap(),
                SurveyRequest.create(name, answers.map { it.key }, comment)
            )
        }.orNotFound()

    private object SurveyToDomain : (bike.donkey.core.android.networking.model.Survey) -> Survey by bike.donkey.core.android.networking.model.Survey::toDomain

    private object CommentEnabledCheck : (Survey) -> Boolean by { it.isCommentAnswerEnabled }

    private object CommentAnswerAdder : (Survey) -> Unit by {
        it.addCommentAnswer()
    }
}
