/*
 * Supplies an AuthStore to Koin by building AuthStorePrefs from two scope lookups: the unqualified
 * RealmSession and the SharedPreferences bound to the qualifier "donkey_session".
 */
package app.di2

import android.content.SharedPreferences
import data.realm.RealmSession
import app.storage2.AuthStore
import app.storage2.AuthStorePrefs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
internal object AuthSessionDefinition : Function2<Scope, ParametersHolder, AuthStore> {
    /**
     * The ParametersHolder is not read, so parameters passed at injection time have no effect on
     * the result.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AuthStore =
        /* AuthStorePrefs will be created with RealmSession and SharedPreferences */
        AuthStorePrefs(
            scope.get(RealmSession::class, null, null) as RealmSession,
            scope.get(SharedPreferences::class, named("donkey_session"), null) as SharedPreferences
        )

}
