package app.repository

import app.lock.LockCommand
import app.storage.ScanService

/**
 * A lock's eKey: the key pass, sent only with its first command, and its one-time commands, used in order.
 */
class KeyStore(private val scanService: ScanService) {
    /** A new eKey starts at its first command; the eKey already kept, saved again, keeps its place. */
    fun save(deviceName: String, key: String, passkey: String) {
        if (find(deviceName)?.keys != key) scanService.saveKey(deviceName, key, passkey)
    }

    fun find(deviceName: String): LockCommand? = scanService.findKey(deviceName)

    fun isExpired(deviceName: String) = find(deviceName)?.outOfRange ?: true

    fun keyFor(deviceName: String): String? = find(deviceName)?.fallbackKey

    fun passkeyFor(deviceName: String): String = find(deviceName)?.command.orEmpty()

    fun markUsed(deviceName: String) = scanService.markUsed(deviceName)

    fun remove(deviceName: String) = scanService.removeKey(deviceName)

    fun requiresLocation(deviceName: String) = false
}
