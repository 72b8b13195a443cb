package app.di

import networking.api.VehicleApi

private object RxVehicleApiScopeFactory : Function2<qh.a_2, nh.a_2, VehicleApi.VehicleApiScope> {
    override fun invoke(scope: qh.a_2, parameters: nh.a_2): VehicleApi.VehicleApiScope {
        // VehicleApiScope shares the "rx_network_client" client with VehicleApi itself.
        return scope.b<T2.b_2>(T2.b_2::class, oh.b_2.b("rx_network_client"), null)
            .a(VehicleApi.VehicleApiScope::class.java)
    }
}
