package bike.donkey.views.toolbar

import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.core2.BaseActivity
import app.ui.ext.bindScrollableHeader

/** The screen title in its label over the scroll content; there is no separate header bar. */
fun BaseActivity<*>.setupScrollTitle(title: String?, titleLabel: TextView?, scrollView: NestedScrollView?) =
    bindScrollableHeader(title, titleLabel, null, null, scrollView)
