package api

/**
 * Retrofit service that the DI graph creates from the "rx_network_client" (no call of it is left in
 * the app). The rental configuration is stored by app.billing.RentalConfigStore.
 */
interface RentalConfigStore
