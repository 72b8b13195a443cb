package app.rental2

internal class ActivationFailureHandler(
    private val presenter: RentalPresenter,
    private val rentalId: Int
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Any error cancels the scheduled cancellation for this rental id.
        presenter.cancellationScheduler.cancel(rentalId)
    }
}
