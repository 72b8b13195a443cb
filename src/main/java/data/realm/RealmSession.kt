package data.realm

import android.content.Context
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery

/**
 * Operations work on the realm of the calling thread.
 */
interface RealmSession {

    // Closing the instance
    fun close()

    // Deleting all of its objects
    fun deleteAll(force: Boolean, withTransaction: Realm? = null)

    // Starting the session
    fun start(context: Context, additionalModule: Any? = null)

    // Refresh the session
    fun refresh()

    // Executing transactions on the session
    fun executeTransaction(transaction: Realm.() -> Unit)

    // Querying on the specified class
    fun <T> where(clazz: Class<T>): RealmQuery<T>? where T : RealmObject
}
