/*
 * Maps a string entry to one of four promo texts, each made of title, message and button string
 * resources. fromEntry returns null for an unknown entry, and orDefault turns that into CONTROL.
 */
package app.exit

import androidx.annotation.StringRes

enum class PromoVariant(
    val entry: String,
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    @StringRes val buttonRes: Int
) {

    CONTROL(
        entry = "control",
        titleRes = R.string.layout_exit_title,
        messageRes = R.string.layout_exit_promo_message,
        buttonRes = R.string.layout_exit_button_extend
    ),

    /**
     * Differs from CONTROL only in its button label; the title and message resources are the same.
     */
    BOOST_YOUR_WALLET(
        entry = "boost_your_wallet",
        titleRes = R.string.layout_exit_title,
        messageRes = R.string.layout_exit_promo_message,
        buttonRes = R.string.layout_exit_button_boost
    ),

    /**
     * RIDE_MORE_FOR_LESS and MAGIC_TRICK each change the title and message but keep CONTROL's
     * extend button label.
     */
    RIDE_MORE_FOR_LESS(
        entry = "ride_more_for_less",
        titleRes = R.string.layout_exit_title_ride_more,
        messageRes = R.string.layout_exit_promo_message_ride_more,
        buttonRes = R.string.layout_exit_button_extend
    ),

    MAGIC_TRICK(
        entry = "magic_trick",
        titleRes = R.string.layout_exit_title_magic,
        messageRes = R.string.layout_exit_promo_message_magic,
        buttonRes = R.string.layout_exit_button_extend
    );

    companion object {

        val default: PromoVariant = CONTROL

        private val byEntry = values().associateBy { it.entry }

        fun fromEntry(entry: String) = byEntry[entry]

    }

}
