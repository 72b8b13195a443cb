package app.di

import networking.api.SessionApi

/**
 * Built from the client qualified "rx_network_client", not the coroutines client.
 */
private object RxSessionApiScopeFactory : Function2<qh.a_2, nh.a_2, SessionApi.SessionApiScope> {
    override fun invoke(scope: qh.a_2, parameters: nh.a_2): SessionApi.SessionApiScope {
        return scope.b<T2.b_2>(T2.b_2::class, oh.b_2.b("rx_network_client"), null)
            .a(SessionApi.SessionApiScope::class.java)
    }
}
