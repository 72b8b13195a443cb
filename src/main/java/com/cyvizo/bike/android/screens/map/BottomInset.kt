package com.cyvizo.bike.android.screens.map

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding

/**
 * Calls onInset with the height of the system bars below the layout each time the window insets
 * change; the insets go on to the children unchanged.
 */
internal fun ViewBinding.observeBottomInset(onInset: (Int) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
        onInset(insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
        insets
    }
}
