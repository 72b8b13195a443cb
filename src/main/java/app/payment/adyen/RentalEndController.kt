package app.payment.adyen

import bike.donkey.model.SyveFenState
import java.io.File
import rg.N_2

/**
 * Drives ending a rental. The current SyveFenState is exposed as state and passed to listeners.
 */
interface RentalEndController {
    val state: N_2<SyveFenState>

    fun reset()

    fun cancel(force: Boolean = false): Boolean

    fun isReady(): Boolean

    fun submitPhoto(photo: File, compressionDuration: Long)

    fun setLockEnabled(enabled: Boolean)

    fun trySyveFen(rentalId: Int, skipLockCheck: Boolean): Boolean

    fun addListener(listener: RentalEndStateListener)

    fun removeListener(listener: RentalEndStateListener)

    /**
     * Declared as a fun interface so listeners can be lambdas.
     */
    fun interface RentalEndStateListener {
        fun onStateChanged(state: SyveFenState)
    }
}
