/*
 * Stand-in for the device camera (no camera here): every capture "shoots" a small grey JPEG into
 * the app's no-backup files directory (where the photo worker reads it) and returns it with the time it was written.
 */
package app.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import app.activity.ActivityTracker
import java.io.File

class CameraPhotoCapture(
    private val tracker: ActivityTracker,
    private val context: Context,
    private val appInfo: Any?,
    private val clock: Any?,
) : PhotoCaptureSource {
    override suspend fun capturePhoto(): Result<Pair<File, Long>> = runCatching {
        val shotAt = System.currentTimeMillis()
        val file = File(context.noBackupFilesDir, "photo_$shotAt.jpg")
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        file to shotAt
    }
}
