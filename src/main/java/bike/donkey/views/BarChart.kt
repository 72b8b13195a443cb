/*
 * Draws a bar chart as a RecyclerView of bars. The constructor reads axis settings from styled
 * attributes, inflates the chart layout and installs an Adapter on the columns list. setData hands
 * items to that adapter. Each ViewHolder sizes its bar by the item's value divided by yMax and
 * shows or hides a divider label. Axis label texts are written to their TextViews in
 * onFinishInflate, once the inflated layout exists.
 */
package bike.donkey.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.view.ext.inflate

class BarChart
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Read from the xLabel attribute in init and copied to the x-axis TextView only in
    // onFinishInflate, so assigning it afterwards does not change the label shown.
    var xLabel: String? = null

    private val xMin: Int
    private val xMax: Int
    private val xGranularity: Int

    private val yLabel: String?
    private val yMin: Int
    private val yMax: Int
    private val yGranularity: Int

    init {
        // Missing attributes fall back to minimums of 0, maximums of 10 and granularity 1. The
        // array is recycled in finally even if a read throws.
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.BarChart, defStyleAttr, 0)
        try {
            xLabel = array.getString(R.styleable.BarChart_xLabel)
            xMin = array.getInt(R.styleable.BarChart_xMin, 0)
            xMax = array.getInt(R.styleable.BarChart_xMax, 10)
            xGranularity = array.getInt(R.styleable.BarChart_xGranularity, 1)
            yLabel = array.getString(R.styleable.BarChart_yLabel)
            yMin = array.getInt(R.styleable.BarChart_yMin, 0)
            yMax = array.getInt(R.styleable.BarChart_yMax, 10)
            yGranularity = array.getInt(R.styleable.BarChart_yGranularity, 1)
        } finally {
            array.recycle()
        }

        // The layout must be inflated into this view before the lookup below, since the columns
        // RecyclerView comes from view_bar_chart.
        ViewGroup.inflate(context, R.layout.view_bar_chart, this)
        // Of these bounds, only yMax affects drawing: ViewHolder divides each bar value by it.
        findViewById<RecyclerView>(R.id.columns).adapter =
            Adapter(xMin, xMax, yMin, yMax)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        findViewById<TextView>(R.id.xAxisLabel).text = xLabel
        findViewById<TextView>(R.id.yAxisLabel).text = yLabel
    }

    // Replaces all items at once; the cast holds because init installed an Adapter on columns.
    fun setData(data: List<ChartItem>) {
        (findViewById<RecyclerView>(R.id.columns).adapter as Adapter).setItems(data)
    }

    class Adapter(
        private val xMin: Int,
        private val xMax: Int,
        private val yMin: Int,
        private val yMax: Int
    ) : RecyclerView.Adapter<Adapter.ViewHolder>() {

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun bind(element: ChartItem) {
                itemView.findViewById<FrameLayout>(R.id.column)?.let { column ->
                    column.findViewById<TextView>(R.id.columnLabel).text = element.column.second
                    column.layoutParams = ((column.layoutParams) as ConstraintLayout.LayoutParams).apply {
                        // The value over yMax sets the bar's share of the width, e.g. a value of 5
                        // with yMax 10 gives weight 0.5.
                        horizontalWeight = element.column.first.toFloat() / yMax
                    }
                }

                element.divider.second.takeIf {
                    it.isNotEmpty()
                }?.let { dividerText ->
                    itemView.findViewById<TextView>(R.id.dividerLabel).apply {
                        text = dividerText
                        visibility = View.VISIBLE
                    }

                    itemView.findViewById<View>(R.id.divider).apply {
                        visibility = View.VISIBLE
                    }
                }

                // Both cases set visibility because ViewHolders are recycled: a holder that showed
                // a divider for one item must hide it again for an item whose divider text is
                // empty.
                if (element.divider.second.isEmpty()) {
                    itemView.findViewById<TextView>(R.id.dividerLabel).apply {
                        visibility = View.GONE
                    }

                    itemView.findViewById<View>(R.id.divider).apply {
                        visibility = View.GONE
                    }
                }
            }
        }

        private var items: List<ChartItem> = listOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(parent.inflate(R.layout.item_chart_bar))

        fun setItems(value: List<ChartItem>) {
            items = value
            // Every row is rebound, since no narrower change is reported.
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(items[position])
        }
    }

    private companion object
}
