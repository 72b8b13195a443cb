/*
 * Shows a modal bottom sheet that lists membership payment options as tagged cards, each with its
 * name, features, price with a period suffix, an optional description and a radio button, followed
 * by a confirm button. Visibility is kept in step with a MutableStateFlow<Boolean> in both
 * directions: one effect collects the flow to show or hide the sheet, and another writes false
 * back once the sheet has settled hidden, for example after a swipe down. The radio state comes
 * only from each option's isSelected, so the caller must pass a new list after onOptionSelected
 * for the selection to change on screen.
 */
package app.membership.plan

import bike.donkey.core.android.model.MembershipPaymentOption
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.RadioButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.AppTheme
import app.compose.CardWithTag
import app.compose.FlatButton
import app.compose.Handle
import app.compose.body
import app.compose.caption1
import app.compose.fractionWidth
import app.compose.header3
import app.compose.paleGrey
import app.compose.secondaryText
import app.compose.spacing
import app.view.ext.formatAmount
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The sheet state is remembered inside this composable, so emitting true into the flow is the only
 * way to open the sheet from outside.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SelectPlanBottomSheet(
    bottomSheetVisibleState: MutableStateFlow<Boolean>,
    paymentOptions: List<PaymentOption>,
    onOptionSelected: (PaymentOption) -> Unit,
    onSelectPlan: () -> Unit
) = AppTheme {
    // Create the sheet state that starts hidden
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = tween(),
        skipHalfExpanded = true
    )

    // Automatically update bottomSheetVisibleState when the sheet is hidden
    LaunchedEffect(sheetState.currentValue, sheetState.targetValue) {
        // Both conditions are needed so false is written only when the sheet is at rest while
        // hidden. When show() starts, currentValue is still Hidden but targetValue is Expanded, so
        // nothing is emitted. After a swipe down finishes, both values are Hidden and false is
        // emitted.
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden &&
            sheetState.currentValue == sheetState.targetValue
        ) {
            // StateFlow ignores a value equal to the current one, so emitting false while the flow
            // already holds false does not trigger the collector again.
            bottomSheetVisibleState.emit(false) // Emit the new state when the sheet closes
        }
    }

    // Collect from the provided StateFlow to control sheet visibility
    LaunchedEffect(Unit) {
        // A StateFlow first delivers its current value, so a flow already holding true opens the
        // sheet at once. The collection never completes, and the Unit key keeps it running for as
        // long as the composable stays in the composition. Because show() and hide() suspend until
        // their animation ends, values that arrive in the meantime are conflated, and only the
        // latest one is handled next.
        bottomSheetVisibleState.collect { isVisible ->
            if (isVisible) {
                // With skipHalfExpanded set to true, show() goes straight to the fully expanded
                // state instead of stopping halfway.
                sheetState.show() // Show when true
            } else {
                sheetState.hide() // Hide when false
            }
        }
    }

    // The top corners come from the theme's small shape, and the bottom corners are squared so the
    // sheet sits flush with the bottom edge of the screen.
    val shape = MaterialTheme.shapes.small.copy(bottomStart = CornerSize(0.dp), bottomEnd = CornerSize(0.dp))

    // The main content is empty, so this layout is only a full-size overlay host for the sheet.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        modifier = Modifier.fillMaxSize(),
        sheetShape = shape,
        sheetBackgroundColor = MaterialTheme.colors.paleGrey,
        sheetContent = {
            Box(modifier = Modifier.fractionWidth(0.9f)) {
                // navigationBarsPadding keeps the confirm button above the system navigation bar.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .padding(horizontal = MaterialTheme.spacing.medium),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Handle()
                    Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
                    header3(text = stringResource(R.string.plans_list_title))
                    // LazyColumn with flexible weight to allow space for the button below
                    LazyColumn(
                        modifier = Modifier.weight(1f, false),
                        state = rememberSaveable(saver = LazyListState.Saver, init = ::LazyListState),
                        contentPadding = PaddingValues(bottom = MaterialTheme.spacing.large),
                    ) {
                        // Items are keyed by uuid, so scroll position and item identity follow
                        // each option when the list is replaced. Lazy lists require these keys to
                        // be unique.
                        items(
                            paymentOptions,
                            key = PaymentOption::uuid
                        ) { option ->
                            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
                            // Selection is not held here. It is read from the option each time the
                            // list is recomposed.
                            val isSelected = option.isSelected
                            // Tapping the card and tapping the radio button both call the same
                            // onOptionSelected callback.
                            CardWithTag(
                                tag = option.tag,
                                onClick = {
                                    onOptionSelected(option)
                                }
                            ) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Column(
                                        modifier = Modifier
                                            .weight(1f)
                                            .padding(MaterialTheme.spacing.medium)
                                    ) {
                                        header3(text = option.name)
                                        Column(
                                            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
                                        ) {
                                            // Each feature line is keyed by its text, so a line
                                            // keeps its identity when the feature list is
                                            // reordered.
                                            option.features.forEach { feature ->
                                                key(feature) {
                                                    body(text = feature, color = MaterialTheme.colors.secondaryText)
                                                }
                                            }
                                        }
                                        // alignByBaseline lines up the price, the period suffix
                                        // and the description on one text baseline, even though
                                        // header3 and caption1 differ in size.
                                        Row {
                                            header3(
                                                text = formatAmount(option.price, option.currency),
                                                modifier = Modifier.alignByBaseline(),
                                                color = MaterialTheme.colors.surface
                                            )
                                            caption1(
                                                text = stringResource(option.period.suffixResId),
                                                modifier = Modifier.alignByBaseline(),
                                                color = MaterialTheme.colors.surface
                                            )
                                            // The description is drawn only when it is not null,
                                            // and it is indented from the suffix by the small
                                            // spacing.
                                            option.description?.let {
                                                caption1(
                                                    text = it,
                                                    modifier = Modifier
                                                        .padding(start = MaterialTheme.spacing.small)
                                                        .alignByBaseline(),
                                                    color = MaterialTheme.colors.secondaryText
                                                )
                                            }
                                        }
                                    }
                                    RadioButton(
                                        selected = isSelected,
                                        onClick = {
                                            onOptionSelected(option)
                                        },
                                        modifier = Modifier.padding(MaterialTheme.spacing.medium)
                                    )
                                }
                            }
                        }

                    }
                    // The button sits outside the LazyColumn, so it stays visible however far the
                    // list scrolls.
                    Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
                    // onSelectPlan takes no argument, so the caller must read the chosen option
                    // from the state it updated through onOptionSelected.
                    FlatButton(
                        text = stringResource(R.string.select_plan),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onSelectPlan
                    )
                    Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
                }
            }
        },
        content = {}
    )
}
