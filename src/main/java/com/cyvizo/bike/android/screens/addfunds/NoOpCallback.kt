/*
 * A () -> Unit callback object whose invoke has an empty body.
 */
package com.cyvizo.bike.android.screens.addfunds

internal object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
