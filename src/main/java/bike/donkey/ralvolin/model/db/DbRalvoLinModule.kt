package bike.donkey.ralvolin.model.db

import io.realm.annotations.RealmModule

/**
 * Realm library module covering all model classes of the lock kit.
 */
@RealmModule(allClasses = true, library = true)
public class DbRalvoLinModule
