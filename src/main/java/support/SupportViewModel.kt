package support

import analytics.AnalyticsTrackers
import androidx.lifecycle.ViewModel
import app.payment.adyen.SupportAccessHandler
import app.rental4.UserRepository
import resources.StringResolver

/**
 * The support screen's view model as phoneModule registers it: the account, the support-line
 * check, the texts and the trackers it works with. Nothing reads a member of it yet.
 */
class SupportViewModel(
    private val user: UserRepository,
    private val call: SupportAccessHandler,
    private val strings: StringResolver,
    private val tracking: AnalyticsTrackers,
) : ViewModel()
