package app.di

import networking.api.MembershipApi

private object RxMembershipApiFactory : Function2<qh.a_2, nh.a_2, MembershipApi> {
    override fun invoke(scope: qh.a_2, parameters: nh.a_2): MembershipApi {
        // MembershipApi comes from the "rx_network_client" client, like the other Rx APIs.
        return scope.b<T2.b_2>(T2.b_2::class, oh.b_2.b("rx_network_client"), null)
            .a(MembershipApi::class.java)
    }
}
