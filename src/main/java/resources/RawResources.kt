package resources

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

/**
 * Gives the app's raw resources (sounds, animations) as android.resource URIs.
 */
class RawResources(private val context: Context) {
    fun getUri(id: Int): Uri = Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$id")
}
