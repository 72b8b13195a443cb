package app.di

import networking.api.VehicleApi

private object RxVehicleApiFactory : Function2<qh.a_2, nh.a_2, VehicleApi> {
    override fun invoke(scope: qh.a_2, parameters: nh.a_2): VehicleApi {
        // VehicleApi comes from the "rx_network_client" client rather than the coroutines one.
        return scope.b<T2.b_2>(T2.b_2::class, oh.b_2.b("rx_network_client"), null)
            .a(VehicleApi::class.java)
    }
}
