/*
 * Starts the application only in the main process, because onCreate returns early in any other
 * process. In the main process it adds a crash logging tree and creates Koin, then resolves from
 * the Koin root scope the clock cache, analytics settings, settings store, Branch session and an
 * optional activity lifecycle callbacks binding. The three lazy properties resolve from Koin on
 * first use, so they must not be read before createKoin has run. onConfigurationChanged and
 * onTerminate use the same main-process check before touching the settings store.
 */
@file:OptIn(KoinInternalApi::class)

package com.cyvizo.bike.android.app

import analytics.AnalyticsSetup
import android.annotation.SuppressLint
import android.app.Application
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import android.util.Log
import base.BaseApplication
import clock.Clock
import clock.ClockCache
import config.AnalyticsSettings
import config.ServiceConfig
import app.crashlogs.CrashlyticsTree
import app.di2.BranchSession
import app.di2.KoinBootstrap
import org.koin.android.ext.android.getKoin
import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import logging.Logger
import app.rental4.SettingsStore
import app.time.SystemClockSource

class CyviZo : BaseApplication() {

    /**
     * Started in onCreate, stopped in onTerminate and told of configuration changes, in the main
     * process only.
     */
    private val lifecycleHandler: SettingsStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<SettingsStore>(SettingsStore::class, null, null)
    }

    private val appServices: ServiceConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<ServiceConfig>(ServiceConfig::class, null, null)
    }

    private val appConfig: AnalyticsSettings by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<AnalyticsSettings>(AnalyticsSettings::class, null, null)
    }

    /**
     * Only the default process is named after the package, and an empty name from the fallback
     * counts as not main.
     */
    private val isMainProcess: Boolean get() = TextUtils.equals(getProcessName2(), packageName)

    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    fun getProcessName2(): String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        getProcessName()
    } else {
        // Using reflection as a workaround for API < 28
        runCatching {
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            val method = activityThreadClass.getDeclaredMethod("currentProcessName")
            method.invoke(null) as String
        }.getOrNull() ?: ""
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (isMainProcess) {
            lifecycleHandler.onConfigurationChanged()
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Only the main process initializes the app.
        if (!isMainProcess) {
            return
        }

        Logger.addTree(CrashlyticsTree())

        // Koin has to exist before any getKoinScope lookup below, including the first reads of the
        // lazy properties.
        KoinBootstrap.createKoin(this)

        // Clock
        Clock.setClock(
            SystemClockSource,
            getKoinScope().get<ClockCache>(ClockCache::class, null, null),
        )

        // App
        AnalyticsSetup.configure(appConfig)
        lifecycleHandler.start()
        getKoinScope().get<BranchSession>(BranchSession::class, null, null).initSession(this)

        // getOrNull means callbacks are registered only when such a binding is declared; otherwise
        // nothing happens.
        getKoin()
            .scopeRegistry
            .rootScope
            .getOrNull<Application.ActivityLifecycleCallbacks>(
                Application.ActivityLifecycleCallbacks::class,
                null,
                null,
            )
            ?.let { registerActivityLifecycleCallbacks(it) }

        // The isLoggable check skips the log call when debug logging is off.
        if (Logger.isLoggable(Log.DEBUG, null)) {
            Logger.log(Log.DEBUG, null, null, "Initialized")
        }
    }

    override fun onTerminate() {
        if (isMainProcess) {
            lifecycleHandler.stop()
        }

        super.onTerminate()
    }
}
