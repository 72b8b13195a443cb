/*
 * A single check of whether the device counts as rooted.
 */
package security

interface RootDetector {
    fun isRooted(): Boolean
}
