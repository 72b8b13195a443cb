package errors

import android.app.Activity
import android.widget.Toast
import app.rental4.UserRepository
import bike.donkey.core.android.networking.errors.Error
import bike.donkey.core.android.networking.errors.UnauthorizedError
import java.lang.ref.WeakReference

/**
 * The shared handler of failed calls. An unauthorized answer means the session is no longer valid:
 * the user is signed out on this device and the attached activity shows the server's message.
 */
class ErrorHandler(private val users: UserRepository) {

    private var activity: WeakReference<Activity>? = null

    /** The activity in front, which shows the messages; held weakly so it is never leaked. */
    fun attach(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    fun handle(error: Throwable?) {
        if (error !is UnauthorizedError) return
        users.clearCaches()
        activity?.get()?.takeUnless { it.isFinishing }?.let {
            Toast.makeText(it, error.message, Toast.LENGTH_LONG).show()
        }
    }

    operator fun invoke(error: Throwable?) = handle(error)

    companion object {
        /** Passes a networking error to [onApiError]; other failures and no failure are ignored. */
        fun handle(error: Throwable?, onApiError: (Error) -> Unit) {
            if (error is Error) onApiError(error)
        }
    }
}
