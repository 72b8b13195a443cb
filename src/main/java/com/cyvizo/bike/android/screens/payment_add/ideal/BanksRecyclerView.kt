/*
 * Shows a list of banks as text rows with dividers and passes the tapped bank to a single handler.
 * Setting data replaces the adapter's list and redraws every row. Each click calls whatever
 * handler is current at that moment, so setOnItemSelectedHandler may be called before or after
 * data is set.
 */
package com.cyvizo.bike.android.screens.payment_add.ideal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.view.ext.inflate
import app.view.ext.onDebouncedClick
import bike.donkey.model.Bank
import bike.donkey.model.R

class BanksRecyclerView : RecyclerView {

    /**
     * A no-op default, so taps before a handler is set do nothing.
     */
    private var handler: (Bank) -> Unit = {}

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        // The data property casts the adapter back to BanksAdapter, so it relies on this adapter
        // staying in place.
        adapter = BanksAdapter()

        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // If the drawable cannot be loaded, the divider keeps its default look.
        ContextCompat.getDrawable(context, R.drawable.shape_divider)?.also { drawable ->
            dividerItemDecoration.setDrawable(drawable)
        }
        addItemDecoration(dividerItemDecoration)
    }


    /**
     * Reading returns the adapter's current list; assigning refreshes the whole list.
     */
    var data: List<Bank>
        get() = (adapter as BanksAdapter).banks
        set(value) {
            (adapter as BanksAdapter).banks = value
        }

    fun setOnItemSelectedHandler(handler: (Bank) -> Unit) {
        this.handler = handler
    }

    inner class BankViewHolder(private val root: View) : RecyclerView.ViewHolder(root) {
        /**
         * Only a TextView root gets text and a click listener; any other root stays blank and does
         * nothing when tapped. The listener is set again on each bind, so a recycled row reports
         * the bank it now shows.
         */
        fun bind(bank: Bank) {
            (root as? TextView)?.also { tv ->
                tv.text = bank.name
                tv.onDebouncedClick {
                    handler(bank)
                }
            }
        }
    }

    inner class BanksAdapter : RecyclerView.Adapter<BankViewHolder>() {

        var banks: List<Bank> = emptyList()
        set(value) {
            field = value
            // Redraws all rows on every assignment, with no per-item diffing.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return banks.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
            return BankViewHolder(parent.inflate(com.cyvizo.bike.android.R.layout.widget_bank))
        }

        override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
            holder.bind(banks[position])
        }
    }
}
