/*
 * Declares reading and writing the saved free-ride sign-up, where null means none.
 */
package app.storage2

import app.donkey.state.FreeRideSignUp
import repository.RepositoryCache

interface FreeRideStore : RepositoryCache {

    fun getFreeRide(): FreeRideSignUp?
    fun setFreeRide(value: FreeRideSignUp?)
}
