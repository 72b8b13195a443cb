/*
 * Renders a money amount as styled text in five sizes, each first formatting the BigDecimal with
 * formatAmount for the given currency and then drawing the string. Price, PriceSmall and PriceBig
 * use the theme's secondary color when highlighted and primaryVariant otherwise. PriceBody and
 * PriceHeader4 instead switch to the error color for negative amounts, and pass an optional font
 * weight through to the shared body and header4 text helpers.
 */
package app.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.view.ext.formatAmount
import java.math.BigDecimal
import java.util.Currency

@Composable
fun Price(amount: BigDecimal, currency: Currency?, highlighted: Boolean, modifier: Modifier = Modifier) {
    val formattedAmount = amount.formatAmount(currency)
    // Bold at 30sp places this between PriceBig's medium weight at 40sp and the header3 style used
    // by PriceSmall.
    Text(
        modifier = modifier,
        text = formattedAmount,
        color = if (highlighted) MaterialTheme.colors.secondary else MaterialTheme.colors.primaryVariant,
        fontWeight = FontWeight.Bold,
        fontSize = 30.sp
    )
}

@Composable
fun PriceSmall(amount: BigDecimal, currency: Currency?, highlighted: Boolean, modifier: Modifier = Modifier) {
    // The modifier goes to header3 inside the Row, not to the Row itself, so padding or size
    // applies to the text only.
    Row {
        val formattedAmount = amount.formatAmount(currency)
        header3(
            text = formattedAmount,
            modifier = modifier,
            color = if (highlighted) MaterialTheme.colors.secondary else MaterialTheme.colors.primaryVariant)
    }
}

@Composable
fun PriceBig(amount: BigDecimal, currency: Currency?, highlighted: Boolean, modifier: Modifier = Modifier) {
    val formattedAmount = amount.formatAmount(currency = currency)
    Text(
        modifier = modifier,
        text = formattedAmount,
        color = if (highlighted) MaterialTheme.colors.secondary else MaterialTheme.colors.primaryVariant,
        fontWeight = FontWeight.Medium,
        fontSize = 40.sp
    )
}

@Composable
fun PriceBody(amount: BigDecimal, currency: Currency?, modifier: Modifier = Modifier, fontWeight: FontWeight? = null) {
    Row {
        val formattedAmount = amount.formatAmount(currency)
        // BigDecimal's less-than uses compareTo, which ignores scale, so 0 and -0.00 both count as
        // non-negative and get primaryVariant, while -0.01 gets the error color.
        body(
            text = formattedAmount,
            modifier = modifier,
            fontWeight = fontWeight,
            color = if (amount < BigDecimal.ZERO) MaterialTheme.colors.error else MaterialTheme.colors.primaryVariant)
    }
}

@Composable
fun PriceHeader4(amount: BigDecimal, currency: Currency?, modifier: Modifier = Modifier, fontWeight: FontWeight? = null) {
    Row {
        val formattedAmount = amount.formatAmount(currency)
        header4(
            text = formattedAmount,
            modifier = modifier,
            fontWeight = fontWeight,
            color = if (amount < BigDecimal.ZERO) MaterialTheme.colors.error else MaterialTheme.colors.primaryVariant)
    }
}
