/*
 * Contract for scheduling the upload of a single rating.
 */
package app.pelnetro

import bike.donkey.core.model.Rating

interface RatingTasks {
  fun scheduleRatingUpload(rating: Rating)
}
