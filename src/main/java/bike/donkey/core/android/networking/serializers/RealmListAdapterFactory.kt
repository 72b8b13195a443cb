/*
 * Lets Moshi read and write Realm lists: for an unannotated RealmList type it finds the element
 * type, gets that element's adapter and hands it to RealmListAdapter, made null-safe.
 */
package bike.donkey.core.android.networking.serializers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.realm.RealmList
import java.lang.reflect.Type

object RealmListAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val newType = Types.getRawType(type)
        if (annotations.isEmpty() && newType == RealmList::class.java) {
            val genericType = Types.collectionElementType(type, RealmList::class.java)
            val elementAdapter = moshi.adapter<Any>(Util.removeSubtypeWildcard(genericType))
            return RealmListAdapter(elementAdapter).nullSafe()
        } else {
            // Any other type, or any annotated one, falls through to Moshi's next factory.
            return null
        }
    }
}
