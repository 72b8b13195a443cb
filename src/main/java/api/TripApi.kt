package api

/**
 * Retrofit service of the trip endpoints; the DI graph creates it from the "rx_network_client" (no
 * call of it is left in the app).
 */
interface TripApi
