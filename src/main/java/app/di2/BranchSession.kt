package app.di2

import android.content.Context
import app.activity.ActivityTracker
import appinfo.AppInfo
import io.branch.referral.Branch

class BranchSession(
    private val appInfo: AppInfo,
    private val activity: ActivityTracker
) {
    fun initSession(context: Context) {
        // Both mode steps run before Branch.getAutoInstance(context), and exactly one of w or t is called.
        if (appInfo.isTestMode) {
            Branch.enableTestMode()
        } else {
            Branch.disableTestMode()
        }
        if (appInfo.isDebug) {
            Branch.enableLogging()
        }
        Branch.getAutoInstance(context)
    }

    /**
     * Builds a session request for the current activity, passing along the data of its intent.
     * When [forceNew] is set, the intent is flagged so that a new session is started.
     */
    fun buildRequest(forceNew: Boolean): Branch.InitSessionBuilder {
        return Branch.sessionBuilder(activity.startedActivity).withData(
            activity.startedActivity?.intent?.run {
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
