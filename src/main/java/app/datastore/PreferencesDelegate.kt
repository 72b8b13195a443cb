package app.datastore

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PreferencesDelegate(
    private val name: String,
    private val corruptionHandler: h1.b_2<j1.d_2>?,
    private val produceMigrations: (Context) -> List<g1.c_2<j1.d_2>>,
    private val scope: CoroutineScope
) : ReadOnlyProperty<Context, g1.e_2<j1.d_2>> {
    /**
     * Volatile so that a store assigned under the lock is visible to threads that read it without
     * locking.
     */
    @Volatile
    private var cachedStore: g1.e_2<j1.d_2>? = null
    private val lock = Any()

    override fun getValue(
        thisRef: Context,
        property: KProperty<*>
    ): g1.e_2<j1.d_2> {
        // Double-checked locking so the store is created only once.
        return cachedStore ?: synchronized(lock) {
            if (cachedStore == null) {
                // Only the application context is captured, so the store never keeps the calling
                // context, such as an Activity, alive.
                val applicationContext = thisRef.applicationContext
                cachedStore = j1.c_2.a(
                    corruptionHandler,
                    produceMigrations(applicationContext),
                    scope
                ) {
                    applicationContext.preferencesFile(name)
                }
            }
            cachedStore!!
        }
    }
}
