/*
 * A Parcelable screen renders Compose content and by default is non-modal with no scopes.
 */
package bike.donkey.core.android.compose.activity

import android.os.Parcelable
import androidx.compose.runtime.Composable

interface Screen : Parcelable {
    @Composable
    fun Content()

    fun isModal(): Boolean = false

    fun scopes(): Set<Scope> = emptySet()
}
