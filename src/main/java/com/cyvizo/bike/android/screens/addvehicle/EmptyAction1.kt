/*
 * A callback that does nothing when invoked, for a no-op action.
 */
package com.cyvizo.bike.android.screens.addvehicle

internal object EmptyAction1 : () -> Unit {
    override fun invoke() {}
}
