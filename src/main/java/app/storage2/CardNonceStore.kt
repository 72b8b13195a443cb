/*
 * Exposes the nonce and device data read-only; both are written together through
 * saveNonceAndDeviceData.
 */
package app.storage2

import repository.RepositoryCache

interface CardNonceStore : RepositoryCache {

    override fun clear()

    val cardNonce: String?
    val deviceData: String?
    fun saveNonceAndDeviceData(nonce: String, deviceData: String)
}
