/*
 * Enqueues a batch of files with the Android DownloadManager into the public Downloads folder and
 * reports the outcome through callbacks. download builds one request per file, enqueues them in
 * order, calls started and registers a receiver for download-complete broadcasts. The receiver
 * checks only the last enqueued id. Once that download's row is found, it calls completed or
 * failed based on the status and then unregisters itself.
 */
package app.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.os.Build
import android.os.Environment
import app.device.AnalyticsTracker
import app.view.ext.downloadManager
import bike.donkey.core.android.networking.requests.FileDownloadRequest
import checks.noOpFunction0

class FileDownloader(private val context: Context, private val device: AnalyticsTracker) {
    private class DownloadCompleteReceiver(private val ids: List<Long>, private val manager: DownloadManager, private val completed: () -> Unit, private val failed: () -> Unit) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val downloadId = ids.last()
            // Only react to the broadcast of the last enqueued download
            val matchingId = if (intent != null && downloadId == intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L)) downloadId else null
            val cursor: Cursor?
            if (matchingId != null) {
                val queried = manager.query(DownloadManager.Query().setFilterById(matchingId))
                // If the query returns no row or a null cursor, cursor stays null, so nothing runs
                // and the receiver stays registered for later broadcasts.
                if (queried != null && queried.moveToFirst()) cursor = queried
                else {
                    queried?.close()
                    cursor = null
                }
            } else cursor = null
            if (cursor != null) {
                val status = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                // getColumnIndex returns -1 for an unknown column, which gives a null result and
                // calls neither callback.
                val statusIndex = if (status >= 0) status else null
                val result = if (statusIndex != null) cursor.getInt(statusIndex) else null
                cursor.close()
                // Other statuses, such as paused or pending, call neither callback, yet the
                // receiver is still unregistered below.
                if (result != null && result == DownloadManager.STATUS_SUCCESSFUL) completed()
                else if (result != null && result == DownloadManager.STATUS_FAILED) failed()
                else noOpFunction0()
                // Unregistering uses the context passed to onReceive; if that context is null, the
                // receiver stays registered.
                context?.unregisterReceiver(this)
            }
        }
    }

    private fun List<FileDownloadRequest>.toRequests(): List<DownloadManager.Request> = map {
        DownloadManager.Request(it.uri)
            .setTitle(it.name)
            .setDescription(it.description)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "${it.name}.${it.extension}")
    }

    private fun List<DownloadManager.Request>.enqueueAll(downloadManager: DownloadManager): List<Long> {
        val ids = ArrayList<Long>(size)
        // Ids keep the order of the requests, so the last id belongs to the last file in the list.
        for (e in this) ids.add(downloadManager.enqueue(e))
        return ids
    }

    private fun List<Long>.registerCompletionReceiver(
        downloadManager: DownloadManager,
        started: () -> Unit,
        completed: () -> Unit,
        failed: () -> Unit
    ) {
        // started is called before the receiver is registered, right after every file has been
        // enqueued.
        started()
        context.registerReceiver(
            DownloadCompleteReceiver(this, downloadManager, completed, failed),
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }

    /**
     * On Android R and later no storage permission check is made; below R,
     * device.hasStoragePermission() must return true or nothing is enqueued.
     */
    fun download(
        files: List<FileDownloadRequest>,
        started: () -> Unit,
        completed: () -> Unit,
        failed: () -> Unit
    ) {
        // failed() runs only if there is no download manager or storage may not be written; after
        // enqueueing, let yields Unit, so it is skipped.
        context.downloadManager
            ?.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || device.hasStoragePermission() }
            ?.let { downloadManager ->
                files
                    .toRequests()
                    .enqueueAll(downloadManager)
                    .registerCompletionReceiver(downloadManager, started, completed, failed)
            }
            ?: failed()
    }
}
