/*
 * Shows a tappable header whose title view comes from an ItemAdapter, and each tap opens a popup
 * listing that adapter's items, anchored over the header. Styled attributes read at construction
 * supply the popup's background, its elevation and whether the title repeats inside the popup.
 * setAdapter has to run before a tap for the popup list to get an adapter; a tap before then opens
 * a popup whose list has none. Every tap dismisses the previous popup and builds a fresh
 * PickerPopup, which is populated, styled and then placed by showBelow.
 */
package bike.donkey.views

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
import bike.donkey.core.extensions.dimenPx
import bike.donkey.core.extensions.getScreenHeightIncludingNavBarReflective
import bike.donkey.core.extensions.onClick

class ListPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set by setAdapter and shared by the header title and every popup list created afterwards.
     */
    private var adapter: ItemAdapter? = null
    /**
     * The popup shown last, kept so that the next tap can dismiss it before opening a replacement.
     */
    private var popup: PickerPopup? = null
    private var popupBackground: Drawable? = null
    private var popupElevation = 0f
    private var titleAlwaysVisible = false

    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ListPicker, defStyleAttr, 0)
        try {
            popupBackground = a.getDrawable(R.styleable.ListPicker_popupBackground)
            popupElevation = a.getDimension(R.styleable.ListPicker_popupElevation, 0f)
            titleAlwaysVisible = a.getBoolean(R.styleable.ListPicker_titleAlwaysVisible, false)
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            a.recycle()
        }

        View.inflate(context, R.layout.view_list_picker, this)
        onClick {
            popup?.dismiss()

            // A new popup on every tap means title views added by populate never pile up inside
            // one popup.
            val popup = PickerPopup(context, attrs, defStyleAttr)
            // The popup takes the picker's width; measuredWidth stays zero until the picker has
            // been measured.
            popup.width = this.measuredWidth

            adapter?.let {
                popup.populate(it, titleAlwaysVisible)
            }

            popup.setBackgroundDrawable(popupBackground)
            popup.elevation = popupElevation

            popup.showBelow(this)
            this.popup = popup
        }
    }


    /**
     * Builds and initializes the title view once and appends it to the header's title section; a
     * second call adds another title view beside the first instead of replacing it.
     */
    fun setAdapter(adapter: ItemAdapter) {
        val titleView = adapter.createTitleView(this)
        adapter.initTitle(titleView)
        findViewById<FrameLayout>(R.id.titleSection).addView(titleView)
        this.adapter = adapter
    }


    @SuppressLint("InflateParams")
    class PickerPopup(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        PopupWindow(context, attrs, defStyleAttr) {
        
        init {
            val layoutInflater = LayoutInflater.from(context)
            val view = layoutInflater.inflate(R.layout.view_list_picker_popup, null)

            // Tapping the title section inside the popup closes it, just as tapping the header
            // would.
            view.findViewById<FrameLayout>(R.id.titleSection).onClick {
                dismiss()
            }

            contentView = view
        }


        @Suppress("NAME_SHADOWING")
        fun populate(adapter: ItemAdapter, alwaysShowTitle: Boolean) {
            val titleSection = contentView.findViewById<FrameLayout>(R.id.titleSection)
            // The title is built only when alwaysShowTitle is set; otherwise the section and the
            // chevron are GONE, so they take no space.
            if (alwaysShowTitle) {
                val titleView = adapter.createTitleView(contentView as ViewGroup)
                adapter.initTitle(titleView)
                titleSection.addView(titleView)
            }
            titleSection.visibility = if (alwaysShowTitle) View.VISIBLE else View.GONE

            contentView.findViewById<View>(R.id.chevron).visibility = if (alwaysShowTitle) View.VISIBLE else View.GONE

            contentView.findViewById<RecyclerView>(R.id.list).run {
                this.adapter = adapter
                val params = layoutParams
                // With more than three items the list is capped at list_picker_max_height and
                // scrolls; with three or fewer it wraps its content, so two items get
                // WRAP_CONTENT.
                params.height = if (adapter.itemCount > 3) {
                    R.dimen.list_picker_max_height.dimenPx
                } else {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }
                layoutParams = params
            }
        }


        fun showBelow(containerView: View) {
            // Outside touches dismiss the popup, and overlapAnchor lets the drop-down cover the
            // anchor rather than open below it.
            isOutsideTouchable = true
            PopupWindowCompat.setOverlapAnchor(this, true)

            val location = IntArray(2)
            containerView.getLocationOnScreen(location)
            val locationY = location[1]

            // Uses the maximum list height whatever the item count, so this is an upper bound on
            // the popup's bottom edge in screen coordinates: anchor top, plus anchor height, plus
            // the full list height, plus two dividers.
            val approxPopupHeight = locationY + containerView.measuredHeight +
                    R.dimen.list_picker_max_height.dimenPx + 2 * R.dimen.contentDivider_height.dimenPx

            val navBarY = containerView.context.getScreenHeightIncludingNavBarReflective()

            // Example: screen 2000, anchor top 200, anchor height 100, list 400, dividers 2 each
            // gives 704, which fits, so the offset is 0. If the estimate passes the screen bottom,
            // the offset is the negative overflow, which lifts the popup.
            val popupY = (navBarY - approxPopupHeight).coerceAtMost(0)
            showAsDropDown(containerView, 0, popupY)
        }
    }


    @Suppress("LeakingThis")
    abstract class ItemAdapter : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {
        /**
         * The holder is a plain wrapper, so binding only forwards the item view and its position
         * to the subclass.
         */
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            bindItemView(holder.itemView, position)
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(createItemView(parent))
        }


        abstract fun createTitleView(parent: ViewGroup): View
        abstract fun initTitle(titleView: View)

        abstract fun createItemView(parent: ViewGroup): View
        abstract fun bindItemView(itemView: View, position: Int)


        class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
}
