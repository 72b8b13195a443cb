/*
 * Creates implementations of annotated HTTP service interfaces from their class.
 */
package app.api

interface ApiClientService {
    fun <T> create(service: Class<T>): T
}
