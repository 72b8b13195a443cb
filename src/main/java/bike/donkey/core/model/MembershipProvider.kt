/*
 * Maps a provider entry string to its constant; unknown or null strings yield null.
 */
package bike.donkey.core.model

enum class MembershipProvider(val entry: String) {
    FOLI("turku-foli-card");

    companion object {
        private val map = entries.associateBy { it.entry }

        fun String?.asMembershipProvider(): MembershipProvider? = map[this]
    }
}
