/*
 * Single-method callback that receives a fetched configuration together with an optional error.
 */
package app.configcache

import com.braintreepayments.api.Configuration

fun interface ConfigurationCallback {

    fun onConfigurationFetched(configuration: Configuration, error: Exception?)
}
