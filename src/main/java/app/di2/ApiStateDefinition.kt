package app.di2

import data.realm.RealmSession
import app.storage2.RealmVehicleStore
import app.storage2.VehicleStore

internal object ApiStateDefinition : Function2<qh.a_2, nh.a_2, VehicleStore> {
    /**
     * Only RealmSession is requested, with no string argument; a null result throws at the cast.
     */
    override fun invoke(scope: qh.a_2, params: nh.a_2): VehicleStore =
        /* RealmVehicleStore will be created with RealmSession */
        RealmVehicleStore(scope.b(RealmSession::class, null, null) as RealmSession)

}
