/*
 * Models a scan outcome, where Found carries the device name, its signal and optional online
 * provider details.
 */
package app.device.scan

import app.lock.AppModules

sealed class ScanResult {
    data class Found(
        val deviceName: String,
        val signal: AppModules,
        // 线上
        val onlineProvider: String? = null,
        val onlineProviderApiId: String? = null
    ) : ScanResult()
}
