package components

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.compose.closeOnDispose
import com.cyvizo.bike.android.R
import designsystem.WithLoader
import java.io.Closeable

/** The content under the loader while loading, with the plain loading text. */
@Composable
fun LoadingContent(isLoading: Boolean, content: @Composable () -> Unit) =
    WithLoader(isLoading, stringResource(R.string.loading), content)

/** Keeps the first value across recompositions and closes it when it leaves the composition. */
@Composable
fun <T : Closeable> rememberCloseable(value: T): T = remember { value }.closeOnDispose()

val Colors.lightGray: Color
    get() = Color(0xFFC8C9CC)

val Colors.textPrimary: Color
    get() = onBackground
