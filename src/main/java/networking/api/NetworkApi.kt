package networking.api

/**
 * Retrofit service made by the "coroutines_network_client" (no call of it is left in the app).
 */
interface NetworkApi
