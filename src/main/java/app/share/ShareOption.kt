/*
 * Lists the share choices, each pairing a label string resource with an icon drawable.
 */
package app.share

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.R

enum class ShareOption(
    @StringRes
    val textRes: Int,
    @DrawableRes
    val iconRes: Int
) {

    /**
     * Declaration order sets the row order in ShareOptionAdapter, which reads values() by
     * position.
     */
    COPY(R.string.qr_share_option_copy, R.drawable.symbol_static_16_copy),
    SMS(R.string.qr_share_option_sms, R.drawable.symbol_static_16_share),
    EMAIL(R.string.qr_share_option_email, R.drawable.symbol_static_16_mail),
}
