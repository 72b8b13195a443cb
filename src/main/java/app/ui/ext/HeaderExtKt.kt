package app.ui.ext

import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.core2.BaseActivity
import com.google.android.material.appbar.AppBarLayout

/** The collapsing title over the scroll content and the toolbar title that takes over on scroll. */
fun BaseActivity<*>.setupHeader(
    title: String?,
    collapsingLayout: TextView?,
    toolbar: TextView?,
    appBar: AppBarLayout?,
    scrollView: NestedScrollView?,
) = bindScrollableHeader(title, collapsingLayout, toolbar, appBar, scrollView)
