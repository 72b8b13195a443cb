// Stand-in for Realm Java's exceptions that the app catches.
package io.realm.exceptions

class RealmError(detailMessage: String?) : Error(detailMessage)

class RealmMigrationNeededException(canonicalRealmPath: String?, detailMessage: String?) :
    RuntimeException(detailMessage)
