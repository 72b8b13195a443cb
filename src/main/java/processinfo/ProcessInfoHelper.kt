/*
 * Builds ProcessInfo records for this app's processes. getAppProcesses asks ActivityManager for
 * running processes with the app's uid. It flags as default the one named like the application's
 * process. getCurrentProcess looks up the calling pid there and otherwise builds a record from the
 * name alone. The other two functions build a record straight from given values.
 */
package processinfo

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import report.ActivityResultCallbacks.Session.Event.App.ProcessInfo

internal object ProcessInfoHelper {
    /**
     * API 33+ asks Process for the name and API 28–32 asks Application, mapping null to empty;
     * older devices get an empty name.
     */
    private fun getProcessName(): String {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName() ?: ""
            else -> ""
        }
    }

    fun createProcessInfo(
        processName: String,
        pid: Int,
        importance: Int
    ): ProcessInfo {
        // Always builds a non-default record, whatever the name.
        return buildProcessInfo(processName, pid, importance, false)
    }

    fun buildProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false
    ): ProcessInfo {
        return ProcessInfo
            .builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setIsDefaultProcess(isDefaultProcess)
            .build()
    }

    fun getAppProcesses(
        context: Context
    ): List<ProcessInfo> {
        val uid = context.applicationInfo.uid
        val processName = context.applicationInfo.processName

        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

        // A missing ActivityManager or a null process list gives an empty list.
        return activityManager
            ?.runningAppProcesses
            .orEmpty()
            .filterNotNull()
            .filter { it.uid == uid }
            .map {
                ProcessInfo
                    .builder()
                    .setProcessName(it.processName)
                    .setPid(it.pid)
                    .setImportance(it.importance)
                    .setIsDefaultProcess(it.processName == processName)
                    .build()
            }
    }

    fun getCurrentProcess(
        context: Context
    ): ProcessInfo {
        val pid = Process.myPid()
        // If the pid is not listed, the fallback has importance 0 and is never marked default.
        return getAppProcesses(context).find { it.pid == pid }
            ?: buildProcessInfo(
                processName = getProcessName(),
                pid = pid
            )
    }
}
