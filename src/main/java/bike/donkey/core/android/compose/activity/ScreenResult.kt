/*
 * Parcelable result with an integer code: None and Okay use the default of 1, while Cancelled uses
 * Activity.RESULT_CANCELED.
 */
package bike.donkey.core.android.compose.activity

import android.app.Activity
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

abstract class ScreenResult(
    val resultCode: Int = 1
) : Parcelable {
    @Parcelize
    object None : ScreenResult()

    @Parcelize
    object Okay : ScreenResult()

    @Parcelize
    object Cancelled : ScreenResult(Activity.RESULT_CANCELED)
}
