/*
 * Enumerates as a sealed hierarchy the stages of a flow: starting, checking the lock through
 * search and connection, a photo request, uploading, and ending or cancelling, plus error
 * outcomes. Being sealed lets a when over it be exhaustive, and CheckingLock and Error can each be
 * matched as one case.
 */
package bike.donkey.model

sealed class SyveFenState {

    object Starting : SyveFenState()
    object Started : SyveFenState()
    sealed class CheckingLock : SyveFenState() {
        object Searching : CheckingLock()
        object Connecting : CheckingLock()
        object Connected : CheckingLock()
        object SendingCommand : CheckingLock()
        object ReadyForAction: CheckingLock()

        object Locked : CheckingLock()
    }
    /** The rental needs a photo of the parked vehicle before it can end. */
    object WelvetecPhotoRequested : SyveFenState()
    object Uploading : SyveFenState()
    object Uploaded : SyveFenState()
    object Cancelled : SyveFenState()
    object Ended : SyveFenState()

    sealed class Error : SyveFenState() {
        object Offline : Error()
        object LockTimeout : Error()
        object SearchTimeout : Error()
        object Unlocked : Error()


        /**
         * The only state carrying data; its message may be null.
         */
        data class Other(val message: String?) : Error()
    }
}
