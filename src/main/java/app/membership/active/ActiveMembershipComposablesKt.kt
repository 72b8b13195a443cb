/*
 * Builds a membership screen in Compose: a backdrop with a membership card and action buttons,
 * with a draggable bottom sheet layered over it that holds dashboard tiles, plan tabs and support
 * items. Each composable reads its MembershipViewModel from koinViewModel by default and turns its
 * flows into state with collectAsState. The backdrop reports its measured height and the y
 * position of a hairline divider. ActiveMembershipComposable stores both values, passes them to
 * AnimatedBottomSheet as anchor positions, and uses the sheet's offset against the divider to fade
 * the app bar title. Some sheet content reuses classic Android views through view bindings and
 * RecyclerView adapters.
 */
package app.membership.active

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.compose.BottomSheetState
import app.compose.BottomSheetValue
import app.compose.CircularIconAndTextButton
import app.compose.Handle
import app.compose.HeaderText
import app.compose.PlanNameText
import app.compose.header1Annotated
import app.compose.StatusText
import app.compose.SubtitleText
import app.compose.bottomSheet
import app.compose.inactiveCard
import app.compose.rememberBottomSheetState
import app.compose.spacing
import app.donkey.state.hasYearlyBilling
import app.donkey.state.priceFormatted
import com.cyvizo.bike.android.screens.side_menu.DashboardAdapter
import com.cyvizo.bike.android.screens.side_menu.DashboardItem
import com.cyvizo.bike.android.screens.support.SupportItemAdapter
import app.membership.active.MembershipNavigator.MembershipViewModel
import app.membership.plan.bindPlanTab
import app.ui.binding.CardRecyclerBinding
import app.ui.binding.RecyclerBinding
import app.ui.binding.SupportHeaderBinding
import app.ui.binding.TabbedHtmlBinding
import app.ui.ext.addTabSelectedAction
import com.cyvizo.bike.android.compose.UnboundedAndroidViewBinding
import com.cyvizo.bike.android.compose.shimmer as loadingPlaceholder
import bike.donkey.core.android.model.MembershipPlan
import org.koin.androidx.compose.koinViewModel

@Composable
fun ActiveMembershipComposable(
    onBackPressed: () -> Unit,
    viewModel: MembershipViewModel = koinViewModel()
) {
    // The sheet starts at the divider anchor; its offset is read inside the derivedStateOf below,
    // so the title alpha follows each drag without recomposing the whole column.
    val sheetState = rememberBottomSheetState(BottomSheetValue.HalfExpanded)
    // Stays 0 until BackdropContent reports the divider, and AnimatedBottomSheet keeps the sheet
    // hidden while it is 0.
    var dividerOffset by remember { mutableFloatStateOf(0f) }

    val plan by viewModel.membershipPlan.collectAsState()
    // When this flag is true the title alpha is forced to 0 and the sheet is hidden, so only the
    // backdrop remains.
    val isCancelled by viewModel.isSubscribed.collectAsState()

    Column(
        Modifier
            .background(MaterialTheme.colors.background)
            .systemBarsPadding()
            .fillMaxSize()
    ) {
        // The title fades in as the sheet moves up over the backdrop
        val titleAlpha by remember {
            derivedStateOf {
                // Alpha is the fraction of the distance from the divider to the top that the sheet
                // has covered. Example: divider at 600px and sheet offset 300px gives 1 - 0.5 =
                // 0.5; offset 0 (fully expanded) gives 1; any offset at or below the divider gives
                // 0.
                if (!isCancelled) 1f - (sheetState.offset / dividerOffset).coerceIn(0f, 1f) else 0f
            }
        }

        // A plan with no name gives an empty title rather than failing.
        TopAppBar(plan.name.orEmpty(), titleAlpha, onBackPressed)

        // Supplies maxHeight so the card can be capped at half the available height, and stacks
        // the sheet over the backdrop in one box.
        BoxWithConstraints {
            // Backdrop height in pixels, 0 until the first measurement, which keeps the sheet
            // hidden until then.
            var backdropHeight by remember { mutableFloatStateOf(0f) }

            BackdropContent(
                onHeightChanged = { backdropHeight = it },
                onDividerPositioned = { dividerOffset = it },
                maxHeight = maxHeight,
            )
            // Declared after the backdrop so it draws on top of it.
            AnimatedBottomSheet(sheetState, dividerOffset, backdropHeight, !isCancelled)
        }
    }
}

