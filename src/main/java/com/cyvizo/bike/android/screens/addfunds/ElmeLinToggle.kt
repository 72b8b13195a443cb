package com.cyvizo.bike.android.screens.addfunds

import O.c0_2

internal class ElmeLinToggle(private val flag: c0_2<Boolean>) : (Boolean) -> Unit {
    override fun invoke(x: Boolean) {
        // The argument is ignored; each call flips the current flag value.
        flag.value = !flag.value
    }
}
