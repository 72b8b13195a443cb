package app.di2

import android.content.SharedPreferences
import data.realm.RealmSession
import data.store.RentalOfflineStore
import app.storage2.RentalStore
import oh.b_2

internal object RentalOfflineStateDefinition : Function2<qh.a_2, nh.a_2, RentalOfflineStore> {
    /**
     * RealmSession is requested before SharedPreferences, as Kotlin evaluates arguments left to
     * right; either cast throws on null.
     */
    override fun invoke(scope: qh.a_2, params: nh.a_2): RentalOfflineStore =
        /* RentalStore will be created with RealmSession and SharedPreferences */
        RentalStore(scope.b(RealmSession::class, null, null) as RealmSession, scope.b(SharedPreferences::class, b_2.b("rental-offline-state-id"), null) as SharedPreferences)

}
