/*
 * Supplies a PhoneVerificationStore to Koin by resolving the SharedPreferences registered under
 * "phone-verification-state-id" and passing it to PhoneVerificationPrefs.
 */
package app.di2

import android.content.SharedPreferences
import app.storage2.PhoneVerificationPrefs
import app.storage2.PhoneVerificationStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
internal object PhoneVerificationStateDefinition : Function2<Scope, ParametersHolder, PhoneVerificationStore> {
    /**
     * Only the scope is consulted, and a missing binding for that qualifier makes scope.get throw
     * instead of returning a store.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PhoneVerificationStore =
        /* PhoneVerificationPrefs will be created with SharedPreferences */
        PhoneVerificationPrefs(scope.get(SharedPreferences::class, named("phone-verification-state-id"), null) as SharedPreferences)

}
