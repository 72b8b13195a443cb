package api

/**
 * Retrofit service that the DI graph creates from the "rx_network_client", with its nested scope (no
 * call of it is left in the app). The signed-in session itself is app.storage2.AuthStore.
 */
interface AuthStore {
    interface AuthStoreScope
}
