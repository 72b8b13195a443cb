/*
 * Shows a horizontally paged list of membership offers, plus loading, location-off and error
 * pages, using Compose inside a view-binding screen. The presenter pushes data through showPlans,
 * which sets two Compose state fields that the pager and the dot indicator read. showOffer opens a
 * confirmation dialog whose primary action confirms the offer. The pager moves in three ways: a
 * change of selectedIndex animates it, drags on the dot row flow through scrollEvents into
 * scrollBy, and settling on a page fires tracking calls on the presenter.
 */
package membership.plans

import android.os.Bundle
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.view.updatePadding
import bike.donkey.core.android.model.MembershipPlan
import bike.donkey.core.model.ListState
import app.ui.binding.ComposeScreenBinding
import databinding.ItemPlanErrorBinding
import databinding.ItemPlanLoadingBinding
import databinding.ItemPlanLocationOffBinding
import app.compose.AppTheme
import app.compose.EqualHeightPager
import designsystem.LabeledCard
import designsystem.PrimaryButton
import app.compose.body
import app.compose.caption1
import app.compose.caption2
import app.compose.header1
import app.compose.htmlTextView
import app.compose.regular
import designsystem.htmlTextColor
import designsystem.imagePainter
import app.compose.spacing
import designsystem.tabBackground
import app.compose.tabIndicator
import app.dialogs.showConfirmDialogRes
import app.view.ext.throttledClick
import kotlinx.coroutines.flow.MutableSharedFlow
import mvp.deepLinkHandlers
import membership.plans.MembershipPlansContract.PlansView
import app.plan.model.MembershipOffer
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import app.donkey.state.priceAfterDiscountFormatted
import app.donkey.state.yearlyOption
import kotlin.math.abs
import kotlin.math.roundToInt

class MembershipPlansView : PlansView() {

  /**
   * Compose-observed list, so reassigning it recomposes the pager, its page-count lambda and the
   * dot row. The runtime type of each element decides which page content is drawn.
   */
  private var items by mutableStateOf<List<Any>>(emptyList())

  // Drag amounts from the dot indicator; null means the drag is over and the pager settles on its current page.
  private val scrollEvents = MutableSharedFlow<Float?>(extraBufferCapacity = Int.MAX_VALUE)

  /**
   * Page the pager animates to whenever this value changes; showPlans turns negative indices into
   * 0.
   */
  private var selectedIndex by mutableIntStateOf(0)

  /**
   * Only the primary action forwards the offer, and it does nothing if presenter is null when the
   * button is pressed.
   */
  override fun showOffer(offer: MembershipOffer) {
    showConfirmDialogRes(
      2131954168,
      2131954169,
      2131951946,
      primaryAction = {
        presenter?.confirmOffer(offer)
      }
    )
  }

  /**
   * Example: selectedItemIndex -1 becomes 0, and 3 stays 3. Passing the same index again does not
   * restart the scroll animation, because the LaunchedEffect is keyed on the value.
   */
  override fun showPlans(items: List<Any>, selectedItemIndex: Int) {
    this.items = items
    this.selectedIndex = selectedItemIndex.takeIf { it >= 0 } ?: 0
  }

