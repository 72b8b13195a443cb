package navigation

import android.content.Intent
import app.core2.ActivityContext
import app.extras.Extras

/**
 * The activity that hosts the compose screens; ComposeActivity hands itself to ScreenViewModel.
 */
interface ViewNavigation : ActivityContext {
    fun startActivityForResult(intent: Intent, requestCode: Int)

    /** Sets the callback that receives the next activity result. */
    fun setOnResult(onResult: (Int, Extras) -> Unit)
}
