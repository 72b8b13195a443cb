package app.di2

import android.content.SharedPreferences

// Registers a named SharedPreferences factory in the root scope for each stored state.
internal object PreferencesModule : Function1<lh.a_2, Unit> {
  override fun invoke(module: lh.a_2) {
    // Each entry takes the same three steps: build the definition, then pass that one object to
    // both module.f and hh.e_2. A new entry needs all three lines, with its own name and factory.
    val donkeySession = jh.a_2(hh.a_2(ph.c_2.e.a(), SharedPreferences::class, oh.b_2.b("donkey_session"), DonkeySessionPrefs_Factory, hh.d_2.Factory, emptyList()))
    module.f(donkeySession)
    hh.e_2(module, donkeySession)
    // The first two names use underscores and later ones use hyphens. Keep every name character
    // for character as written.
    val branchSession = jh.a_2(hh.a_2(ph.c_2.e.a(), SharedPreferences::class, oh.b_2.b("branch_session"), BranchSessionPrefs_Factory, hh.d_2.Factory, emptyList()))
    module.f(branchSession)
    hh.e_2(module, branchSession)
    val unchargeableState = jh.a_2(hh.a_2(ph.c_2.e.a(), SharedPreferences::class, oh.b_2.b("unchargeable-state-id"), UnchargeableStatePrefs_Factory, hh.d_2.Factory, emptyList()))
    module.f(unchargeableState)
    hh.e_2(module, unchargeableState)
    val onlineFlow = jh.a_2(hh.a_2(ph.c_2.e.a(), SharedPreferences::class, oh.b_2.b("online-flow-id"), OnlineFlowPrefs_Factory, hh.d_2.Factory, emptyList()))
    module.f(onlineFlow)
    hh.e_2(module, onlineFlow)
    val phoneVerificationState = jh.a_2(hh.a_2(ph.c_2.e.a(), SharedPreferences::class, oh.b_2.b("phone-verification-state-id"), PhoneVerificationStatePrefs_Factory, hh.d_2.Factory, emptyList()))
    module.f(phoneVerificationState)
    hh.e_2(module, phoneVerificationState)
    val rentalOfflineState = jh.a_2(hh.a_2(ph.c_2.e.a(), SharedPreferences::class, oh.b_2.b("rental-offline-state-id"), RentalOfflineStatePrefs_Factory, hh.d_2.Factory, emptyList()))
    module.f(rentalOfflineState)
    hh.e_2(module, rentalOfflineState)
    val paymentCardState = jh.a_2(hh.a_2(ph.c_2.e.a(), SharedPreferences::class, oh.b_2.b("payment-card-state-id"), PaymentCardStatePrefs_Factory, hh.d_2.Factory, emptyList()))
    module.f(paymentCardState)
    hh.e_2(module, paymentCardState)
    val paymentPaypalState = jh.a_2(hh.a_2(ph.c_2.e.a(), SharedPreferences::class, oh.b_2.b("payment-paypal-state-id"), PaymentPaypalStatePrefs_Factory, hh.d_2.Factory, emptyList()))
    module.f(paymentPaypalState)
    hh.e_2(module, paymentPaypalState)
    val paymentIdealState = jh.a_2(hh.a_2(ph.c_2.e.a(), SharedPreferences::class, oh.b_2.b("payment-ideal-state-id"), PaymentIdealStatePrefs_Factory, hh.d_2.Factory, emptyList()))
    module.f(paymentIdealState)
    hh.e_2(module, paymentIdealState)
    val bookingState = jh.a_2(hh.a_2(ph.c_2.e.a(), SharedPreferences::class, oh.b_2.b("booking-state-id"), BookingStatePrefs_Factory, hh.d_2.Factory, emptyList()))
    module.f(bookingState)
    hh.e_2(module, bookingState)
    // This name mixes a hyphen and an underscore ("settings-state_id"). Requests must use this
    // exact spelling, not an all-hyphen form.
    val settingsState = jh.a_2(hh.a_2(ph.c_2.e.a(), SharedPreferences::class, oh.b_2.b("settings-state_id"), SettingsStatePrefs_Factory, hh.d_2.Factory, emptyList()))
    module.f(settingsState)
    hh.e_2(module, settingsState)
    val experimentPreferences = jh.a_2(hh.a_2(ph.c_2.e.a(), SharedPreferences::class, oh.b_2.b("experiment-preferences"), ExperimentPrefs_Factory, hh.d_2.Factory, emptyList()))
    module.f(experimentPreferences)
    hh.e_2(module, experimentPreferences)
    val walletState = jh.a_2(hh.a_2(ph.c_2.e.a(), SharedPreferences::class, oh.b_2.b("my-wallet-state"), WalletStatePrefs_Factory, hh.d_2.Factory, emptyList()))
    module.f(walletState)
    hh.e_2(module, walletState)
    val pricingState = jh.a_2(hh.a_2(ph.c_2.e.a(), SharedPreferences::class, oh.b_2.b("pricing-state"), PricingStatePrefs_Factory, hh.d_2.Factory, emptyList()))
    module.f(pricingState)
    hh.e_2(module, pricingState)
    val referralState = jh.a_2(hh.a_2(ph.c_2.e.a(), SharedPreferences::class, oh.b_2.b("referral-state"), ReferralStatePrefs_Factory, hh.d_2.Factory, emptyList()))
    module.f(referralState)
    hh.e_2(module, referralState)
    val supportState = jh.a_2(hh.a_2(ph.c_2.e.a(), SharedPreferences::class, oh.b_2.b("support-state"), SupportStatePrefs_Factory, hh.d_2.Factory, emptyList()))
    module.f(supportState)
    hh.e_2(module, supportState)
    val featureFlags = jh.a_2(hh.a_2(ph.c_2.e.a(), SharedPreferences::class, oh.b_2.b("feature-flags"), FeatureFlagsPrefs_Factory, hh.d_2.Factory, emptyList()))
    module.f(featureFlags)
    hh.e_2(module, featureFlags)
    val tracking = jh.a_2(hh.a_2(ph.c_2.e.a(), SharedPreferences::class, oh.b_2.b("tracking"), TrackingPrefs_Factory, hh.d_2.Factory, emptyList()))
    module.f(tracking)
    hh.e_2(module, tracking)
  }
}
