/*
 * Resolves string resource ids through the Context's Resources, captured once at construction.
 */
package app.strings

import android.content.Context
import android.content.res.Resources

class ResourceStringLookup(context: Context): StringLookup {

    private val resources: Resources = context.resources
    override fun get(stringId: Int): String {
        // Unknown ids throw Resources.NotFoundException.
        return resources.getString(stringId)
    }
}
