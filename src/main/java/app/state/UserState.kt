package app.state

/** Ten byte parts of the user's key material; [bytes] joins them in order. */
interface UserState {
    val firstBytes: ByteArray
    val secondBytes: ByteArray
    val thirdBytes: ByteArray
    val fourthBytes: ByteArray
    val fifthBytes: ByteArray
    val sixthBytes: ByteArray
    val seventhBytes: ByteArray
    val eighthBytes: ByteArray
    val ninthBytes: ByteArray
    val tenthBytes: ByteArray

    val bytes: ByteArray
        get() = firstBytes + secondBytes + thirdBytes + fourthBytes + fifthBytes +
            sixthBytes + seventhBytes + eighthBytes + ninthBytes + tenthBytes
}
