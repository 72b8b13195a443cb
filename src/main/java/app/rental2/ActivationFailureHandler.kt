package app.rental2

internal class ActivationFailureHandler(
    private val presenter: RentalPresenter,
    private val rentalId: Int
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Any error leaves the cancellation to the scheduled worker for this rental id.
        presenter.cancellationScheduler.scheduleCancellation(rentalId)
    }
}
