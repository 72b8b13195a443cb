/*
 * Singleton supplying the UserState byte-array properties and three private arrays. Each array is
 * built once, on first access to the object, and shared by every caller, so writing into one
 * changes it everywhere.
 */
package app.di3

import app.state.UserState

object AlgorithmParams : UserState {

    private val firstExtra = byteArrayOf()

    private val secondExtra = byteArrayOf()

    override val seventhBytes = byteArrayOf()

    override val ninthBytes = byteArrayOf()

    override val firstBytes = byteArrayOf()

    override val tenthBytes = byteArrayOf()

    override val fourthBytes = byteArrayOf()

    override val fifthBytes = byteArrayOf()

    override val secondBytes = byteArrayOf()

    override val thirdBytes = byteArrayOf()

    override val eighthBytes = byteArrayOf()

    private val thirdExtra = byteArrayOf()

    override val sixthBytes = byteArrayOf()
}
