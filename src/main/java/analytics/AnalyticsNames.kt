package analytics

/** Outcome of a tracked action, as the payment screens name it. */
typealias AnalyticsOutcome = Outcome

/** The action taken in a tracked dialog; its values are the ButtonClick labels. */
typealias DialogAction = ButtonClick

/** The funnel trackers name a button event EventType; its values are the ButtonClick labels. */
typealias EventType = ButtonClick

val ButtonClick.description: String get() = label
