package bike.donkey.core.android.widgets

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Browser
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.format.CustomLinkHandler
import java.net.MalformedURLException
import java.net.URL

open class HTMLTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        refreshLinks()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        refreshLinks()
    }

    /**
     * Puts the new span on the same start, end and flags so it covers exactly the text the old
     * link covered; the old URLSpan is kept inside the new span for its url.
     */
    private fun replaceWithClickSpan(
        strBuilder: SpannableStringBuilder,
        span: URLSpan,
        keepDefault: Boolean,
        handler: (String) -> Unit
    ) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)

        strBuilder.removeSpan(span)
        strBuilder.setSpan(
            UrlClickSpan(keepDefault, span, handler),
            start,
            end,
            flags
        )
    }

    private fun applyLinkHandlers(
        text: String,
        handlers: Set<CustomLinkHandler>
    ) {
        val spannedString = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        val strBuilder = SpannableStringBuilder(spannedString)

        // For each link, only the first handler in the set's iteration order whose link equals the
        // URL exactly is used; comparison is plain string equality, so no normalisation is
        // applied.
        strBuilder.getSpans(
            0,
            spannedString.length,
            URLSpan::class.java
        ).forEach { span ->
            handlers.firstOrNull { linkHandler ->
                linkHandler.link == span.url
            }?.let {
                replaceWithClickSpan(
                    strBuilder,
                    span,
                    it.keepDefault,
                    handler = it.handler
                )
            } ?: when {
                isValidUrl(span.url) -> Unit
                // Links without a valid scheme are treated as web addresses
                else -> replaceUrl(
                    strBuilder,
                    span,
                    "https://${span.url}"
                )
            }
        }

        setText(
            strBuilder
        )

        // Without LinkMovementMethod the TextView does not pass taps to the clickable spans.
        movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Called during construction, after the superclass has set any XML text; toString drops
     * existing spans, so that text is rebuilt from its HTML markup.
     */
    private fun refreshLinks() {
        setHtmlText(
            text.toString(),
            emptySet()
        )
    }

    /**
     * Relies only on whether the java.net.URL constructor throws; no network access happens.
     */
    private fun isValidUrl(url: String) = try {
        URL(
            url
        )

        true
    } catch (e: MalformedURLException) {
        false
    }

    private fun replaceUrl(
        strBuilder: SpannableStringBuilder,
        span: URLSpan,
        newURL: String
    ) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)

        strBuilder.removeSpan(span)
        strBuilder.setSpan(
            URLSpan(newURL),
            start,
            end,
            flags
        )
    }

    /**
     * A null text returns without changing the view, so the previous text and links stay in place.
     */
    fun setHtmlText(
        text: String?,
        handlers: Set<CustomLinkHandler> = emptySet()
    ) {
        text?.let {
            applyLinkHandlers(
                it,
                handlers
            )
        }
    }

    /**
     * Click span that stands in for a link that has a custom handler; it keeps the original
     * URLSpan only to read its url.
     */
    class UrlClickSpan(
        private val keepDefault: Boolean,
        private val span: URLSpan?,
        private val handler: (String) -> Unit
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            // With keepDefault set, the link is opened through an ACTION_VIEW intent tagged with
            // this app's package name as the browser application id, in addition to calling the
            // handler.
            if (keepDefault) {
                Intent().run {
                    action = Intent.ACTION_VIEW

                    data = Uri.parse(span?.url)

                    putExtra(
                        Browser.EXTRA_APPLICATION_ID,
                        widget.context.packageName
                    )

                    try {
                        widget.context.startActivity(
                            this
                        )
                    } catch (e: ActivityNotFoundException) {
                        // If no app can open the link, the error is only printed and the handler
                        // below still runs.
                        e.printStackTrace()
                    }
                }
            }

            // The handler runs whether or not the default viewer was started, and a null span
            // gives it an empty string.
            handler.invoke(
                span?.url.orEmpty()
            )
        }
    }
}
