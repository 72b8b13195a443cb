package app.di

import networking.api.ReferralApi

private object RxReferralApiFactory : Function2<qh.a_2, nh.a_2, ReferralApi> {
    override fun invoke(scope: qh.a_2, parameters: nh.a_2): ReferralApi {
        // ReferralApi is obtained through the client qualified "rx_network_client".
        return scope.b<T2.b_2>(T2.b_2::class, oh.b_2.b("rx_network_client"), null)
            .a(ReferralApi::class.java)
    }
}
