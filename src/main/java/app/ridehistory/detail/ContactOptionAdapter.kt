/*
 * Shows every ContactMethod as an icon-and-label row and reports a tapped method to the callback
 * given at construction. The list is fixed once from the enum, so the item count and order always
 * match the enum's declaration. Every holder shares the same callback. Each holder sets its icon,
 * label and click listener again on every bind.
 */
package app.ridehistory.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconLabelBinding
import app.view.ext.getLayoutInflater
import app.view.ext.setThrottledClickListener

class ContactOptionAdapter(
        private val onSelected: (ContactMethod) -> Unit,
) : RecyclerView.Adapter<ContactOptionAdapter.ContactOptionViewHolder>() {

    /**
     * values() returns a new array on each call, so it is read once and positions stay tied to the
     * same array.
     */
    private val options = ContactMethod.values()

    override fun onBindViewHolder(holder: ContactOptionViewHolder, position: Int) {
        holder.bindOption(options[position])
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): ContactOptionViewHolder {
        return ContactOptionViewHolder(
                bind = IconLabelBinding.inflate(parent.getLayoutInflater(), parent, false),
                onSelected = onSelected
        )
    }

    override fun getItemCount(): Int = options.size

    class ContactOptionViewHolder(
            private val bind: IconLabelBinding,
            private val onSelected: (ContactMethod) -> Unit,
    ) : RecyclerView.ViewHolder(bind.root) {

        /**
         * Everything is set on each bind, so a recycled holder shows and reports the option now at
         * its position.
         */
        fun bindOption(option: ContactMethod) {
            bind.icon.setImageResource(option.icon)
            bind.label.setText(option.text)
            // A throttled listener keeps fast repeated taps from invoking onSelected many times.
            bind.root.setThrottledClickListener {
                onSelected.invoke(option)
            }
        }
    }
}
