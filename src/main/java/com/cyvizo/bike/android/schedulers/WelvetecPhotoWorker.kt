/*
 * Uploads a rental photo that was saved by file name in noBackupFilesDir, and can run in the
 * foreground behind a low-priority notification. doWork finds the file and reads the rental id and
 * compression duration from the input. It then hands them to uploadPhoto. uploadPhoto awaits the
 * repository's Rx upload, reports either the duration or the error to analytics, and turns the
 * outcome into success, retry or failure. The file is kept only while a retry is pending, so the
 * next attempt can read it again.
 */
package com.cyvizo.bike.android.schedulers

import resources.StringResolver
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import analytics.AnalyticsTrackers
import app.rental4.RentalRepository
import clock.Clock
import com.cyvizo.bike.android.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlinx.coroutines.rx3.await
import java.io.File

// This supports uploading when the user takes photo and the coroutine scope is destroyed because of activity/fragments/viewmodels being destroyed
// This also allows for delayed upload if retries attempts are needed for queue to process
class WelvetecPhotoWorker(
    appContext: Context,
    params: WorkerParameters
): CoroutineWorker(appContext, params), KoinComponent {

    private val photoRepository: RentalRepository by inject()
    private val analytics: AnalyticsTrackers by inject()
    private val resources: StringResolver by inject()
    private val clock: Clock by inject()

    private fun findImageFile(): File? {
        val imageFileName = inputData.getString(IMAGE_FILE_NAME) ?: return null
        val imageFile = File(applicationContext.noBackupFilesDir, imageFileName)
        // A missing path or a directory gives null, which doWork turns into failure.
        return imageFile.takeIf { it.isFile }
    }

    override suspend fun doWork(): Result {
        val imageFile = findImageFile() ?: return Result.failure()
        // When the key is absent this defaults to 0. It is only passed on to analytics.
        val compressionDuration = inputData.getLong(IMAGE_COMPRESSION_DURATION, 0)
        val rentalId = inputData.getInt(RENTAL_ID, -1).takeIf { it >= 0 }
        // A missing or negative rental id fails at once, with no upload. The full input map goes
        // along as the analytics payload.
        val result = rentalId?.let { uploadPhoto(it, imageFile, compressionDuration, inputData.keyValueMap) }
            ?: Result.failure()
        // A failed delete is swallowed by runCatching, so it cannot change the returned result.
        if (result != Result.retry()) {
            runCatching { imageFile.delete() }
        }

        return result
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val channel = NotificationChannelCompat.Builder("end_rental_processing", NotificationManagerCompat.IMPORTANCE_LOW)
            .setName("End rental")
            .build()
        NotificationManagerCompat.from(applicationContext)
            .createNotificationChannel(channel)
        val notification = NotificationCompat.Builder(applicationContext, channel.id)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setContentTitle(resources[R.string.end_rental_preserve_signal_title])
            .setContentText(resources[R.string.end_rental_preserve_signal_message])
            .setSmallIcon(R.drawable.notification_icon)
            .build()
        // The notification id comes from this work request's UUID.
        return ForegroundInfo(id.hashCode(), notification)
    }

    private suspend fun uploadPhoto(rentalId: Int, imageFile: File, compressionDuration: Long, inputData: Map<String, Any?>): Result {
        // This start reading is subtracted after success to give the upload duration that
        // analytics records.
        val start = clock.strategyOffset
        val upload = photoRepository.uploadWelvetecPhoto(rentalId, imageFile)
        // runCatching collects any error thrown by await, so upload errors never escape doWork.
        runCatching { upload.await() }
            .onSuccess { analytics.walletTracker.trackWelvetecPhotoUploaded(inputData, compressionDuration, clock.strategyOffset - start) }
            .onFailure { error -> analytics.walletTracker.trackWelvetecPhotoUploadError(inputData, error.message) }
            .fold(onSuccess = {
                return Result.success()
            }, onFailure = {
                return if (runAttemptCount < 10) {
                    // runAttemptCount starts at 0. A failure at counts 0 through 9 retries, and a
                    // failure at count 10 gives up, so there are at most 11 runs.
                    Result.retry()
                } else {
                    Result.failure()
                }
            })
    }

    companion object {
        /**
         * These keys must match the ones used when the work input is built, or doWork finds
         * nothing and fails.
         */
        private const val IMAGE_FILE_NAME = "image_file_name"
        private const val IMAGE_COMPRESSION_DURATION = "image_compression_duration"
        private const val RENTAL_ID = "rental_id"
    }

}
