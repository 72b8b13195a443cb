package app.datastore

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.properties.ReadOnlyProperty

/**
 * The default scope runs on the IO dispatcher under a SupervisorJob, so one failed child coroutine
 * does not cancel the others.
 */
fun createDataStore(
    name: String,
    corruptionHandler: h1.b_2<j1.d_2>? = null,
    produceMigrations: (Context) -> List<g1.c_2<j1.d_2>> = { emptyList() },
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
) : ReadOnlyProperty<Context, g1.e_2<j1.d_2>> = PreferencesDelegate(
        name = name,
        corruptionHandler = corruptionHandler,
        produceMigrations = produceMigrations,
        scope = scope)
