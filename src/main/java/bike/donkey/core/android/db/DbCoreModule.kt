/*
 * Realm library module that includes every Realm model class in this library.
 */
package bike.donkey.core.android.db

import io.realm.annotations.RealmModule

@RealmModule(allClasses = true, library = true)
class DbCoreModule
