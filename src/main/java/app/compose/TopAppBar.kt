/*
 * Builds the app's top-of-screen headers in Compose. HeaderBar is a Material top app bar with an
 * optional back arrow and a large title beneath it, and HeaderBarDark and TopBar only forward to
 * it with different arguments. PopupHeaderBar has close and optional back buttons.
 * LazyColumnWithToolbar is a list with a pinned toolbar that fades its title in as the list's own
 * large title scrolls away. In that list screen, the header item reports its pixel height through
 * HeaderHeightObserver into a state value. The list's scroll offset divided by that height drives
 * both the toolbar shadow and the title alpha.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import bike.donkey.core.R

/**
 * The bar gets no title text of its own. The title is placed underneath it as a large header
 * across the full width. The navigationIcon slot is passed to the bar's actions, so it renders at
 * the end of the bar, not at the start.
 */
@Composable
fun HeaderBar(
    title: String,
    backgroundColor: Color = MaterialTheme.colors.secondary,
    contentColor: Color = MaterialTheme.colors.onPrimary,
    showBack: Boolean = true,
    navigationIcon: @Composable RowScope.() -> Unit = {},
    onBackPressed: () -> Unit
) {

    // Pads by the system bars' top and horizontal insets only, so the bottom inset is left to
    // whatever sits below the header.
    Column(
        modifier = Modifier.windowInsetsPadding(
            WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)
        )
    ) {
        // Passing null as navigationIcon when showBack is false leaves out the back button
        // entirely. Zero elevation keeps the bar flat against the title below it.
        TopAppBar(
            title = {},
            navigationIcon = if (showBack) {
                {
                    IconButton(onClick = { onBackPressed() }) {
                        Icon(
                            painter = painterResource(id = R.drawable.arrow_back_icn),
                            contentDescription = null,
                            tint = contentColor
                        )
                    }
                }
            } else null,
            actions = navigationIcon,
            backgroundColor = backgroundColor,
            elevation = 0.dp
        )
        header1Annotated(
            text = AnnotatedString(title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.spacing.medium),
            color = contentColor
        )
    }
}

/**
 * The same header with the colours turned around. The background defaults to surface, and the back
 * arrow and title use the secondary colour, which HeaderBar uses as its default background.
 */
@Composable
fun HeaderBarDark(
    title: String,
    backgroundColor: Color = MaterialTheme.colors.surface,
    showBack: Boolean = true,
    navigationIcon: @Composable RowScope.() -> Unit = {},
    onBackPressed: () -> Unit
) {
    HeaderBar(
        title = title,
        backgroundColor = backgroundColor,
        contentColor = MaterialTheme.colors.secondary,
        showBack = showBack,
        navigationIcon = navigationIcon,
        onBackPressed = onBackPressed
    )
}

/**
 * A screen with a pinned toolbar above a lazy list whose first item is a large title. The toolbar
 * title fades in and its shadow grows as that first item scrolls out.
 */
