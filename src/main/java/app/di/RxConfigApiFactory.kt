package app.di

import networking.api.ConfigApi

private object RxConfigApiFactory : Function2<qh.a_2, nh.a_2, ConfigApi> {
    override fun invoke(scope: qh.a_2, parameters: nh.a_2): ConfigApi {
        // ConfigApi comes from the "rx_network_client" client, not the coroutines one.
        return scope.b<T2.b_2>(T2.b_2::class, oh.b_2.b("rx_network_client"), null)
            .a(ConfigApi::class.java)
    }
}
