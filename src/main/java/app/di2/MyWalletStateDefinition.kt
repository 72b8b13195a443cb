/*
 * Supplies Koin with a WalletStore by resolving the SharedPreferences bound to the qualifier
 * "my-wallet-state" and wrapping it in WalletPrefs; the ParametersHolder is not read.
 */
package app.di2

import android.content.SharedPreferences
import app.storage2.WalletPrefs
import app.storage2.WalletStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
internal object MyWalletStateDefinition : Function2<Scope, ParametersHolder, WalletStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): WalletStore =
        /* WalletPrefs will be created with SharedPreferences */
        WalletPrefs(scope.get(SharedPreferences::class, named("my-wallet-state"), null) as SharedPreferences)

}
