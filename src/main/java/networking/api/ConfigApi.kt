package networking.api

/**
 * Retrofit service made by the "rx_network_client" (no call of it is left in the app).
 */
interface ConfigApi
