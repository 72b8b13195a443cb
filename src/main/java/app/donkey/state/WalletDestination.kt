/*
 * Defines wallet navigation destinations as startable states with analytics off; the Wallet
 * destination resolves its section from an entry string.
 */
package app.donkey.state

sealed class WalletDestination : TrackedState.StartableState(false) {
    /**
     * Plain classes, not data classes, so two separate instances never compare equal.
     */
    class WalletDestinationOne : WalletDestination()

    class WalletDestinationTwo : WalletDestination()

    class WalletDestinationThree : WalletDestination()

    class WalletDestinationFour : WalletDestination()

    class WalletDestinationFive : WalletDestination()

    class WalletDestinationSix : WalletDestination()

    class WalletDestinationSeven : WalletDestination()

    class WalletDestinationEight : WalletDestination()

    class WalletDestinationNine : WalletDestination()

    class WalletDestinationTen : WalletDestination()

    data class Wallet(private val modeEntry: String) : WalletDestination() {
        /**
         * Finds the section whose entry equals modeEntry, so "faq" gives FAQ, while an unknown
         * string such as "x" falls back to BALANCE; the lookup runs once per instance.
         */
        private val modeLazy by lazy {
            WalletSection.values().associateBy(WalletSection::entry)[modeEntry]
                ?: WalletSection.BALANCE
        }

        val mode: WalletSection
            get() = modeLazy

        enum class WalletSection(val entry: String) {
            BALANCE("balance"),
            FAQ("faq"),
            OFFERS("offers"),
            MANAGE_ATU("manage_atu")
        }
    }
}
