package mvp

import app.core2.ActivityContext

object ActivityUtils {
    /** The rider declined a prompt the screen cannot go on without, so the screen closes. */
    fun finishOnDecline(context: ActivityContext) = context.close()
}
