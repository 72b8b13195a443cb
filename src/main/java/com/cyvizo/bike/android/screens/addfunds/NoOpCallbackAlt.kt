/*
 * A second () -> Unit object that, like NoOpCallback, does nothing when invoked.
 */
package com.cyvizo.bike.android.screens.addfunds

internal object NoOpCallbackAlt : () -> Unit {
    override fun invoke() {}
}
