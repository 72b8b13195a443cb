package app.di2

import android.content.Context
import app.activity.ActivityTracker
import appinfo.AppInfo
import xf.c_2

class BranchSession(
    private val appInfo: AppInfo,
    private val activity: ActivityTracker
) {
    fun initSession(context: Context) {
        // Both mode steps run before c_2.F(context), and exactly one of w or t is called.
        if (appInfo.isTestMode) {
            c_2.w()
        } else {
            c_2.t()
        }
        if (appInfo.isDebug) {
            c_2.u()
        }
        c_2.F(context)
    }

    /**
     * Builds a session request for the current activity, passing along the data of its intent.
     * When [forceNew] is set, the intent is flagged so that a new session is started.
     */
    fun buildRequest(forceNew: Boolean): c_2.f_2 {
        return c_2.k0(activity.getCurrentActivity()).e(
            activity.getCurrentActivity()?.intent?.run {
                if (forceNew) {
                    // This changes the activity's own intent in place.
                    putExtra("branch_force_new_session", true)
                }
                data
            }
        )
    }

    companion object
}
