package app.di

import networking.api.SessionStore

private object RxSessionStoreFactory : Function2<qh.a_2, nh.a_2, SessionStore> {
    override fun invoke(scope: qh.a_2, parameters: nh.a_2): SessionStore {
        // SessionStore is produced by the client qualified "rx_network_client".
        return scope.b<T2.b_2>(T2.b_2::class, oh.b_2.b("rx_network_client"), null)
            .a(SessionStore::class.java)
    }
}
