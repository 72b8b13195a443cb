/*
 * Stores one entry string in Realm, and ENTRY_FIELD gives that property's name.
 */
package bike.donkey.model

import io.realm.RealmObject

open class LowBatteryNotification @JvmOverloads constructor(
  var entry: String? = null
) : RealmObject() {

  companion object {
    const val ENTRY_FIELD = "entry"
  }
}
