package data.realm

import io.realm.Realm
import io.realm.RealmObject

/**
 * Returns this object if it is already detached (unmanaged); otherwise returns
 * a detached copy made from the current thread's realm.
 *
 * @return The detached object, or null if no realm is available for the copy.
 */
fun <T : RealmObject> T.detachCopy(): T? {
    // A managed object is copied, so later changes to the copy are not written to the database.
    return RealmSessionManager.toManaged(this)
}

/**
 * Returns the objects as a list if all of them are already detached (unmanaged);
 * otherwise returns detached copies made from the current thread's realm.
 *
 * @return List of detached objects, or null if no realm is available for the copy.
 */
fun <T : RealmObject> Iterable<T>.detachCopyAll(): List<T>? {
    // If even one element is managed, every element is copied.
    return RealmSessionManager.toManagedList(this)
}

/**
 * Returns true if this object is detached (unmanaged).
 */
fun RealmObject.isDetached(): Boolean = !this.isManaged

/**
 * Writes this object into the given realm [db].
 */
fun <T : RealmObject> T.insertInto(db: Realm) {
    db.insertOrUpdate(this)
}

/**
 * Writes all objects of this collection into the given realm [db].
 */
fun <T : RealmObject> Collection<T>.insertAllInto(db: Realm) {
    db.insertOrUpdate(this)
}