@Composable
private fun AnimatedBottomSheet(
    sheetState: BottomSheetState,
    dividerOffset: Float,
    backdropHeight: Float,
    visible: Boolean,
) {
    // Appears only after both measurements are positive, sliding up from below by its own full
    // height and back down on exit.
    AnimatedVisibility(
        visible = backdropHeight > 0f && dividerOffset > 0f && visible,
        enter = slideInVertically { it },
        exit = slideOutVertically { it },
    ) {
        // Anchors map pixel offsets from the top to sheet states: 0 is Expanded, the divider is
        // HalfExpanded, and the backdrop bottom is Collapsed. coerceAtLeast stops Collapsed from
        // sitting above the divider. If the backdrop is shorter than the divider, both share one
        // key, and mapOf keeps the later HalfExpanded entry.
        bottomSheet(
            rawAnchors = mapOf(
                0f to BottomSheetValue.Expanded,
                backdropHeight.coerceAtLeast(dividerOffset) to BottomSheetValue.Collapsed,
                dividerOffset to BottomSheetValue.HalfExpanded,
            ),
            state = sheetState,
        ) {
            BottomSheetContent()
        }
    }
}

@Composable
private fun BottomSheetContent(viewModel: MembershipViewModel = koinViewModel()) {
    val dashboardItems by viewModel.sideMenuItems.collectAsState()
    val isLoading by viewModel.isProcessing.collectAsState()
    val planTabs by viewModel.benefits.collectAsState()
    val supportItems by viewModel.supportItems.collectAsState()
    val context = LocalContext.current

    // The whole sheet, handle included, shows the shimmer placeholder while the view model is
    // processing.
    Column(Modifier.loadingPlaceholder(isLoading)) {
        Handle(Modifier.align(Alignment.CenterHorizontally))

        // Only the content below the handle scrolls, so the handle stays put for dragging.
        Column(Modifier.verticalScroll(rememberScrollState())) {
            UnboundedAndroidViewBinding(
                CardRecyclerBinding::inflate,
                Modifier.padding(MaterialTheme.spacing.medium),
            ) {
                // Runs again on each update with the latest items, so the grid reflects the
                // current flow value.
                bindDashboard(dashboardItems, context)
            }

            AndroidViewBinding(TabbedHtmlBinding::inflate) {
                // The tab strip is shown only for two or more tabs; with one tab its content is
                // still bound below, and with none nothing is bound.
                val hasTabs = planTabs.size > 1
                // The update block runs on every recomposition, so old listeners are cleared
                // first; without this each pass would add another listener.
                tabLayout.clearOnTabSelectedListeners()
                if (hasTabs) {
                    // Tabs are rebuilt only when the strip is shown; with one or no tabs the old
                    // tabs stay but are hidden.
                    tabLayout.removeAllTabs()
                    for (tab in planTabs) {
                        tabLayout.addTab(tabLayout.newTab().setText(tab.name))
                    }
                }
                tabLayout.isVisible = hasTabs
                // The first tab is bound directly because the listener is attached only afterwards
                // and gets no callback for the initial selection.
                planTabs.firstOrNull()?.let { bindPlanTab(it, viewModel.getPaymentMethods()) }
                // The tab position indexes planTabs as captured in this pass, which matches the
                // tabs just added.
                tabLayout.addTabSelectedAction { selected ->
                    bindPlanTab(planTabs[selected.position], viewModel.getPaymentMethods())
                }
            }

            // Static header with nothing to bind.
            AndroidViewBinding(SupportHeaderBinding::inflate) {}

            AndroidViewBinding(RecyclerBinding::inflate) {
                // A new adapter is built on each update from the current support items.
                recyclerView.adapter = SupportItemAdapter(supportItems, linkAction = {})
            }
        }
    }
}

