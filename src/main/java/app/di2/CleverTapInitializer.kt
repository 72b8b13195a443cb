package app.di2

import android.app.Application
import appinfo.AppInfo
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.CleverTapAPI.LogLevel
import com.clevertap.android.sdk.d_2

class CleverTapInitializer(
    private val application: Application,
    private val appInfo: AppInfo
) {
    /**
     * Initializes CleverTap for the application, logging at debug level in debug builds.
     */
    fun initCleverTap() {
        // Set before d_2.b(application) runs; release builds leave the level unchanged.
        if (appInfo.isDebug) {
            CleverTapAPI.setDebugLevel(LogLevel.DEBUG)
        }
        d_2.b(application)
    }
}
