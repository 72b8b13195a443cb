/*
 * Supplies Koin with a RentalStore2, referred to here by the alias RentalOfflineStore, by building
 * RentalStore from the unqualified RealmSession and the SharedPreferences bound to
 * "rental-offline-state-id".
 */
package app.di2

import android.content.SharedPreferences
import data.realm.RealmSession
import app.storage2.RentalStore2 as RentalOfflineStore
import app.storage2.RentalStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
internal object RentalOfflineStateDefinition : Function2<Scope, ParametersHolder, RentalOfflineStore> {
    /**
     * The RealmSession is resolved before the SharedPreferences, so a missing RealmSession throws
     * before the second lookup runs.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): RentalOfflineStore =
        /* RentalStore will be created with RealmSession and SharedPreferences */
        RentalStore(scope.get(RealmSession::class, null, null) as RealmSession, scope.get(SharedPreferences::class, named("rental-offline-state-id"), null) as SharedPreferences)

}