  @Composable private fun DotIndicator(pagerState: PagerState) {
    // Scales the offset fraction to whole hundredths, so -0.237 becomes -24. Structural equality
    // means the dot widths recompute only when this integer changes, not on every pixel of a drag.
    val pageOffset by remember {
      derivedStateOf(structuralEqualityPolicy()) {
        (pagerState.currentPageOffsetFraction * 100).roundToInt()
      }
    }
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(MaterialTheme.spacing.small)
        .padding(bottom = MaterialTheme.spacing.large)
        .pointerInput(Unit) {
          // Each drag amount is multiplied by the item count, so a swipe across the small dot row
          // moves the pager further: with 4 items, a 10 px drag scrolls 40 px. End and cancel both
          // emit null, which snaps the pager back onto a page.
          detectHorizontalDragGestures(
            onDragEnd = { scrollEvents.tryEmit(null) },
            onDragCancel = { scrollEvents.tryEmit(null) },
            onHorizontalDrag = { change, dragAmount ->
              scrollEvents.tryEmit(dragAmount * items.size)
              change.consume()
            }
          )
        },
      horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
    ) {
      items.forEachIndexed { index, _ ->
        key(index) {
          // The current page's dot is widest; it shrinks and the neighbour it is dragged towards grows.
          val dotWidth by remember {
            derivedStateOf(structuralEqualityPolicy()) {
              // Example: currentPage 2 and pageOffset 30 give fraction 0.3. Dot 2 is 5 +
              // round(15.75) = 21 wide, dot 3 is 5 + round(6.3) = 11, and every other dot is 5.
              val fraction = abs(pageOffset) / 100f
              5 + when {
                pagerState.currentPage == index -> 21 * (1 - fraction)
                // A positive offset grows the dot after the current page, and a negative offset
                // grows the dot before it.
                pagerState.currentPage == index - 1 && pageOffset > 0 ||
                  pagerState.currentPage == index + 1 && pageOffset < 0 -> 21 * fraction
                else -> 0f
              }.roundToInt()
            }
          }
          Box(
            modifier = Modifier
              .clip(RoundedCornerShape(3.dp))
              .background(MaterialTheme.colors.primaryVariant)
              .size(width = dotWidth.dp, height = 5.dp)
          )
        }
      }
    }
  }

  @Composable private fun HandlePagerScroll(pagerState: PagerState) {
    // Restarts each time selectedIndex changes and animates to that page; it is cancelled if the
    // index changes again mid-animation.
    LaunchedEffect(selectedIndex) {
      pagerState.animateScrollToPage(selectedIndex, animationSpec = tween())
    }
    // Keyed on Unit, so a single collector lives as long as this composition. A null delta snaps
    // to pagerState.currentPage and ends any partial offset left by the drag.
    LaunchedEffect(Unit) {
      scrollEvents.collect { delta ->
        if (delta != null) {
          pagerState.scrollBy(delta)
        } else {
          pagerState.scrollToPage(pagerState.currentPage)
        }
      }
    }
    // Runs once for each newly settled page, including the first settle. With 3 pages, settling on
    // page 2 calls trackCheckoutStarted. With a single page it is never called.
    LaunchedEffect(pagerState.settledPage) {
      if (pagerState.settledPage != selectedIndex) {
        presenter?.trackPlansOpened()
      }
      if (pagerState.pageCount > 1 && pagerState.settledPage == pagerState.pageCount - 1) {
        presenter?.trackCheckoutStarted()
      }
    }
  }

  /**
   * The Image is drawn after the card in the same Box, so it sits on top of the card at the
   * top-start corner. The label appears only for active offers.
   */
  @Composable private fun MembershipOfferCard(offer: MembershipOffer, modifier: Modifier) {
    Box {
      LabeledCard(
        label = if (offer.isActive) stringResource(2131952972) else null,
        modifier = modifier
          .padding(horizontal = 8.dp)
          .padding(top = 32.dp)
          .fillMaxWidth()
          .height(IntrinsicSize.Min),
        backgroundColor = MaterialTheme.colors.secondary,
        outlined = false
      ) {
        Column(
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          val plan = offer.membershipPlan
          Spacer(modifier = Modifier.height(MaterialTheme.spacing.regular + 64.dp))
          PriceRow(plan)
          Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
          header1(
            text = plan.name ?: "",
            modifier = Modifier.padding(horizontal = MaterialTheme.spacing.regular),
            textAlign = TextAlign.Center
          )
          val shortDescription = plan.shortDescription
          // Copied into a local so the null check smart-casts before it is passed as non-null
          // text.
          if (shortDescription != null) {
            body(
              text = shortDescription,
              modifier = Modifier
                .padding(top = MaterialTheme.spacing.extraSmall)
                .padding(horizontal = MaterialTheme.spacing.regular),
              textAlign = TextAlign.Center
            )
          }
          Spacer(modifier = Modifier.height(MaterialTheme.spacing.regular))
          MembershipOfferTabs(offer)
          // Takes up the leftover height inside the intrinsic-height card, which pushes the button
          // to the bottom of the card.
          Spacer(modifier = Modifier.weight(1f, fill = true))
          // Only forwards the offer to the presenter; this card does not confirm anything itself.
          PrimaryButton(
            text = stringResource(2131951971),
            modifier = Modifier
              .fillMaxWidth()
              .padding(MaterialTheme.spacing.regular),
            onClick = { presenter?.chooseOffer(offer) }
          )
        }
      }
      Image(painter = imagePainter(offer.imageResId), contentDescription = null)
    }
  }

  /**
   * The side slots are both weighted 1f, so the price stays centred. When a side text is missing,
   * a weighted Spacer takes its place to keep the balance.
   */
  @Composable private fun PriceRow(plan: MembershipPlan) {
    Row(
      modifier = Modifier.padding(horizontal = MaterialTheme.spacing.regular),
      horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall, Alignment.CenterHorizontally),
      verticalAlignment = Alignment.CenterVertically
    ) {
      if (plan.canSelectPaymentOption) {
        caption1(
          text = stringResource(2131952550),
          modifier = Modifier.weight(1f),
          textAlign = TextAlign.End,
          color = MaterialTheme.colors.secondary
        )
      } else {
        Spacer(modifier = Modifier.weight(1f))
      }
      // When no yearly option exists, a null discount is passed to the price formatter.
      val option = plan.yearlyOption()
      header1(
        text = plan.priceAfterDiscountFormatted(option?.yearlyDiscount),
        textAlign = TextAlign.Center,
        color = MaterialTheme.colors.secondary
      )
      // The Spacer is used only when interval or suffixResId is null, because the let block
      // returns the non-null Unit from caption1.
      plan.interval?.suffixResId?.let { suffixResId ->
        caption1(
          text = stringResource(suffixResId),
          modifier = Modifier.weight(1f),
          textAlign = TextAlign.Start,
          color = MaterialTheme.colors.secondary
        )
      } ?: Spacer(modifier = Modifier.weight(1f))
    }
  }

  @Composable
  private fun MembershipOfferTabs(offer: MembershipOffer) {
    // Each card keeps its own selection, starting at the first tab. remember has no key, so the
    // index survives a change of offer; the getOrElse below covers an index that no longer fits.
    var tabIndex by remember { mutableIntStateOf(0) }
    // A tab row appears only when there are at least two tabs. Otherwise a small gap replaces it,
    // and the description below uses the first tab.
    if (offer.tabItems.size > 1) {
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .height(IntrinsicSize.Min)
          .tabBackground(PaddingValues(bottom = MaterialTheme.spacing.regular), MaterialTheme.colors.surface)
          .tabIndicator(tabIndex, offer.tabItems.size, MaterialTheme.colors.secondary)
      ) {
        offer.tabItems.forEachIndexed { index, tab ->
          key(index) {
            Column(
              modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .clickable { tabIndex = index },
              horizontalAlignment = Alignment.CenterHorizontally
            ) {
              Spacer(modifier = Modifier.weight(1f))
              // Marks the selected tab with the secondary colour.
              val textColor = if (tabIndex == index) MaterialTheme.colors.secondary else MaterialTheme.colors.primaryVariant
              caption2(
                text = tab.name,
                modifier = Modifier.padding(MaterialTheme.spacing.regular),
                textAlign = TextAlign.Center,
                color = textColor
              )
              Spacer(modifier = Modifier.weight(1f))
            }
          }
        }
      }
    } else {
      Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
    }
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = MaterialTheme.spacing.large),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Icon(
        painter = painterResource(2131231593),
        contentDescription = null,
        modifier = Modifier.size(18.dp),
        tint = Color.Unspecified
      )
      Spacer(Modifier.width(MaterialTheme.spacing.small))
      // Read here in composable scope, because the view update lambda below is not composable and
      // cannot read the theme.
      val textColor = MaterialTheme.colors.htmlTextColor
      // The update block runs again on recomposition, so switching tabs rewrites the text.
      // Example: tabIndex 2 with two tabs falls back to the last tab, and with no tabs the text is
      // left unset.
      htmlTextView(style = 2132017718) { htmlTextView ->
        val tab = offer.tabItems.getOrElse(tabIndex) { offer.tabItems.lastOrNull() ?: return@htmlTextView }
        // Extra-time text wins over free-time text when both are present.
        val text = tab.extraTimeDescription ?: tab.freeTimeDescription
        htmlTextView.setTextColor(textColor.toArgb())
        htmlTextView.setHtmlText(text, this@MembershipPlansView.deepLinkHandlers())
      }
    }
    Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
  }

  override fun onInitialize(savedInstanceState: Bundle?) {
    // The presenter comes from an activity-scoped view model, so it is shared with the hosting
    // activity instead of being owned by this view.
    injectWith(
      binding = ComposeScreenBinding.inflate(layoutInflater),
      presenter = getActivityViewModel<MembershipPlansContract.PlansPresenterBase>(),
      onLayoutBound = { with(it) {
        // Pads the root by the top inset so the content stays below the status area.
        adjustTopInsetFor { topInset ->
          root.updatePadding(top = topInset)
        }

        includedView.backButton.throttledClick {
          presenter?.dispatchViewListener()
        }

        composeView.setContent {
          AppTheme {
            // The page count lambda reads items, so the pager grows or shrinks after each
            // showPlans call.
            val pagerState = rememberPagerState { items.size }
            // Called before the pager so the scroll effects are attached to the same pagerState
            // that the pager and the dots use.
            HandlePagerScroll(pagerState)
            Column {
              // Items of any type not listed below render nothing but still take up a page and a
              // dot.
              EqualHeightPager(
                items,
                PaddingValues(horizontal = 32.dp, vertical = 8.dp),
                pagerState
              ) { item, childModifier ->
                when (item) {
                  is MembershipOffer -> MembershipOfferCard(item, childModifier)
                  is ListState.Loader ->
                    AndroidViewBinding(ItemPlanLoadingBinding::inflate, modifier = childModifier)
                  is ListState.LocationOff ->
                    AndroidViewBinding(ItemPlanLocationOffBinding::inflate, modifier = childModifier) {
                      // Each location-off page wires its button to the presenter's
                      // location-settings call.
                      enableBtn.throttledClick { presenter?.openLocationSettings() }
                    }
                  is bike.donkey.core.android.networking.errors.Error ->
                    AndroidViewBinding(ItemPlanErrorBinding::inflate, modifier = childModifier) {
                      // The error page's texts come from the error item itself, and the retry
                      // button reloads plans through the presenter.
                      errorText.text = item.title
                      messageText.text = item.message
                      tryAgainBtn.throttledClick { presenter?.reloadPlans() }
                    }
                  else -> Unit
                }
              }
              // Pushes the dot indicator to the bottom of the column under the pager.
              Spacer(modifier = Modifier.weight(1f))
              DotIndicator(pagerState)
            }
          }
        }
      } },
      state = savedInstanceState
    )
  }
}
