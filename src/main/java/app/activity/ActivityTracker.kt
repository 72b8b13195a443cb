/*
 * Keeps a reference to the app's currently started AppCompatActivity and exposes it with its
 * result registry. Application-wide lifecycle callbacks, registered once in the constructor,
 * update the reference. register and unregister let an activity set or clear it by hand outside
 * those callbacks.
 */
package app.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.activity.result.ActivityResultRegistry
import androidx.appcompat.app.AppCompatActivity
import checks.isNotNull

class ActivityTracker(application: Application) {

    /**
     * Written by both the lifecycle callbacks and the manual register and unregister calls, so
     * whichever writes last decides what is tracked.
     */
    private var currentActivity: AppCompatActivity? = null

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStarted(activity: Activity) {
                // The safe cast yields null for an activity that is not an AppCompatActivity, so
                // starting one clears the reference.
                setCurrentActivity(activity as? AppCompatActivity)
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
            }

            override fun onActivityStopped(activity: Activity) {
                // Clears only when the stopped activity is the tracked one: if B starts before A
                // stops, A's stop leaves B tracked.
                if (activity == currentActivity) {
                    setCurrentActivity(null)
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityResumed(activity: Activity) {
            }
        })
    }

    private fun setCurrentActivity(activity: AppCompatActivity?) {
        currentActivity = activity
    }

    val startedActivity: AppCompatActivity?
        get() = currentActivity

    /**
     * Null when nothing is tracked; otherwise read anew from the tracked activity on each access.
     */
    val resultRegistry: ActivityResultRegistry?
        get() = currentActivity?.let {
            it.activityResultRegistry
        }

    /** Tracks [activity] as the current one from its creation, before it has started. */
    fun register(activity: AppCompatActivity) {
        setCurrentActivity(activity)
    }

    /** Drops the tracked activity once it is finishing. */
    fun unregister() {
        // A tracked activity that is not finishing stays tracked, and the call does nothing when
        // none is tracked.
        if (currentActivity?.isFinishing == true) setCurrentActivity(null)
    }

    fun hasActivity(): Boolean {
        return currentActivity.isNotNull()
    }
}
