/*
 * Wraps the Play in-app update API. checkAndStartUpdate or startImmediateUpdate asks Play for an
 * available update and launches its flow, and onActivityResult turns the returned result code into
 * a local status held in a state flow. While that status is REQUESTED or DOWNLOADING, inProgress
 * listens to Play's install state. It is shared eagerly from construction, with the last value
 * replayed. updateFlow then hands out an install action once a download finishes, and calling that
 * action marks the status DOWNLOADED and asks Play to complete the update.
 */
package app.update

import android.app.Activity
import android.content.Context
import app.update.InAppUpdater.InstallStatus.CANCELLED
import app.update.InAppUpdater.InstallStatus.DOWNLOADED
import app.update.InAppUpdater.InstallStatus.DOWNLOADING
import app.update.InAppUpdater.InstallStatus.REQUESTED
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus as PlayInstallStatus
import com.google.android.play.core.ktx.AppUpdateResult
import com.google.android.play.core.ktx.requestAppUpdateInfo
import com.google.android.play.core.ktx.requestCompleteUpdate
import com.google.android.play.core.ktx.requestUpdateFlow
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.*

class InAppUpdater(private val context: Context) {

    private companion object {
        /**
         * The force code goes with immediate updates and the normal code with flexible ones, so
         * onActivityResult can tell them apart.
         */
        const val FORCE_UPDATE_REQUEST_CODE = 345
        const val NORMAL_UPDATE_REQUEST_CODE = 346
    }

    enum class InstallStatus {
        REQUESTED, DOWNLOADING, DOWNLOADED, CANCELLED
    }

    // Built on first use without locking.
    private val appUpdateManager by lazy(LazyThreadSafetyMode.NONE) { AppUpdateManagerFactory.create(context) }

    // Null until a check or an activity result sets it.
    private val installStatus = MutableStateFlow<InstallStatus?>(null)

    // Emits whether a downloaded update is waiting to be installed, watched only while an update is requested or downloading
    private val inProgress = installStatus
        .map { it == REQUESTED || it == DOWNLOADING }
        .distinctUntilChanged()
        .flatMapLatest { isUpdateCollectionFlow ->
            if (!isUpdateCollectionFlow) {
                // Switching here cancels any running callbackFlow, which unregisters its listener.
                flowOf(false)
            } else {
                callbackFlow {
                    val listener = InstallStateUpdatedListener { state ->
                        trySend(state.installStatus() == PlayInstallStatus.DOWNLOADED)
                    }
                    // Reading the current status before registering means a download that already
                    // finished reports true at once.
                    val status = fetchInstallStatus(appUpdateManager)
                    val isDownloaded = status == PlayInstallStatus.DOWNLOADED
                    trySend(isDownloaded)
                    appUpdateManager.registerListener(listener)
                    awaitClose { appUpdateManager.unregisterListener(listener) }
                }
            }
        }
        .distinctUntilChanged()
        .shareIn(
            scope = GlobalScope,
            started = SharingStarted.Eagerly,
            replay = 1,
        )

    // Because inProgress drops repeats, one action follows each change to true, plus one when a
    // new collector gets a replayed true.
    val updateFlow: Flow<suspend () -> Unit> = flow {
        inProgress.collect { isDownloaded ->
            if (isDownloaded) {
                emit {
                    // Setting DOWNLOADED first turns inProgress back to false, so no further
                    // action is emitted.
                    installStatus.value = DOWNLOADED
                    appUpdateManager.requestCompleteUpdate()
                }
            }
        }
    }

    /** must be called in Activity.onActivityResult() */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int): Boolean {
        // Other request codes return false so the caller can handle them.
        if (requestCode !in arrayOf(FORCE_UPDATE_REQUEST_CODE, NORMAL_UPDATE_REQUEST_CODE)) return false
        // Cancelling an immediate update closes the activity. The status is left unchanged.
        if (requestCode == FORCE_UPDATE_REQUEST_CODE && resultCode == Activity.RESULT_CANCELED) activity.finish()
        // Any other result, such as RESULT_OK, counts as a download in progress.
        if (requestCode == NORMAL_UPDATE_REQUEST_CODE) when (resultCode) {
            Activity.RESULT_CANCELED -> installStatus.value = CANCELLED
            ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> installStatus.value = CANCELLED
            else -> installStatus.value = DOWNLOADING
        }
        return true
    }

    suspend fun checkAndStartUpdate(activity: Activity, onUpdateTriggered: () -> Unit): Boolean {
        // If Play is already downloading or holds a downloaded update, no new flow is launched.
        // DOWNLOADING is enough for inProgress to report a finished download.
        when (fetchInstallStatus(appUpdateManager)) {
            PlayInstallStatus.DOWNLOADING, PlayInstallStatus.DOWNLOADED -> {
                installStatus.value = DOWNLOADING
                return true
            }
            else -> Unit
        }
        installStatus.value = REQUESTED
        // Only when the flow was launched does this suspend until onActivityResult moves the
        // status away from REQUESTED.
        return startUpdate(activity, false).also { successAlreadyRequested ->
            if (successAlreadyRequested) {
                onUpdateTriggered()
                installStatus.first { it != REQUESTED }
            }
        }
    }

    suspend fun startImmediateUpdate(activity: Activity) = startUpdate(activity, true)

    private suspend fun startUpdate(activity: Activity, isImmediate: Boolean): Boolean {
        val manager = appUpdateManager
        // If the flow cannot be created, this counts as no update. Errors during collection are
        // recorded and end the flow, so firstOrNull gives null. The filter skips in-progress
        // results.
        val states = runCatching { manager.requestUpdateFlow() }
            .getOrElse { flowOf(AppUpdateResult.NotAvailable) }
            .catch { FirebaseCrashlytics.getInstance().recordException(it) }
            .filter { it is AppUpdateResult.NotAvailable || it is AppUpdateResult.Available }

        val firstState = states.firstOrNull()
        val requestCode = if (isImmediate) FORCE_UPDATE_REQUEST_CODE else NORMAL_UPDATE_REQUEST_CODE
        // An exception while launching gives false.
        return if (firstState is AppUpdateResult.Available) {
            runCatching {
                val updateType = if (isImmediate) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
                manager.startUpdateFlowForResult(firstState.updateInfo, updateType, activity, requestCode)
            }.getOrDefault(false)
        } else false
    }

    // Any failure gives UNKNOWN, which callers treat as nothing downloading or downloaded.
    private suspend fun fetchInstallStatus(manager: AppUpdateManager): Int =
        runCatching { manager.requestAppUpdateInfo().installStatus() }.getOrDefault(PlayInstallStatus.UNKNOWN)
}
