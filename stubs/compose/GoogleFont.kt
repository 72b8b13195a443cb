// Stand-in for androidx.compose.ui:ui-text-google-fonts (not served here): a Google font is the copy
// bundled under its own name in res/font, instead of a download through the Play services provider.
package androidx.compose.ui.text.googlefonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

class GoogleFont(val name: String, val bestEffort: Boolean = true) {
    class Provider(val providerAuthority: String, val providerPackage: String, val certificates: Int)
}

fun Font(
    googleFont: GoogleFont,
    fontProvider: GoogleFont.Provider,
    weight: FontWeight = FontWeight.W400,
    style: FontStyle = FontStyle.Normal,
): Font {
    val resId = com.cyvizo.bike.android.R.font::class.java
        .getField(googleFont.name.lowercase().replace(' ', '_')).getInt(null)
    return Font(resId, weight, style)
}
