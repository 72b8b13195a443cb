package notification

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import com.cyvizo.bike.android.screens.map.BannerComposableSingletons
import com.cyvizo.bike.android.screens.map.BannerUiModel

/**
 * The map's banner strip at the top of the screen; its height is reported through onOffset so the
 * map content can start below it.
 */
@Composable
fun MapNotification(banner: BannerUiModel?, onOffset: (Int) -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.fillMaxWidth().onSizeChanged { onOffset(it.height) }) {
            BannerComposableSingletons.lambda1(banner)
        }
    }
}
