package network

/** Makes the Retrofit services of one server. */
interface NetworkClient {
    fun <T> create(service: Class<T>): T

    fun <T> createService(service: Class<T>): T = create(service)
}
