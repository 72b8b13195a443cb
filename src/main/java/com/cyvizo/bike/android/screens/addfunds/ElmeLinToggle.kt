/*
 * Flips the shared Boolean state on each call and ignores the passed argument.
 */
package com.cyvizo.bike.android.screens.addfunds

import androidx.compose.runtime.MutableState

internal class ElmeLinToggle(private val flag: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(x: Boolean) {
        flag.value = !flag.value
    }
}
