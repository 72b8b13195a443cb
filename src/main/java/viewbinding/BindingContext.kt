package viewbinding

import android.content.Context
import androidx.viewbinding.ViewBinding

/** The context of the bound layout's root view. */
val ViewBinding.context: Context get() = root.context
