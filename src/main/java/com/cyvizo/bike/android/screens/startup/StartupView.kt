package com.cyvizo.bike.android.screens.startup

import android.os.Bundle
import app.ui.binding.ProgressScreenBinding
import org.koin.android.ext.android.getKoinScope

class StartupView : StartupNavigation.StartupScreen() {
    override fun onSetup(savedInstanceState: Bundle?) {
        injectWith(
            binding = ProgressScreenBinding.inflate(layoutInflater),
            presenter = getKoinScope().b(StartupNavigation.StartupPresenterBase::class, null, null),
            onBind = { this@StartupView.showProgress() },
            savedInstanceState = savedInstanceState
        )
    }
}