@Composable
private fun BackdropContent(
    onHeightChanged: (Float) -> Unit,
    onDividerPositioned: (Float) -> Unit,
    maxHeight: Dp = Dp.Unspecified,
    viewModel: MembershipViewModel = koinViewModel()
) {
    val plan by viewModel.membershipPlan.collectAsState()
    // These two flows feed the card's end and start dates, which pick and fill its status text.
    val endDate by viewModel.planName.collectAsState()
    val startDate by viewModel.headerText.collectAsState()
    val isActive by viewModel.isMembershipActive.collectAsState()
    val isCancelled by viewModel.isSubscribed.collectAsState()
    val isLoading by viewModel.isProcessing.collectAsState()

    Column(
        Modifier
            .fillMaxWidth()
            .onSizeChanged { onHeightChanged(it.height.toFloat()) },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HeaderText(stringResource(2131952845), Modifier.fillMaxWidth(), TextAlign.Center)

        val priceWithInterval = getPriceWithInterval(plan)
        // The subtitle resource depends on whether the plan bills yearly.
        val subtitle = stringResource(if (plan.hasYearlyBilling()) 2131952952 else 2131952955)
        // For a cancelled plan, price and subtitle are null, so the card omits both lines.
        MembershipCard(
            isActive = isActive,
            isCancelled = isCancelled,
            isLoading = isLoading,
            price = if (isCancelled) null else priceWithInterval,
            subtitle = if (isCancelled) null else subtitle,
            planName = plan.name.orEmpty(),
            startDate = startDate,
            modifier = Modifier.heightIn(max = maxHeight * 0.5f),
            endDate = endDate,
        )

        // Inactive memberships get resubscribe and switch actions above the divider, so they stay
        // visible while the sheet is half expanded.
        AnimatedVisibility(visible = !isLoading && !isActive) {
            Column {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                    CircularIconAndTextButton(
                        2131231754,
                        stringResource(2131953387),
                        onClick = viewModel::resubscribe,
                    )
                    Spacer(Modifier.width(MaterialTheme.spacing.small))
                    CircularIconAndTextButton(
                        2131231961,
                        stringResource(2131951960),
                        onClick = viewModel::switchMembership,
                    )
                }
            }
        }

        // Reports where the sheet's half-expanded anchor should sit
        val dividerPaddingPx = with(LocalDensity.current) { MaterialTheme.spacing.medium.toPx() }
        // The anchor is the hairline's y within the column plus medium spacing in pixels. Example:
        // y 540px, with 16dp spacing at density 2.5 (40px), gives 580px. Content below this point
        // is covered at HalfExpanded.
        Spacer(
            Modifier
                .height(Dp.Hairline)
                .onGloballyPositioned { onDividerPositioned(it.positionInParent().y + dividerPaddingPx) }
        )

        // Active, uncancelled memberships get cancel and switch actions. They sit below the
        // divider, so they show only when the sheet is dragged down.
        AnimatedVisibility(visible = !isLoading && isActive && !isCancelled, enter = fadeIn()) {
            Column {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                    CircularIconAndTextButton(
                        2131231232,
                        stringResource(2131951922),
                        onClick = viewModel::cancelMembership,
                    )
                    Spacer(Modifier.width(MaterialTheme.spacing.small))
                    CircularIconAndTextButton(
                        2131231961,
                        stringResource(2131951960),
                        onClick = viewModel::switchMembership,
                    )
                }
                // Bottom space so the buttons clear the collapsed sheet edge.
                Spacer(Modifier.height(32.dp))
            }
        }

        // Active but cancelled memberships offer only removePass. With the three conditions, no
        // state shows more than one button group.
        AnimatedVisibility(visible = !isLoading && isActive && isCancelled) {
            Column {
                CircularIconAndTextButton(
                    2131231232,
                    stringResource(2131952839),
                    onClick = viewModel::removePass,
                )
                Spacer(Modifier.height(32.dp))
            }
        }
    }
}

@Composable
private fun getPriceWithInterval(plan: MembershipPlan): AnnotatedString {
    val price = plan.priceFormatted()
    val text = stringResource(MembershipPlan.Interval.orDefault(plan.interval).priceResId, price)
    // The price's span is found by searching the formatted text. Example: if text were "€10 per
    // month" and price "€10", the start is 0 and the end 3.
    val priceStart = text.indexOf(price)
    val priceEnd = price.length + priceStart
    // Everything around the price is raised slightly
    val style = MaterialTheme.typography.body2.toSpanStyle().copy(
        color = Color.Unspecified,
        baselineShift = BaselineShift(0.25f),
    )
    // The two ranges style the text before and after the price, leaving the price itself in the
    // caller's style.
    return AnnotatedString(
        text,
        listOf(
            AnnotatedString.Range(style, 0, priceStart),
            AnnotatedString.Range(style, priceEnd, text.length),
        ),
    )
}

