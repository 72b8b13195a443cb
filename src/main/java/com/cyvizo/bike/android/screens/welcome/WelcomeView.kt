/*
 * Hosts the welcome screen as an activity. onInitialize resolves the presenter from Koin, using
 * the activity's ViewModelStore, creation extras and Koin scope, and then injects it with the
 * saved state. Activity results go to the presenter first, and incoming intents replace the stored
 * one. The activity reports whether it is the task root, which the presenter uses to decide
 * whether to finish or route.
 */
@file:OptIn(KoinInternalApi::class)

package com.cyvizo.bike.android.screens.welcome

import android.content.Intent
import android.os.Bundle
import com.cyvizo.bike.android.screens.welcome.WelcomeNavigation.WelcomePresenterBase
import com.cyvizo.bike.android.screens.welcome.WelcomeNavigation.WelcomeViewBase
import app.donkey.state.TrackedState
import bike.donkey.core.extensions.isTrue
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class WelcomeView : WelcomeViewBase() {

    override fun onInitialize(savedInstanceState: Bundle?) {
        val store = viewModelStore
        val extras = defaultViewModelCreationExtras
        val scope = getKoinScope()
        // Resolving it as a ViewModel ties the presenter to this activity's ViewModelStore, so it
        // is looked up through that store and its lifetime follows it.
        val presenter = resolveViewModel(
            WelcomePresenterBase::class,
            store,
            extras = extras,
            qualifier = null,
            scope = scope,
            parameters = null
        )
        injectWith(presenter = presenter, state = savedInstanceState)
    }

    /**
     * The body is empty, so app links received here have no effect on this screen.
     */
    override fun resolveAppLink(link: TrackedState.StartableState) {}

    /**
     * isTaskRoot is true only when this activity is the first one in its task.
     */
    override fun isRootScreen(): Boolean = isTaskRoot

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The default handling runs only when the presenter reports that it did not handle the
        // result.
        if (presenter?.handleActivityResult(requestCode, resultCode)?.not().isTrue()) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent() calls return this new intent instead
        // of the one the activity was launched with.
        setIntent(intent)
    }
}
