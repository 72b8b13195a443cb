/*
 * Builds the Stripe 3-D Secure 2 challenge screen look from app colors and strings and installs it
 * through PaymentAuthConfig.init when an instance is constructed. Property initializers run in
 * declaration order before the init block, so the toolbar, label, text box and button
 * customizations exist when uiCustomization combines them and when init passes it on. Light or
 * dark colors are chosen once, from the night-mode bits of the context's configuration at
 * construction; a later theme change needs a new instance to take effect.
 */
package app.dialogs2

import android.content.Context
import android.content.res.Configuration
import app.view.ext.getStringOrEmpty
import app.view.ext.resColorHex
import com.cyvizo.bike.android.R
import com.stripe.android.PaymentAuthConfig
import com.stripe.android.PaymentAuthConfig.Stripe3ds2ButtonCustomization
import com.stripe.android.PaymentAuthConfig.Stripe3ds2LabelCustomization
import com.stripe.android.PaymentAuthConfig.Stripe3ds2TextBoxCustomization
import com.stripe.android.PaymentAuthConfig.Stripe3ds2ToolbarCustomization
import com.stripe.android.PaymentAuthConfig.Stripe3ds2UiCustomization
import com.stripe.android.PaymentAuthConfig.Stripe3ds2UiCustomization.ButtonType

public class ThreeDsUiConfig(private val context: Context) {

    private val toolbarCustomization = Stripe3ds2ToolbarCustomization.Builder()
        .setBackgroundColor((if (isDarkMode()) R.color.darkBackground else R.color.colorPrimary).resColorHex())
        .setHeaderText(getStringOrEmpty(R.string.rides_index_3ds_more_title))
        .setTextColor((if (isDarkMode()) R.color.colorFont else R.color.colorWhite).resColorHex())
        .build()

    private val labelCustomization = Stripe3ds2LabelCustomization.Builder()
        .setTextColor((if (isDarkMode()) R.color.colorFont else R.color.colorWhite).resColorHex())
        .setTextFontSize(12)
        .build()

    private val textBoxCustomization = Stripe3ds2TextBoxCustomization.Builder()
        .setTextColor((if (isDarkMode()) R.color.colorFont else R.color.colorWhite).resColorHex())
        .setBorderWidth(0)
        .build()

    /**
     * Main action button, shared by CONTINUE, SUBMIT, NEXT and RESEND: dark mode gives a colorFont
     * background with white text, light mode white with colorFont text.
     */
    private val buttonCustomization = Stripe3ds2ButtonCustomization.Builder()
        .setBackgroundColor((if (isDarkMode()) R.color.colorFont else R.color.colorWhite).resColorHex())
        .setTextColor((if (isDarkMode()) R.color.colorWhite else R.color.colorFont).resColorHex())
        .setTextFontSize(19)
        .setCornerRadius(20)
        .build()

    /**
     * Cancel and select ignore night mode: cancel is smaller grey text with no background set,
     * select a grey filled rounded button.
     */
    private val cancelButtonCustomization = Stripe3ds2ButtonCustomization.Builder()
        .setTextFontSize(14)
        .setTextColor(R.color.colorGrey.resColorHex())
        .build()

    private val selectButtonCustomization = Stripe3ds2ButtonCustomization.Builder()
        .setBackgroundColor(R.color.colorGrey.resColorHex())
        .setTextFontSize(19)
        .setCornerRadius(20)
        .build()

    private val uiCustomization = Stripe3ds2UiCustomization.Builder()
        .setAccentColor(R.color.colorGrey.resColorHex())
        .setToolbarCustomization(toolbarCustomization)
        .setLabelCustomization(labelCustomization)
        .setTextBoxCustomization(textBoxCustomization)
        .setButtonCustomization(buttonCustomization, ButtonType.CONTINUE)
        .setButtonCustomization(buttonCustomization, ButtonType.SUBMIT)
        .setButtonCustomization(buttonCustomization, ButtonType.NEXT)
        .setButtonCustomization(buttonCustomization, ButtonType.RESEND)
        .setButtonCustomization(cancelButtonCustomization, ButtonType.CANCEL)
        .setButtonCustomization(selectButtonCustomization, ButtonType.SELECT)
        .build()

    init {
        PaymentAuthConfig.init(
            PaymentAuthConfig.Builder()
                .set3ds2Config(
                    PaymentAuthConfig.Stripe3ds2Config.Builder()
                        .setTimeout(5)
                        .setUiCustomization(uiCustomization)
                        .build()
                )
                .build()
        )
    }

    /**
     * Masks uiMode to its night bits; only UI_MODE_NIGHT_YES counts as dark, so an undefined night
     * mode falls back to the light colors.
     */
    private fun isDarkMode() =
    (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES
}
