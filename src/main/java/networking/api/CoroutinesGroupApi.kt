package networking.api

/**
 * Group of Retrofit services made by the "coroutines_network_client"; the DI graph creates its [Service].
 */
interface CoroutinesGroupApi {
    interface Service
}
