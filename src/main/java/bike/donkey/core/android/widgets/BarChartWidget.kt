/*
 * Draws a bar chart as a RecyclerView list of rows, where each bar's width is its value as a share
 * of yMax. Axis labels and bounds come from BarChart XML attributes read once at construction; the
 * bounds go to BarChartAdapter and the labels are shown after inflation. Callers push entries
 * through setData, which replaces the adapter's list and redraws every row.
 */
package bike.donkey.core.android.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import bike.donkey.core.R
import app.dialogs.ChartEntry
import app.includes.ItemBarChartBinding
import app.includes.WidgetBarChartBinding
import app.view.ext.layoutInflater

class BarChartWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: WidgetBarChartBinding
    /**
     * Public and mutable, but only read in onFinishInflate, so changing it later does not update
     * the shown label.
     */
    var xLabel: String? = null
    private val xMin: Int
    private val xMax: Int
    private val xGranularity: Int
    private val yLabel: String?
    private val yMin: Int
    private val yMax: Int
    private val yGranularity: Int

    init {
        binding = WidgetBarChartBinding.inflate(layoutInflater, this)

        // Unset bounds fall back to 0 to 10 with step 1 on both axes; unset labels come back as
        // null.
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BarChart,
            defStyleAttr, 0
        )
        try {
            xLabel = a.getString(R.styleable.BarChart_xLabel)

            xMin = a.getInt(R.styleable.BarChart_xMin, 0)
            xMax = a.getInt(R.styleable.BarChart_xMax, 10)
            xGranularity = a.getInt(R.styleable.BarChart_xGranularity, 1)

            yLabel = a.getString(R.styleable.BarChart_yLabel)
            yMin = a.getInt(R.styleable.BarChart_yMin, 0)
            yMax = a.getInt(R.styleable.BarChart_yMax, 10)
            yGranularity = a.getInt(R.styleable.BarChart_yGranularity, 1)
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws; it must not be
            // used afterwards.
            a.recycle()
        }

        // Rows start empty until setData supplies entries.
        binding.columns.adapter = BarChartAdapter(xMin, xMax, yMin, yMax)
    }

    /**
     * Pushes the attribute labels into the axis text views once inflation from XML finishes.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        with(binding) {
            xAxisLabel.text = xLabel
            yAxisLabel.text = yLabel
        }
    }

    fun setData(data: List<ChartEntry>) {
        // The safe cast makes this a no-op if the RecyclerView's adapter has been replaced by
        // another type.
        val a = binding.columns.adapter
        (a as? BarChartAdapter)?.setItems(data)
    }

    class BarChartAdapter(
        private val xMin: Int,
        private val xMax: Int,
        private val yMin: Int,
        private val yMax: Int
    ) :
        RecyclerView.Adapter<BarChartAdapter.BarChartViewHolder>() {
        private var items: List<ChartEntry> = listOf()

        inner class BarChartViewHolder(private val binding: ItemBarChartBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(element: ChartEntry) {
                with(binding) {
                    columnLabel.text = element.column.second

                    with(column) {
                        // The cast assumes the bar sits in a ConstraintLayout; the same params
                        // object is reassigned so the view lays out again with the new percent.
                        val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                        // The width percent gets the entry's first value as a fraction of yMax. For example, 5
                        // with yMax 10 gives 0.5.
                        layoutParams.matchConstraintPercentWidth = element.column.first / yMax.toFloat()
                        this.layoutParams = layoutParams
                    }

                    // An empty divider text counts as no divider, so both the label and the line
                    // are hidden.
                    val dividerText = element.divider.second.ifEmpty { null }
                    if (dividerText != null) {
                        dividerLabel.text = dividerText
                        dividerLabel.visibility = View.VISIBLE
                        divider.visibility = View.VISIBLE
                    }

                    // Both outcomes set visibility explicitly because a recycled holder may still
                    // carry the previous row's state.
                    if (dividerText == null) {
                        dividerLabel.visibility = View.GONE
                        divider.visibility = View.GONE
                    }
                }
            }
        }

        override fun onBindViewHolder(holder: BarChartViewHolder, position: Int) {
            holder.bind(items.get(position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BarChartViewHolder =
            BarChartViewHolder(
                ItemBarChartBinding.inflate(
                    parent.layoutInflater,
                    parent,
                    false
                )
            )

        /**
         * Replaces the whole list with no diffing, so any change rebinds every visible bar.
         */
        fun setItems(value: List<ChartEntry>) {
            items = value
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size
    }

    private companion object
}
