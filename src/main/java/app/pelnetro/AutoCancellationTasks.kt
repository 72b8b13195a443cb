/*
 * Contract for scheduling the automatic cancellation of a rental by its id.
 */
package app.pelnetro

interface AutoCancellationTasks {
  fun scheduleCancellation(rentalId: Int)
}
