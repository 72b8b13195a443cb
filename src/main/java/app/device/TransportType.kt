/*
 * The two transports a Connected network status can name.
 */
package app.device

enum class TransportType { CELLULAR, WIFI }
