package com.cyvizo.bike.android.screens.startup

import android.os.Bundle
import app.ui.binding.ProgressScreenBinding

class StartupView : StartupNavigation.StartupScreen() {
    override fun onSetup(savedInstanceState: Bundle?) {
        injectWith(
            binding = ProgressScreenBinding.inflate(layoutInflater),
            presenter = Ug.a_2.a(this).b(StartupNavigation.StartupPresenterBase::class, null, null),
            onBind = { this@StartupView.showProgress() },
            savedInstanceState = savedInstanceState
        )
    }
}
