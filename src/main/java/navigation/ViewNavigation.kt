package navigation

import android.content.Intent
import app.core2.ActivityContext

/**
 * The activity that hosts the compose screens; ComposeActivity hands itself to ScreenViewModel.
 */
interface ViewNavigation : ActivityContext {
    fun startActivityForResult(intent: Intent, requestCode: Int)
}
