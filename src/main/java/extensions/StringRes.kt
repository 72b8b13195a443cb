package extensions

import android.content.Context
import androidx.annotation.StringRes

/** The string [id] in the context's language. */
fun Context.stringRes(@StringRes id: Int): String = getString(id)
