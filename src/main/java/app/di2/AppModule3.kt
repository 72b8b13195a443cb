/*
 * Registers the analytics trackers as Koin singletons through a lambda with a Module receiver.
 * Nothing is registered until the lambda is run on a Module, for example inside a module block.
 */
package app.di2

import analytics.AccountAnalytics
import analytics.AccountFunnelTracker
import analytics.AuthAnalytics
import analytics.BleLockTimingTracker
import analytics.ConsentTracker
import analytics.ContactSupportTracker
import analytics.EvleRixTracker
import analytics.FunnelEventTracker
import analytics.InvoiceAnalytics
import analytics.MembershipAnalytics
import analytics.MembershipTracker
import analytics.PaymentEventTracker
import analytics.ReferralAnalytics
import analytics.RentalAnalytics
import analytics.RentalAnalytics2
import analytics.RentalEventTracker
import analytics.RentalIssueTracker
import analytics.SurveyTracker
import analytics.TermsAndConditionsTracker
import analytics.ViewTracker
import analytics.WalletAnalytics
import org.koin.core.module.Module

/** Registers the analytics trackers as singletons. */
val AppModule3: Module.() -> Unit = {
    single {
        // Each single is keyed by the type its lambda returns, so ViewTracker is built once, on
        // its first resolution, and that same instance is handed to every later get.
        ViewTracker()
    }
    single {
        // The trackers take no constructor arguments: AnalyticsTracker looks up what it needs in
        // the global Koin context on first use.
        RentalAnalytics2()
    }
    single {
        // RentalAnalytics and RentalAnalytics2 are distinct types, so both definitions coexist and
        // each caller gets only the one it asks for by type.
        RentalAnalytics()
    }
    single {
        MembershipAnalytics()
    }
    single {
        MembershipTracker()
    }
    single {
        RentalIssueTracker()
    }
    single {
        RentalEventTracker()
    }
    single {
        PaymentEventTracker()
    }
    single {
        BleLockTimingTracker()
    }
    single {
        AuthAnalytics()
    }
    single {
        FunnelEventTracker()
    }
    single {
        WalletAnalytics()
    }
    single {
        ReferralAnalytics()
    }
    single {
        AccountFunnelTracker()
    }
    single {
        ContactSupportTracker()
    }
    single {
        ConsentTracker()
    }
    single {
        EvleRixTracker()
    }
    single {
        InvoiceAnalytics()
    }
    single {
        SurveyTracker()
    }
    single {
        AccountAnalytics()
    }
    single {
        // Adding a tracker means adding another single here; its class must also build with no
        // arguments, like every entry above.
        TermsAndConditionsTracker()
    }
}
