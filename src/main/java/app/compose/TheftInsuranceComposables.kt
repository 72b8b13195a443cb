/*
 * These composables draw the theft insurance part of a checkout screen. Section puts a padded
 * title band above content supplied by the caller, and two rows use it. TheftInsuranceSelected
 * shows the chosen insurance with a check icon. TheftInsuranceSwitch is a toggle that keeps its
 * own checked state. Both rows build a styled title line and an HTML view whose policy link is
 * routed through a CustomLinkHandler to onLinkClick.
 */
package app.compose

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import bike.donkey.core.R
import app.format.CustomLinkHandler
import app.view.ext.HtmlBuilder
import app.view.ext.formatForDisplay
import app.view.ext.wrapLink

/**
 * Stacks a full-width title band over the caller's content. The content is laid out in the same
 * Column, directly below the band.
 */
@Composable
fun Section(text: String, content: @Composable ColumnScope.() -> Unit) {
    Column {
        SectionTitleBox(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(MaterialTheme.colors.sectionTitleBackground)
        ) {
            // The title is drawn as caption2 in darkBlueyGrey on the section background colour.
            caption2(text, color = MaterialTheme.colors.darkBlueyGrey)
        }
        content()
    }
}

/**
 * The caller's modifier comes first and the padding is chained after it. A background set by the
 * caller, as Section does, therefore also fills the padded area.
 */
@Composable
fun SectionTitleBox(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier.then(
            Modifier
                .padding(horizontal = MaterialTheme.spacing.medium)
                .padding(
                    top = MaterialTheme.spacing.large,
                    bottom = MaterialTheme.spacing.small,
                )
        ),
    ) {
        content()
    }
}

/**
 * A read-only row for insurance already chosen. The optional text follows the title in the
 * secondary colour.
 */
@Composable
fun TheftInsuranceSelected(
    title: String,
    text: String? = null,
    insuranceUrl: Uri,
    linkLabel: String = stringResource(R.string.checkout_theft_insurance_policy_link_label),
    onLinkClick: (String) -> Unit = {},
) {
    Section(stringResource(R.string.theft_insurance)) {
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = MaterialTheme.spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column all the row width left after the fixed 24dp icon.
            Column(
                modifier = Modifier
                    .weight(1.0f)
                    .padding(vertical = MaterialTheme.spacing.small),
                verticalArrangement = Arrangement.Center,
            ) {
                bodyAnnotated(
                    buildAnnotatedString {
                        append(title)
                        // When text is null only the title is shown, with no trailing space.
                        if (text != null) {
                            append(" ")
                            withStyle(SpanStyle(color = MaterialTheme.colors.textSecondary)) {
                                append(text.formatForDisplay())
                            }
                        }
                    }
                )
                // In the update lambda, the link label is wrapped as a link to insuranceUrl. A
                // handler keyed by the same URL string passes clicks to onLinkClick.
                htmlTextView(
                    update = { view ->
                        val url = insuranceUrl.toString()
                        val linkHandlers = setOf(CustomLinkHandler(url, true, onLinkClick))
                        val html = HtmlBuilder()
                        val label = HtmlBuilder()
                        label.append(linkLabel)
                        html.append(label.build().wrapLink(insuranceUrl))
                        view.setHtmlText(html.build(), linkHandlers)
                    },
                )
            }
            // A fixed 24dp square. It has no contentDescription, so accessibility services treat
            // it as decorative.
            Icon(
                modifier = Modifier
                    .size(24.dp)
                    .aspectRatio(1.0f, true),
                painter = painterResource(R.drawable.new_check_icn),
                contentDescription = null,
                tint = MaterialTheme.colors.primary,
            )
        }
    }
}

/**
 * Shows a switch for adding theft insurance, with the price and an optional asterisk. Below it are
 * optional grey text and the policy link.
 */
@Composable
fun TheftInsuranceSwitch(
    checked: Boolean = false,
    pricingLabel: String,
    insuranceUrl: Uri,
    linkLabel: String = stringResource(R.string.checkout_theft_insurance_policy_link_label),
    text: String? = null,
    showAsterisk: Boolean = true,
    onLinkClick: (String) -> Unit = {},
    onCheckedChange: (Boolean) -> Unit = {},
) {
    // remember has no key, so checked is read only at first composition. Later changes to the
    // parameter do not reset isChecked.
    var isChecked by remember { mutableStateOf(checked) }
    Section(stringResource(R.string.theft_insurance)) {
        // The click handler ignores the value the switch supplies and flips the local state. It
        // then reports the new value, so the callback always receives the state after the flip.
        RichSwitch(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White),
            checked = isChecked,
            onCheckedChange = { _ ->
                isChecked = !isChecked
                onCheckedChange(isChecked)
            },
        ) {
            Column(
                modifier = Modifier
                    .weight(1.0f)
                    .padding(vertical = MaterialTheme.spacing.small),
                verticalArrangement = Arrangement.Center,
            ) {
                bodyAnnotated(
                    buildAnnotatedString {
                        append(stringResource(R.string.checkout_add_theft_insurance_label))
                        append(" ")
                        withStyle(SpanStyle(color = MaterialTheme.colors.textSecondary)) {
                            append(pricingLabel.formatForDisplay())
                        }
                        // The asterisk is added right after the price with no space, in the
                        // primary colour.
                        if (showAsterisk) {
                            withStyle(SpanStyle(color = MaterialTheme.colors.primary)) {
                                append("*")
                            }
                        }
                    }
                )
                htmlTextView(
                    update = { view ->
                        val url = insuranceUrl.toString()
                        val linkHandlers = setOf(CustomLinkHandler(url, true, onLinkClick))
                        val html = HtmlBuilder()
                        if (text != null) {
                            // Optional text shown in grey before the policy link
                            val color = String.format(
                                "#%06X",
                                0xFFFFFF and ContextCompat.getColor(
                                    view.context,
                                    R.color.bluey_grey
                                )
                            )
                            // The colour string above keeps only the RGB bits of the resource
                            // colour, because the mask drops alpha. For example, 0xFF112233 gives
                            // "#112233", which fits the six-digit form of a font tag.
                            val textHtml = HtmlBuilder()
                            textHtml.append(text)
                            textHtml.append(" ")
                            // A space is added after the text inside the font tag, so the link
                            // that follows is separated from it and is not greyed.
                            html.append("<font color=$color>${textHtml.build()}</font>")
                        }
                        val label = HtmlBuilder()
                        label.append(linkLabel)
                        html.append(label.build().wrapLink(insuranceUrl))
                        view.setHtmlText(html.build(), linkHandlers)
                    },
                )
            }
        }
    }
}
