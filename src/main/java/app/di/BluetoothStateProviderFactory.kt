/*
 * Builds a NetworkStatusMonitor from the Android context, the ActivityTracker and the
 * BluetoothAdapter, and returns it under the AnalyticsTracker type. It also posts a task to the
 * main executor that registers the monitor as an observer of the scope's Lifecycle.
 */
package app.di

import app.device.AnalyticsTracker
import android.bluetooth.BluetoothAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import app.activity.ActivityTracker
import app.connectivity.NetworkStatusMonitor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BluetoothStateProviderFactory : Function2<Scope, ParametersHolder, AnalyticsTracker> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): AnalyticsTracker {
        val monitor = NetworkStatusMonitor(
            scope.androidContext(),
            scope.get<ActivityTracker>(),
            scope.get<BluetoothAdapter>()
        )

        // The observer is registered on the main thread.
        ContextCompat.getMainExecutor(scope.androidContext())
            .execute { scope.registerLifecycleObserver(monitor) }

        // The monitor is returned before the posted task has run, so callers can hold it before it
        // has observed any lifecycle event.
        return monitor
    }

    /**
     * The Lifecycle is resolved inside the posted task, so the lookup and addObserver both run on
     * the main thread, where Lifecycle.addObserver has to be called.
     */
    private fun Scope.registerLifecycleObserver(monitor: NetworkStatusMonitor) {
        val lifecycle = get<Lifecycle>()
        lifecycle.addObserver(monitor)
    }
}
