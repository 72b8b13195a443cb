/*
 * Supplies Koin with a VehicleStore by resolving the unqualified RealmSession from the calling
 * scope and wrapping it in RealmVehicleStore; the injection parameters are never read.
 */
package app.di2

import data.realm.RealmSession
import app.storage2.RealmVehicleStore
import app.storage2.VehicleStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApiStateDefinition : Function2<Scope, ParametersHolder, VehicleStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): VehicleStore =
        /* RealmVehicleStore will be created with RealmSession */
        RealmVehicleStore(scope.get(RealmSession::class, null, null) as RealmSession)

}
