package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot

/** Reports, on every layout, the Y position in root pixels where it is placed: a dropdown anchor. */
@Composable
fun AnchorReporter(onAnchorChanged: (Float) -> Unit) {
    Spacer(
        Modifier
            .fillMaxWidth()
            .onGloballyPositioned { onAnchorChanged(it.positionInRoot().y) }
    )
}
