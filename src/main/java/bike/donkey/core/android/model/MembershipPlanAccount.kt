/*
 * Account record stored by Realm, made of an integer primary key and an optional name; the no-arg
 * constructor gives id -1, and the companion holds the stored field names for queries.
 */
package bike.donkey.core.android.model

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

open class MembershipPlanAccount : RealmObject {
    @PrimaryKey
    var id: Int

    var name: String?

    constructor() : this(-1)

    constructor(
        id: Int,
        name: String? = null
    ) {
        this.id = id
        this.name = name
    }

    companion object {
        @Ignore
        const val ID_FIELD = "id"

        @Ignore
        const val NAME_FIELD = "name"
    }
}
