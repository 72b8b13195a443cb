/*
 * Hands out one URLSpan per equal UrlAnnotation, creating it on first request and reusing it
 * afterwards.
 */
package app.text2

import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.UrlAnnotation
import android.text.style.URLSpan
import java.util.WeakHashMap

/**
 * Cache of url span instances.
 */
@OptIn(ExperimentalTextApi::class)
class UrlSpanCache {

    /**
     * Weak keys let an entry disappear once its annotation key is no longer strongly referenced
     * elsewhere.
     */
    private val urlSpans: MutableMap<UrlAnnotation, URLSpan> = WeakHashMap()

    fun getUrlSpan(urlAnnotation: UrlAnnotation): URLSpan =
        urlSpans.getOrPut(urlAnnotation) { URLSpan(urlAnnotation.url) }
}
