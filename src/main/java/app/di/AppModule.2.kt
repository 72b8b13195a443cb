package app.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin module with the HTTP clients, the network clients, the API services and the screen view model
 */
val appModule: Module = module {
    // Each HTTP entry holds one OkHttpClient.Builder that is created once, and every client that
    // asks for the same qualifier gets that same builder.
    single(named("rx_http_client")) {
        OkHttpClientDefinition.instance.invoke(this, it)
    }
    single(named("coroutines_http_client")) {
        OkHttpClientNoChuckerDefinition.instance.invoke(this, it)
    }
    // This is registered without a qualifier, so it is resolved by its type, ResourceProvider,
    // alone.
    single {
        RxNetworkClientDefinition.instance.invoke(this, it)
    }
    // These qualifier strings must match the named() lookups in the factories exactly, and a
    // mismatch only fails when the bean is first requested.
    single(named("rx_network_client")) {
        ServerApiDefinition.instance.invoke(this, it)
    }
    single(named("coroutines_network_client")) {
        CoroutinesHttpServerDefinition.instance.invoke(this, it)
    }
    single(named("google")) {
        GoogleApiDefinition.instance.invoke(this, it)
    }
    // Factories build a new service on every request, while each network client above is built
    // only once.
    factory {
        CoroutinesZ2ServiceFactory.instance.invoke(this, it)
    }
    factory {
        RxD2ServiceFactory.instance.invoke(this, it)
    }
    factory {
        CoroutinesQ2ServiceFactory.instance.invoke(this, it)
    }
    factory {
        CoroutinesY2ServiceFactory.instance.invoke(this, it)
    }
    factory {
        GoogleServiceFactory.instance.invoke(this, it)
    }
    factory {
        RxNetworkServiceFactory.instance.invoke(this, it)
    }
    factory {
        CoroutinesD2ServiceFactory.instance.invoke(this, it)
    }
    factory {
        RxF2ServiceFactory.instance.invoke(this, it)
    }
    factory {
        CoroutinesC2NetworkServiceFactory.instance.invoke(this, it)
    }
    factory {
        RxG2ServiceFactory.instance.invoke(this, it)
    }
    factory {
        CoroutinesF2ServiceFactory.instance.invoke(this, it)
    }
    factory {
        CoroutinesC2ServiceFactory.instance.invoke(this, it)
    }
    // Callers must pass a Screen as a parameter, or resolving this view model fails.
    viewModel {
        ComposeScreenViewModelDefinition.instance.invoke(this, it)
    }
}
