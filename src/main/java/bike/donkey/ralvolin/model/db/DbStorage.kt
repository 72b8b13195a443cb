package bike.donkey.ralvolin.model.db

import android.content.Context
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery

/**
 * The database a host app hands the lock kit: started with the host's Realm modules, queried and
 * written on the calling thread's instance.
 */
interface DbStorage {
    fun changeConfig()

    fun start(context: Context, additionalModule: Any?)

    fun terminate()

    fun <T : RealmModel> where(clazz: Class<T>): RealmQuery<T>?

    fun <T : RealmModel> attach(realmObject: T, onlyNewValues: Boolean): T?

    fun <T : RealmModel> attach(realmObject: Collection<T>, onlyNewValues: Boolean): List<T>?

    fun executeTransaction(transaction: (Realm) -> Unit)

    fun deleteAll(force: Boolean, withTransaction: Realm?)
}
