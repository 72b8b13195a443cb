package app.di

import networking.api.UserApi

private object CoroutinesNetworkServiceFactory : Function2<qh.a_2, nh.a_2, UserApi> {
    /**
     * UserApi alone uses "coroutines_network_client"; the other API factories use
     * "rx_network_client".
     */
    override fun invoke(scope: qh.a_2, parameters: nh.a_2): UserApi {
        return scope.b<T2.b_2>(T2.b_2::class, oh.b_2.b("coroutines_network_client"), null)
            .a(UserApi::class.java)
    }
}
