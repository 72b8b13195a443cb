/*
 * Groups one instance of each of these twenty-one tracker classes in a single holder, created when
 * the holder is constructed, so callers reach them all through one object.
 */
package analytics

class AnalyticsTrackers {
    /**
     * Pick a tracker by its declared type, not its field name: walletTracker, for example, holds a
     * RentalAnalytics.
     */
    val settingsTracker = ViewTracker()
    val accountTracker = RentalAnalytics2()
    val walletTracker = RentalAnalytics()
    val supportTracker = MembershipAnalytics()
    val paymentTracker = MembershipTracker()
    val rentalTracker = RentalIssueTracker()
    val hubTracker = RentalEventTracker()
    val purchaseTracker = PaymentEventTracker()
    val locationTracker = BleLockTimingTracker()
    val authTracker = AuthAnalytics()
    val bikeTracker = FunnelEventTracker()
    val verificationTracker = WalletAnalytics()
    val insuranceTracker = ReferralAnalytics()
    val subscriptionTracker = AccountFunnelTracker()
    val membershipTracker = ContactSupportTracker()
    val consentTracker = ConsentTracker()
    val evleRixTracker = EvleRixTracker()
    val profileTracker = InvoiceAnalytics()
    val promoTracker = SurveyTracker()
    val tripTracker = AccountAnalytics()
    val helpTracker = TermsAndConditionsTracker()
}
