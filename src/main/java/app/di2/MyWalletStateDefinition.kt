package app.di2

import android.content.SharedPreferences
import app.storage2.WalletPrefs
import app.storage2.WalletStore
import oh.b_2

internal object MyWalletStateDefinition : Function2<qh.a_2, nh.a_2, WalletStore> {
    /**
     * Callers see only WalletStore; a new WalletPrefs is built on every call.
     */
    override fun invoke(scope: qh.a_2, params: nh.a_2): WalletStore =
        /* WalletPrefs will be created with SharedPreferences */
        WalletPrefs(scope.b(SharedPreferences::class, b_2.b("my-wallet-state"), null) as SharedPreferences)

}
