/*
 * Formats each byte as two hex digits for the joinToString call in bytesToHex.
 */
package lockdevice

internal object HexByteFormatter : (Byte) -> CharSequence {
    override fun invoke(push: Byte): CharSequence {
        return push.formatHexByte()
    }
}
