/*
 * Contract for scheduling and cancelling the photo job tied to a rental.
 */
package app.pelnetro

import bike.donkey.core.android.model.Rental

interface WelvetecPhotoTasks {
  fun scheduleWelvetecPhoto(rental: Rental, fileName: String, compressionDuration: Long)
  fun cancelWelvetecPhoto(rentalId: Int)
}
