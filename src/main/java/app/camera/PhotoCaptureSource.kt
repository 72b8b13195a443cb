package app.camera

import java.io.File

/** Takes a photo with the device camera: the image file and the time it was shot. */
interface PhotoCaptureSource {
    suspend fun capturePhoto(): Result<Pair<File, Long>>
}
