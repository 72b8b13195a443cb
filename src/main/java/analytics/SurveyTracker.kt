/*
 * Records the close and submit buttons on the survey screen, each as a ButtonClick-labelled event
 * tagged with the SURVEY view.
 */
package analytics

class SurveyTracker : AnalyticsTracker() {

    fun closeSurvey() {
        val eventName = ButtonClick.CLOSE.label
        val properties = buildProperties()
        properties.putViewProperties(AnalyticsView.SURVEY)
        trackEvent(eventName, properties)
    }

    fun submitSurvey() {
        val eventName = ButtonClick.SUBMIT.label
        val properties = buildProperties()
        properties.putViewProperties(AnalyticsView.SURVEY)
        trackEvent(eventName, properties)
    }
}
