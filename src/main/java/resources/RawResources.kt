package resources

import android.content.Context
import android.net.Uri
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import app.view.ext.getStringOrEmpty

/** Addresses of the app's raw resources, such as notification sounds. */
interface RawResources {
    fun getUri(@RawRes id: Int): Uri
}

interface ResourceProvider : RawResources

/** Raw resources of the app's package: android.resource://package/id. */
class ContextResourceProvider(private val context: Context) : ResourceProvider {
    override fun getUri(@RawRes id: Int): Uri = Uri.parse("android.resource://${context.packageName}/$id")
}

/** The text of a string resource. */
fun textResource(@StringRes id: Int): String = getStringOrEmpty(id)
