package app.di2

import app.rental4.MeRepository
import app.rental4.MembershipService
import app.rental4.ProductState
import app.rental4.UserRepository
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
import errors.ErrorHandler
import org.koin.core.module.Module

/** Registers the analytics trackers as singletons. */
val AppModule3: Module.() -> Unit = {
    single {
        // Like every definition here, this runs once, on first request, and later requests reuse
        // the result.
        ViewTracker(get(), get())
    }
    single {
        // Each untyped get() is resolved by the constructor's parameter type, so each such type
        // needs exactly one matching definition in the loaded modules. Otherwise creation fails
        // when this singleton is first requested. The explicit type arguments only fix the types
        // they name.
        RentalAnalytics2(
            get<FunnelEventTracker>(),
            get(),
            get(),
            get(),
            get<UserRepository>(),
            get<MeRepository>(),
            get(),
            get(),
            get<ProductState>()
        )
    }
    single {
        // Takes the RentalIssueTracker singleton registered below, so both hold the same instance.
        RentalAnalytics(
            get<FunnelEventTracker>(),
            get(),
            get(),
            get<RentalIssueTracker>(),
            get(),
            get<UserRepository>(),
            get(),
            get<ProductState>()
        )
    }
    single {
        MembershipAnalytics(
            get<FunnelEventTracker>(),
            get(),
            get(),
            get(),
            get()
        )
    }
    single {
        MembershipTracker(
            get<FunnelEventTracker>(),
            get(),
            get(),
            get(),
            get<ProductState>()
        )
    }
    single {
        RentalIssueTracker(
            get<FunnelEventTracker>(),
            get(),
            get(),
            get<UserRepository>(),
            get(),
            get(),
            get(),
            get(),
            get<ProductState>()
        )
    }
    single {
        RentalEventTracker(
            get<FunnelEventTracker>(),
            get(),
            get(),
            get<UserRepository>(),
            get(),
            get<ProductState>()
        )
    }
    single {
        PaymentEventTracker(
            get<FunnelEventTracker>(),
            get(),
            get(),
            get<UserRepository>(),
            get(),
            get(),
            get<ProductState>()
        )
    }
    single {
        BleLockTimingTracker(
            get<FunnelEventTracker>(),
            get(),
            get<UserRepository>()
        )
    }
    single {
        AuthAnalytics(
            get<FunnelEventTracker>(),
            get(),
            get(),
            get()
        )
    }
    single {
        // Declared after every tracker that takes it. Koin creates a single on first request, not
        // in declaration order, so its place in this list does not matter. Every tracker here
        // shares this one instance.
        FunnelEventTracker(
            get()
        )
    }
    single {
        WalletAnalytics(
            get<FunnelEventTracker>(),
            get(),
            get(),
            get()
        )
    }
    single {
        ReferralAnalytics(
            get<FunnelEventTracker>(),
            get(),
            get<UserRepository>()
        )
    }
    single {
        AccountFunnelTracker(
            get<FunnelEventTracker>(),
            get(),
            get(),
            get()
        )
    }
    single {
        ContactSupportTracker(get<FunnelEventTracker>(), get())
    }
    single {
        ConsentTracker(
            get<FunnelEventTracker>(),
            get()
        )
    }
    single {
        // Also needs ErrorHandler, UserRepository and MembershipService, which this module does
        // not register, so another loaded module must provide them.
        EvleRixTracker(
            get<FunnelEventTracker>(),
            get(),
            get(),
            get<ErrorHandler>(),
            get<UserRepository>(),
            get<MembershipService>()
        )
    }
    single {
        InvoiceAnalytics(get<FunnelEventTracker>(), get())
    }
    single {
        SurveyTracker(
            get<FunnelEventTracker>(),
            get<UserRepository>()
        )
    }
    single {
        AccountAnalytics(
            get<FunnelEventTracker>(),
            get<UserRepository>(),
            get<MeRepository>()
        )
    }
    single {
        TermsAndConditionsTracker(
            get<FunnelEventTracker>(),
            get()
        )
    }
}