@Composable
fun LazyColumnWithToolbar(
    title: String,
    leadingContent: @Composable () -> Unit = {},
    navigationIcon: @Composable RowScope.() -> Unit = {},
    content: LazyListScope.() -> Unit
) {
    var listState = rememberLazyListState()
    // Holds the measured pixel height of the header item, not a scroll position. It stays 0 until
    // HeaderHeightObserver first reports.
    var scrollState by remember { mutableFloatStateOf(0f) }
    // 0 while the list header is fully visible, 1 once it has scrolled away
    val toolbarOffsetFraction by remember(listState) {
        // Example: a header 200px tall scrolled by 50px gives 0.25. Once any later item is first
        // visible the header is fully gone, so the value is pinned at 1. Before the height is
        // known the divisor is 1, so any offset of a pixel or more gives 1.
        derivedStateOf {
            if (listState.firstVisibleItemIndex > 0) {
                1f
            } else {
                val offset = listState.firstVisibleItemScrollOffset
                val height = scrollState.coerceAtLeast(1f) // Avoid division by zero
                (offset / height).coerceIn(0f, 1f)
            }
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        CompositionLocalProvider(LocalContentColor provides MaterialTheme.colors.onPrimary) {
            // Shadow elevation scales with the fraction. The toolbar is flat while the header is
            // fully visible and reaches toolbarElevation once the header is gone.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .heightIn(min = 56.dp)
                    .shadow(elevation = MaterialTheme.spacing.toolbarElevation * toolbarOffsetFraction)
                    .background(MaterialTheme.colors.secondary)
            ) {
                // Widths in pixels of the leading box and the actions row. onSizeChanged writes
                // them after measurement, and titlePadding reads them.
                var leadingWidth by remember { mutableStateOf(0) }
                var actionsWidth by remember { mutableStateOf(0) }
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .onSizeChanged { leadingWidth = it.width }
                ) {
                    leadingContent()
                }
                // zIndex 2 draws the actions above the title and leading content, so a long title
                // cannot cover the buttons.
                Row(
                    modifier = Modifier
                        .zIndex(2f)
                        .align(Alignment.CenterEnd)
                        .onSizeChanged { actionsWidth = it.width },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    navigationIcon()
                }
                val density = LocalDensity.current
                // Keeps the centered title clear of the wider side element
                val titlePadding by remember {
                    // Padding both sides by the wider element keeps the title centred in the bar.
                    // For example, 48px leading and 96px of actions pad 96px on each side. Because
                    // the two width states are read inside derivedStateOf, the padding updates
                    // when either size changes.
                    derivedStateOf { with(density) { maxOf(leadingWidth, actionsWidth).toDp() } }
                }
                toolbarTitle(
                    title,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = titlePadding)
                        .padding(MaterialTheme.spacing.toolbarTitlePadding)
                        .alpha(toolbarOffsetFraction)
                )
            }
        }

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = WindowInsets.navigationBars.asPaddingValues()
        ) {
            // The header item is keyed by the title, so a changed title makes it a different item
            // in the list.
            item(key = title) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    Spacer(modifier = Modifier.height(MaterialTheme.spacing.headerSpacing))
                    // Placed inside the header Column, so the height it reports covers the whole
                    // item: spacer, observer and title together. That height is what the toolbar
                    // fraction divides by.
                    HeaderHeightObserver { scrollState = it }
                    header1(
                        title,
                        modifier = Modifier
                            .padding(horizontal = MaterialTheme.spacing.medium)
                            .padding(bottom = MaterialTheme.spacing.medium)
                    )
                }
            }
            // The caller's items follow the header item, so a firstVisibleItemIndex above 0 means
            // the header has fully left the view.
            content()
        }
    }
}

/**
 * Header for popup screens, with its buttons at the end of the row: an optional back arrow before
 * a close icon. onBackPressed is wired to the close icon and onNavigationPressed to the arrow. The
 * arrow only appears when that callback is given.
 */
@Composable
fun PopupHeaderBar(
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
    onNavigationPressed: (() -> Unit)? = null,
    title: String? = null,
) {
    Column {
        Row(
            modifier = modifier
                .statusBarsPadding()
                .fillMaxWidth()
                .defaultMinSize(56.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (onNavigationPressed != null) {
                IconButton(onClick = onNavigationPressed) {
                    Icon(
                        painter = painterResource(id = R.drawable.arrow_back_icn),
                        contentDescription = null
                    )
                }
            }
            IconButton(onClick = onBackPressed) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
        }
        // When a title is given, it sits 60dp below the buttons as a large header rather than
        // inside the row.
        if (title != null) {
            Spacer(modifier = Modifier.height(60.dp))
            header1(title, modifier = Modifier.padding(horizontal = MaterialTheme.spacing.headerSpacing))
        }
    }
}

/** Reports the height of the layout it sits in, in pixels, whenever it is placed. */
@Composable
private fun HeaderHeightObserver(onHeight: (Float) -> Unit) {
    // parentLayoutCoordinates is the enclosing layout, so the size is that of the Column holding
    // this Spacer. With no parent it reports 0, which the fraction code treats as a height of 1.
    Spacer(Modifier.onGloballyPositioned { onHeight(it.parentLayoutCoordinates?.size?.height?.toFloat() ?: 0f) })
}

/**
 * The screens' top bar: the title on the brand colour, a back button unless showBackButton is
 * false, and the actions at the end.
 */
@Composable
fun TopBar(
    title: String,
    showBackButton: Boolean = true,
    actions: @Composable RowScope.() -> Unit = {},
    onBack: () -> Unit
) = HeaderBar(title = title, showBack = showBackButton, navigationIcon = actions, onBackPressed = onBack)
