/*
 * Single-method callback that receives a configuration result together with an optional error.
 */
package app.configcache

import com.braintreepayments.api.Configuration

fun interface ResultCallback {

    fun onResult(result: Configuration, error: Exception?)
}
