package bike.donkey.views

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Browser
import android.text.Html
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import java.net.MalformedURLException
import java.net.URL

/**
 * Creates a text view where individual links can be set to have actions
 * specified in a `LinkHandler`.
 */
open class HTMLTextView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet) :
            super(context, attrs) {
        init()
    }

    private fun replaceSpan(
        strBuilder: SpannableStringBuilder,
        span: URLSpan,
        keepDefault: Boolean,
        handler: () -> Unit
    ) {
        // Position and flags are read before removeSpan, after which the span no longer has a
        // range. The replacement reuses them so it covers the same characters.
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Optionally start the browser so the link navigates to the destination as usual.
                if (keepDefault) {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(span.url)
                    )
                    intent.putExtra(
                        Browser.EXTRA_APPLICATION_ID,
                        widget.context.packageName
                    )

                    try {
                        // A missing viewer activity is only logged; handler() below still runs.
                        widget.context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                    }
                }

                // Invoke the custom link handler.
                handler()
            }
        }
        strBuilder.removeSpan(span)
        strBuilder.setSpan(clickable, start, end, flags)
    }

    private fun applyLinks(
        text: String,
        handlers: Set<LinkHandler>
    ) {
        val spanned: Spanned
        // On API 24 and up, FROM_HTML_MODE_LEGACY matches the single-argument parsing used on
        // older versions.
        spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(text)
        }

        // Copied into a builder so spans can be removed and replaced.
        val spans = SpannableStringBuilder(spanned)
        val urlSpans = spans.getSpans(0, spanned.length, URLSpan::class.java)

        // Matching uses exact string equality on the href. If several handlers share a url, the
        // first in the set's iteration order wins.
        urlSpans.forEach { span ->
            handlers.firstOrNull { linkHandler ->
                linkHandler.url == span.url
            }?.let { handler ->
                replaceSpan(
                    spans,
                    span,
                    handler.keepDefault,
                    handler.handler
                )
            } ?: run {
                val url: String = span.url
                if (!isValidUrl(url)) {
                    replaceSpanUrl(spans, span, "https://$url")
                }
            }
        }

        // Make sure to set text before the movement method.
        this.text = spans

        // Without LinkMovementMethod the click spans would not receive taps.
        movementMethod = LinkMovementMethod.getInstance()
    }

    private fun isValidUrl(url: String): Boolean {
        // Try creating a new URL object,
        // If it fails it's a MalformedURLException.
        return try {
            // Succeeds only when the string parses with a protocol the JVM recognises. It does not
            // check that the address exists.
            URL(url)
            true
        } catch (e: MalformedURLException) {
            false
        }
    }

    private fun init() {
        // text.toString() drops any spans from the XML text, so that text is parsed again as HTML
        // source.
        setMarkedText(
            text = text.toString(),
            emptySet<LinkHandler>()
        )
    }

    private fun replaceSpanUrl(
        strBuilder: SpannableStringBuilder,
        span: URLSpan,
        newURL: String
    ) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        strBuilder.removeSpan(span)
        strBuilder.setSpan(URLSpan(newURL), start, end, flags)
    }

    fun setMarkedText(
        text: String?,
        handlers: Set<LinkHandler> = emptySet<LinkHandler>()
    ) {
        // A null text leaves the current content and links as they are.
        text?.let { _ ->
            applyLinks(
                text,
                handlers
            )
        }
    }
}
