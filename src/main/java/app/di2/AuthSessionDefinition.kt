package app.di2

import android.content.SharedPreferences
import data.realm.RealmSession
import app.storage2.AuthStore
import app.storage2.AuthStorePrefs
import oh.b_2

/**
 * Object singleton holding no state; params is never read, so only scope affects the result.
 */
internal object AuthSessionDefinition : Function2<qh.a_2, nh.a_2, AuthStore> {
    /**
     * Arguments resolve left to right, RealmSession first; a null or mistyped result throws at the
     * cast.
     */
    override fun invoke(scope: qh.a_2, params: nh.a_2): AuthStore =
        /* AuthStorePrefs will be created with RealmSession and SharedPreferences */
        AuthStorePrefs(
            scope.b(RealmSession::class, null, null) as RealmSession,
            scope.b(SharedPreferences::class, b_2.b("donkey_session"), null) as SharedPreferences
        )

}
