package bike.donkey.core.android.model

import io.realm.RealmObject

/**
 * A notification that the battery has run low on an item.
 */
open class LowBatteryNotification(
    var entry: String? = null
): RealmObject() {
    companion object {
        /**
         * Must stay equal to the entry property name above.
         */
        const val ENTRY_FIELD = "entry"
    }
}
