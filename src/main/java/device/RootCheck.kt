package device

import android.os.Build
import java.io.File

/** Whether the device looks rooted: a test-keys build or an su binary on a usual path. */
object RootCheck {
    private val suPaths = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk")

    fun isRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true || suPaths.any { File(it).exists() }
}
