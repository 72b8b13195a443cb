/*
 * Realm library module that takes in every model class compiled with it.
 */
package bike.donkey.model.db

import io.realm.annotations.RealmModule

@RealmModule(library = true, allClasses = true)
class DbModelModule
