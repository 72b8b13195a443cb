package app.di

import networking.api.ApiGroup

private object RxApiGroupFactory : Function2<qh.a_2, nh.a_2, ApiGroup> {
    override fun invoke(scope: qh.a_2, parameters: nh.a_2): ApiGroup {
        // ApiGroup comes from the "rx_network_client" client, and the qualifier must match
        // exactly.
        return scope.b<T2.b_2>(T2.b_2::class, oh.b_2.b("rx_network_client"), null)
            .a(ApiGroup::class.java)
    }
}
