/*
 * Renders a full-screen FAQ list for adding wallet funds. The payment type is passed to a
 * Koin-provided WalletFaqViewModel, and the view model's uiModel supplies the toolbar title and
 * the list rows. Tapping a row hands its FaqItem to the view model's select. The row whose item
 * equals model.selectedItem shows its content with an animated expand and an upturned arrow. The
 * back icon pops the current destination from the nav controller taken from LocalNavHolder.
 */
package addfunds.faq

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.LazyColumnWithToolbar
import app.compose.body
import app.compose.spacing
import app.compose.screen.LocalNavHolder
import com.cyvizo.bike.android.R.drawable
import com.cyvizo.bike.android.screens.payment.methods.PaymentType
import dev.olshevski.navigation.reimagined.pop
import org.koin.androidx.compose.koinViewModel

@Composable
fun WalletFaq(paymentType: PaymentType?) {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colors.background),
    ) {
        // Read from the composition local so the back button's click lambda can pop the current
        // destination.
        val screenViewModel = LocalNavHolder.current
        val viewModel: WalletFaqViewModel = koinViewModel()
        // Keyed on paymentType, so the view model gets the value on first composition and again
        // only when a different value arrives, not on every recomposition.
        LaunchedEffect(paymentType) {
            viewModel.setPaymentType(paymentType)
        }
        // Delegated state, so each new uiModel value recomposes both the toolbar title and the
        // list.
        val model by viewModel.uiModel.collectAsState()
        LazyColumnWithToolbar(
            title = model.title,
            navigationIcon = {
                IconButton(onClick = { screenViewModel.navController.pop() }) {
                    Icon(
                        painter = painterResource(drawable.ic_arrow_back_24_px),
                        contentDescription = null,
                    )
                }
            },
        ) {
            // Selection is not changed here. The click is only forwarded, and a row expands once
            // the view model emits a model whose selectedItem equals that row's item.
            faqItems(model) { viewModel.select(it) }
        }
    }
}

/**
 * Expansion is derived only from model, so the rows hold no open or closed state of their own.
 */
fun LazyListScope.faqItems(
    model: WalletFaqUiModel,
    onItemSelected: (FaqItem) -> Unit,
) {
    itemsIndexed(model.items) { index, item ->
        Column(
            modifier = Modifier.clickable { onItemSelected(item) },
        ) {
            // Keyed on selectedItem so the derived value is rebuilt against the new model. Without
            // the key, the remembered lambda would keep comparing against the first captured
            // model, since model is a plain parameter and not state.
            val isExpanded by remember(model.selectedItem) {
                derivedStateOf { item == model.selectedItem }
            }
            Row(
                modifier =
                    Modifier
                        .defaultMinSize(minHeight = 56.dp)
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.spacing.medium, vertical = MaterialTheme.spacing.small),
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.large),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                item.iconRes?.let { icon ->
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = null,
                    )
                }

                body(stringResource(item.titleRes), modifier = Modifier.weight(1f))
                // Animates between 0 and 180 degrees, so the down arrow points up while the row is
                // open.
                val arrowRotation by animateFloatAsState(
                    if (isExpanded) 180f else 0f,
                )
                Icon(
                    painter = painterResource(drawable.ic_pd_arrow_down),
                    contentDescription = null,
                    modifier = Modifier.rotate(arrowRotation),
                )
            }
            // Content grows from and shrinks toward the top edge while fading, so the title row
            // above stays still.
            AnimatedVisibility(
                visible = isExpanded,
                enter =
                    fadeIn() +
                        expandVertically(
                            expandFrom = Alignment.Top,
                        ),
                exit =
                    fadeOut() +
                        shrinkVertically(
                            shrinkTowards = Alignment.Top,
                        ),
            ) {
                item.Content()
            }
            // Dividers go only between rows. With three items, lastIndex is 2, so dividers follow
            // only indices 0 and 1.
            if (index != model.items.lastIndex) {
                Divider()
            }
        }
    }
}
