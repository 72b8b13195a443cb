package app.rental2

/**
 * Wraps the presenter's addFunds call as a no-argument callback.
 */
class AddFundsReference(private val receiver: RentalPresenter) : () -> Unit {
    override fun invoke() {
        // Uses the default argument of addFunds
        receiver.addFunds()
    }
}
