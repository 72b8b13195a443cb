package ui

import androidx.compose.runtime.Composable
import designsystem.WithLoader

/** The content, covered by the loader with loadingText while loading. */
@Composable
fun LoadingContainer(isLoading: Boolean, loadingText: String, content: @Composable () -> Unit) =
    WithLoader(isLoading, loadingText, content)