/**
 * Lays out dashboard items on a grid whose width is the LARGE span count, and hides the card when
 * there are no items.
 */
private fun CardRecyclerBinding.bindDashboard(items: Array<DashboardItem>, context: Context) {
    val hasItems = items.isNotEmpty()
    if (hasItems) {
        recyclerView.adapter = DashboardAdapter(items)
        recyclerView.layoutManager = GridLayoutManager(
            context,
            DashboardItem.ItemSize.LARGE.spanCount,
            RecyclerView.VERTICAL,
            false,
        ).apply {
            // Each item spans as many columns as its own size gives. Example: if LARGE spanned 2
            // and an item's size spanned 1, two such items would share a row.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = items[position].size.spanCount
            }
        }
    }
    cardView.isVisible = hasItems
}

@Composable
private fun MembershipCard(
    isActive: Boolean,
    isCancelled: Boolean,
    isLoading: Boolean,
    price: AnnotatedString?,
    subtitle: String?,
    planName: String,
    startDate: String?,
    modifier: Modifier = Modifier,
    endDate: String?,
) {
    // Colours animate when the active state changes, rather than jumping.
    val backgroundColor by animateColorAsState(
        if (isActive) MaterialTheme.colors.primary else MaterialTheme.colors.inactiveCard
    )
    val contentColor by animateColorAsState(
        if (isActive) MaterialTheme.colors.onPrimary else MaterialTheme.colors.onSurface
    )

    Card(
        modifier = modifier
            .aspectRatio(1.6f)
            .padding(horizontal = MaterialTheme.spacing.small, vertical = MaterialTheme.spacing.medium)
            .fillMaxWidth()
            .loadingPlaceholder(isLoading),
        backgroundColor = backgroundColor,
    ) {
        Column(Modifier.padding(MaterialTheme.spacing.medium)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Column {
                    if (price != null) {
                        header1Annotated(price, color = contentColor)
                    }
                    if (subtitle != null) {
                        SubtitleText(subtitle, color = contentColor)
                    }
                }
                // The icon is always tinted onPrimary, even when the card uses the inactive
                // colours.
                Icon(
                    painterResource(2131231333),
                    contentDescription = null,
                    tint = MaterialTheme.colors.onPrimary,
                )
            }
            // The weight pushes the plan name and status to the bottom of the card.
            Spacer(Modifier.weight(1f))
            PlanNameText(planName, color = contentColor)
            Row(verticalAlignment = Alignment.CenterVertically) {
                AnimatedVisibility(visible = !isActive) {
                    Icon(Icons.Filled.Info, contentDescription = null)
                }
                // Non-null dates fill the status string's arguments in start, end order.
                val dates = listOfNotNull(startDate, endDate)
                // An end date takes precedence over both flags, and cancelled takes precedence
                // over active.
                val statusRes = when {
                    endDate != null -> 2131952844
                    isCancelled -> 2131952910
                    isActive -> 2131952843
                    else -> 2131952842
                }
                StatusText(stringResource(statusRes, *dates.toTypedArray()), color = contentColor)
            }
        }
    }
}

@Composable
private fun TopAppBar(title: String, titleAlpha: Float, onBackPressed: () -> Unit) {
    // The 48dp action spacer balances the navigation button, so the full-width, centred title sits
    // in the middle of the bar; zero elevation and the screen background colour keep the bar flat.
    TopAppBar(
        title = {
            Text(
                title,
                Modifier
                    .fillMaxWidth()
                    .alpha(titleAlpha),
                textAlign = TextAlign.Center,
            )
        },
        navigationIcon = {
            IconButton(onClick = { onBackPressed() }) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            Spacer(Modifier.width(48.dp))
        },
        backgroundColor = MaterialTheme.colors.background,
        elevation = 0.dp,
    )
}
