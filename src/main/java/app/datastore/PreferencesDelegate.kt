/*
 * Supplies one preferences DataStore per delegate instance, created on the first property read and
 * reused after that; creation runs under a lock, while later reads take the volatile cached value
 * without locking.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PreferencesDelegate(
    private val name: String,
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    /**
     * Volatile so a store written inside the lock is seen by the unlocked fast-path read.
     */
    @Volatile
    private var cachedStore: DataStore<Preferences>? = null
    private val lock = Any()

    override fun getValue(
        thisRef: Context,
        property: KProperty<*>
    ): DataStore<Preferences> {
        // Double-checked locking so the store is created only once.
        return cachedStore ?: synchronized(lock) {
            // Rechecked inside the lock because another thread may have created the store while
            // this one waited.
            if (cachedStore == null) {
                // Only the application context is captured, and produceMigrations runs just once,
                // here.
                val applicationContext = thisRef.applicationContext
                cachedStore = PreferenceDataStoreFactory.create(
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
