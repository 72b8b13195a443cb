/*
 * Hosts the startup flow on a progress-bar layout. It inflates the binding, takes the presenter
 * from the Koin scope by its base type, and shows the progress bar once the layout is bound.
 */
@file:OptIn(KoinInternalApi::class)

package com.cyvizo.bike.android.screens.startup

import android.os.Bundle
import android.view.View
import app.ui.binding.ProgressScreenBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

class StartupView : StartupNavigation.StartupScreen() {
    override fun onInitialize(savedInstanceState: Bundle?) {
        injectWith(
            binding = ProgressScreenBinding.inflate(layoutInflater),
            presenter = getKoinScope().get(StartupNavigation.StartupPresenterBase::class, null, null),
            onLayoutBound = { this@StartupView.showProgress() },
            state = savedInstanceState
        )
    }

    private fun showProgress() {
        // If binding or progressBar is null, nothing is changed.
        binding?.progressBar?.visibility = View.VISIBLE
    }
}
