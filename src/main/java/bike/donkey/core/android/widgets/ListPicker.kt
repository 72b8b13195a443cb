/*
 * A picker view whose face is a title row supplied by an adapter; tapping it opens a popup list of
 * the adapter's items. The styled attributes read in init set the popup's background, its
 * elevation, and whether the title is repeated at the top of the popup. setAdapter inflates the
 * title into this view and stores the adapter. Each tap then dismisses any earlier popup and
 * builds a new PickerPopup at the view's current width, binds the stored adapter to it, and drops
 * it over the view. If no adapter has been set, the popup opens with an empty list.
 */
package bike.donkey.core.android.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import bike.donkey.core.R
import bike.donkey.core.extensions.dimenPx
import app.view.ext.dimenSize
import app.view.ext.getLayoutInflater
import app.view.ext.getScreenHeight
import app.view.ext.setThrottledClickListener
import app.includes.ViewListPickerBinding

class ListPicker @JvmOverloads constructor(
    context: Context,
    private val attributes: AttributeSet? = null,
    private val defStyleAttr: Int = 0
) : ConstraintLayout(context, attributes, defStyleAttr) {

    /**
     * Read once from the ListPicker styleable in init and applied to every popup created
     * afterwards.
     */
    private var popupBackground: Drawable? = null
    private var popupElevation = 0f
    private var titleAlwaysVisible = false

    /**
     * The last popup shown, kept so the next tap can dismiss it before a fresh one replaces it.
     */
    private var popup: PickerPopup? = null
    private var adapter: PickerAdapter<*, *>? = null


    init {
        // The TypedArray is recycled in finally, so it is released even if a read throws.
        val styledAttrs = context.theme.obtainStyledAttributes(attributes, R.styleable.ListPicker, defStyleAttr, 0)

        try {
            popupBackground = styledAttrs.getDrawable(R.styleable.ListPicker_popupBackground)
            popupElevation = styledAttrs.getDimension(R.styleable.ListPicker_popupElevation, 0f)
            titleAlwaysVisible = styledAttrs.getBoolean(R.styleable.ListPicker_titleAlwaysVisible, false)
        } finally {
            styledAttrs.recycle()
        }

        ViewListPickerBinding.inflate(getLayoutInflater(), this, true)

        setThrottledClickListener {
            popup?.dismiss()

            val currentPopup = PickerPopup(context, attributes, defStyleAttr)
            // Uses measuredWidth, so the popup matches the width this view had at its last
            // measure.
            currentPopup.width = measuredWidth
            adapter?.let { currentPopup.bindAdapter(it, titleAlwaysVisible) }
            currentPopup.setBackgroundDrawable(popupBackground)
            currentPopup.elevation = popupElevation
            currentPopup.showBelow(this)

            popup = currentPopup
        }
    }


    /**
     * Creates and binds the title once for this view's own titleSection; popups later use only the
     * stored adapter. Each call adds another title view to the same section.
     */
    fun <TVB : ViewBinding, IVB : ViewBinding> setAdapter(adapter: PickerAdapter<TVB, IVB>) {
        val titleBinding = adapter.createTitleView(this)
        adapter.bindTitle(titleBinding)
        findViewById<FrameLayout>(R.id.titleSection)!!.addView(titleBinding.root)

        this.adapter = adapter
    }


    /**
     * Base adapter with two binding types: TVB for the title row and IVB for each list row. It
     * routes RecyclerView's create and bind calls to createItemView and bindItem.
     */
    abstract class PickerAdapter<TVB : ViewBinding, IVB : ViewBinding> : RecyclerView.Adapter<PickerAdapter.BindingViewHolder<IVB>>() {

        class BindingViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)


        abstract fun createTitleView(parent: ViewGroup): TVB
        abstract fun bindTitle(bind: TVB)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<IVB> {
            return BindingViewHolder<IVB>(createItemView(parent))
        }

        override fun onBindViewHolder(holder: BindingViewHolder<IVB>, position: Int) {
            bindItem(holder.binding, position)
        }

        abstract fun createItemView(parent: ViewGroup): IVB
        abstract fun bindItem(bind: IVB, position: Int)
    }


    /**
     * The popup layout is inflated with no parent because a PopupWindow's content has none;
     * tapping the popup's own title section dismisses it.
     */
    @SuppressLint("InflateParams")
    class PickerPopup @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : PopupWindow(context, attrs, defStyleAttr) {

        init {
            val popupView = LayoutInflater.from(context).inflate(R.layout.view_list_picker_popup, null)
            val title = popupView.findViewById<View>(R.id.titleSection)!!
            title.setThrottledClickListener {
                dismiss()
            }
            contentView = popupView
        }


        /**
         * With titleAlwaysVisible, createTitleView is called again, so the popup holds its own
         * second title instance; otherwise the title section and the chevron are both hidden.
         */
        fun <TVB : ViewBinding, IVB : ViewBinding> bindAdapter(adapter: PickerAdapter<TVB, IVB>, titleAlwaysVisible: Boolean) {
            val titleSection = contentView.findViewById<FrameLayout>(R.id.titleSection)!!

            if (titleAlwaysVisible) {
                titleSection.addView(adapter.createTitleView(contentView as ViewGroup).apply { adapter.bindTitle(this) }.root)
            }

            titleSection.visibility = if (titleAlwaysVisible) View.VISIBLE else View.GONE
            contentView.findViewById<View>(R.id.chevron)!!.visibility = if (titleAlwaysVisible) View.VISIBLE else View.GONE

            contentView.findViewById<RecyclerView>(R.id.list)!!.apply {
                this.adapter = adapter

                layoutParams = layoutParams.apply {
                    // For example, 4 items fix the list at list_picker_max_height and it scrolls,
                    // while 3 or fewer wrap their content.
                    height = if (adapter.itemCount > 3) {
                        dimenPx(R.dimen.list_picker_max_height)
                    } else {
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
            }
        }


        fun showBelow(anchor: View) {
            // Overlapping the anchor makes the popup start at the anchor's top edge rather than
            // below it.
            this@PickerPopup.isOutsideTouchable = true
            PopupWindowCompat.setOverlapAnchor(this@PickerPopup, true)

            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            // Example: anchor bottom 1200, max height 600, divider 2 gives viewEndY 1804. On a
            // 2000px screen that is 196, clamped to a y offset of 0 when positive.
            val viewStartY = location[1] + anchor.measuredHeight
            val viewEndY = viewStartY + dimenSize(R.dimen.list_picker_max_height) + dimenSize(R.dimen.contentDivider_height) * 2
            // If the list would run past the screen bottom, the offset is negative; for example,
            // on a 1700px screen viewEndY 1804 gives -104, which lifts the popup 104px.
            showAsDropDown(
                anchor,
                0,
                (anchor.context.getScreenHeight() - viewEndY).coerceAtMost(0)
            )
        }
    }

}
