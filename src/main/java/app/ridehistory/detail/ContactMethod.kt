/*
 * Lists the ways a rider can make contact for a rental. Each entry pairs an entry string with a
 * label string resource and an icon drawable, and ContactOptionAdapter shows them in declaration
 * order.
 */
package app.ridehistory.detail

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cyvizo.bike.android.R

enum class ContactMethod(
        val entry: String,
        @StringRes val text: Int,
        @DrawableRes val icon: Int
) {
    /**
     * The order of the entries here is the order of the rows in ContactOptionAdapter.
     */
    EMAIL (
            entry = "mail",
            text = R.string.rider_settings_description_email,
            icon = R.drawable.ic_mail_black_24dp
    ),
    CHAT(
            entry = "chat",
            text = R.string.rider_settings_title_chat,
            icon = R.drawable.ic_chat_black_24dp
    ),
    PHONE(
            entry = "phone",
            text = R.string.rider_settings_title_phone,
            icon = R.drawable.ic_phone_black_24dp
    )
}
