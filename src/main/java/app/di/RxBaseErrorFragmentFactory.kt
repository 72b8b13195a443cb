package app.di

import networking.api.BaseErrorFragment

private object RxBaseErrorFragmentFactory : Function2<qh.a_2, nh.a_2, BaseErrorFragment> {
    override fun invoke(scope: qh.a_2, parameters: nh.a_2): BaseErrorFragment {
        // BaseErrorFragment is produced by the "rx_network_client" client, like the APIs.
        return scope.b<T2.b_2>(T2.b_2::class, oh.b_2.b("rx_network_client"), null)
            .a(BaseErrorFragment::class.java)
    }
}
