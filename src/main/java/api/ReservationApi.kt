package api

/**
 * Retrofit service of the reservation endpoints; the DI graph creates it from the "rx_network_client" (no
 * call of it is left in the app).
 */
interface ReservationApi
