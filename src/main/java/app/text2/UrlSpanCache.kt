package app.text2

import A0.L_2
import android.text.style.URLSpan
import java.util.WeakHashMap

/**
 * Cache of url span instances.
 */
class UrlSpanCache {

    /**
     * Weak keys let an entry go once its annotation is no longer strongly reachable.
     */
    private val urlSpans: MutableMap<L_2, URLSpan> = WeakHashMap()

    fun getUrlSpan(urlAnnotation: L_2): URLSpan =
        urlSpans.getOrPut(urlAnnotation) { URLSpan(urlAnnotation.a()) }
}
