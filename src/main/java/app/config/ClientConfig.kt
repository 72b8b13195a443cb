/*
 * Bundles client settings; subclasses may override any of its five properties.
 */
package app.config

open class ClientConfig(
    open val sdkVersion: String,
    open val clientUserAgent: String,
    open val requestPlatform: String,
    open val clientId: String,
    open val environment: String
)
