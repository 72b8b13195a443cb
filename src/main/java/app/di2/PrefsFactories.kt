/*
 * Supplies each named SharedPreferences file as a Koin-style definition. Every object is a
 * function from a Scope and its ParametersHolder to one preferences file, opened through the
 * Android context that the scope holds. The parameters are never read, so callers need not pass
 * any. Mode 0 is Context.MODE_PRIVATE. Android caches preferences by file name within a process,
 * so repeated calls for one name return the same instance. Two definitions would share data only
 * if their name strings matched.
 */
package app.di2

import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// The SharedPreferences files that PreferencesModule registers, each under its own name.

internal object DonkeySessionPrefs_Factory : Function2<Scope, ParametersHolder, SharedPreferences> {
    /**
     * androidContext() requires that an Android context was registered with the container before
     * any of these definitions is resolved. The name string is the file's identity on disk, so
     * changing it opens a new, empty file and leaves the stored values behind.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferences =
        scope.androidContext().getSharedPreferences("donkey_session", 0)
}

internal object BranchSessionPrefs_Factory : Function2<Scope, ParametersHolder, SharedPreferences> {
    /**
     * Every factory here returns the same type, SharedPreferences, so a container can tell these
     * definitions apart only by a qualifier, not by type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferences =
        scope.androidContext().getSharedPreferences("branch_session", 0)
}

internal object UnchargeableStatePrefs_Factory : Function2<Scope, ParametersHolder, SharedPreferences> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferences =
        scope.androidContext().getSharedPreferences("unchargeable-state-id", 0)
}

internal object OnlineFlowPrefs_Factory : Function2<Scope, ParametersHolder, SharedPreferences> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferences =
        scope.androidContext().getSharedPreferences("online-flow-id", 0)
}

internal object PhoneVerificationStatePrefs_Factory : Function2<Scope, ParametersHolder, SharedPreferences> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferences =
        scope.androidContext().getSharedPreferences("phone-verification-state-id", 0)
}

internal object RentalOfflineStatePrefs_Factory : Function2<Scope, ParametersHolder, SharedPreferences> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferences =
        scope.androidContext().getSharedPreferences("rental-offline-state-id", 0)
}

internal object PaymentCardStatePrefs_Factory : Function2<Scope, ParametersHolder, SharedPreferences> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferences =
        scope.androidContext().getSharedPreferences("payment-card-state-id", 0)
}

internal object PaymentPaypalStatePrefs_Factory : Function2<Scope, ParametersHolder, SharedPreferences> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferences =
        scope.androidContext().getSharedPreferences("payment-paypal-state-id", 0)
}

internal object PaymentIdealStatePrefs_Factory : Function2<Scope, ParametersHolder, SharedPreferences> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferences =
        scope.androidContext().getSharedPreferences("payment-ideal-state-id", 0)
}

internal object BookingStatePrefs_Factory : Function2<Scope, ParametersHolder, SharedPreferences> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferences =
        scope.androidContext().getSharedPreferences("booking-state-id", 0)
}

internal object SettingsStatePrefs_Factory : Function2<Scope, ParametersHolder, SharedPreferences> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferences =
        scope.androidContext().getSharedPreferences("settings-state_id", 0)
}

internal object ExperimentPrefs_Factory : Function2<Scope, ParametersHolder, SharedPreferences> {
    /**
     * The first call for a name starts loading that file from disk, and the first read from the
     * returned object waits for that load to finish.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferences =
        scope.androidContext().getSharedPreferences("experiment-preferences", 0)
}

internal object WalletStatePrefs_Factory : Function2<Scope, ParametersHolder, SharedPreferences> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferences =
        scope.androidContext().getSharedPreferences("my-wallet-state", 0)
}

internal object PricingStatePrefs_Factory : Function2<Scope, ParametersHolder, SharedPreferences> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferences =
        scope.androidContext().getSharedPreferences("pricing-state", 0)
}

internal object ReferralStatePrefs_Factory : Function2<Scope, ParametersHolder, SharedPreferences> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferences =
        scope.androidContext().getSharedPreferences("referral-state", 0)
}

internal object SupportStatePrefs_Factory : Function2<Scope, ParametersHolder, SharedPreferences> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferences =
        scope.androidContext().getSharedPreferences("support-state", 0)
}

internal object FeatureFlagsPrefs_Factory : Function2<Scope, ParametersHolder, SharedPreferences> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferences =
        scope.androidContext().getSharedPreferences("feature-flags", 0)
}

internal object TrackingPrefs_Factory : Function2<Scope, ParametersHolder, SharedPreferences> {
    /**
     * A name that has never been written opens as an empty file, so every read returns the default
     * value the caller supplies.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferences =
        scope.androidContext().getSharedPreferences("tracking", 0)
}
