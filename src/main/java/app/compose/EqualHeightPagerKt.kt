package app.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints

/**
 * A pager which has equal heights for the pages: the height of the largest page.
 * Use Modifier.fillMaxWidth to make your pages span full width.
 */
@Composable
fun <E> EqualHeightPager(
    items: List<E>,
    contentPadding: PaddingValues = PaddingValues(),
    pagerState: PagerState = rememberPagerState { items.size },
    pageContent: @Composable (E, Modifier) -> Unit
) {
    // Shown for a page index that has no item
    val emptyPage: @Composable () -> Unit = {}
    SubcomposeLayout(modifier = Modifier.wrapContentHeight()) { constraints ->
        // Lays out all pages on top of each other to find the height of the largest one
        val pre = subcompose("pre") {
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(contentPadding)
            ) {
                // This follows pagerState.pageCount, not items.size, so a page index without an
                // item renders emptyPage.
                for (page in 0 until pagerState.pageCount) {
                    // Ties each page's composition to its index.
                    key(page) {
                        items.elementAtOrNull(page)?.let { item ->
                            pageContent(item, Modifier.wrapContentHeight())
                        } ?: emptyPage()
                    }
                }
            }
        }.first().measure(constraints)

        // Measured at the pre-pass size, so every page gets the tallest page's height;
        // fillMaxHeight then stretches shorter pages to match it.
        val real = subcompose("real") {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                contentPadding = contentPadding
            ) { page ->
                items.elementAtOrNull(page)?.let { item ->
                    pageContent(item, Modifier.fillMaxHeight())
                } ?: emptyPage()
            }
        }.first().measure(Constraints.fixed(pre.width, pre.height))

        // The pre-pass is measured but never placed, so it only supplies the size.
        layout(pre.width, pre.height) {
            real.place(0, 0)
        }
    }
}
