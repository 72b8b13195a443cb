/*
 * Adapts two list snapshots to DiffUtil: positions become items passed to the subclass's
 * itemsMatch and contentsMatch, and sizes come straight from the lists.
 */
package ui.viewbinding

import androidx.recyclerview.widget.DiffUtil

abstract class DiffCallback<T>(
    private val old: List<T>,
    private val new: List<T>
) : DiffUtil.Callback() {

    /**
     * DiffUtil asks contentsMatch only for pairs where this returned true.
     */
    abstract fun itemsMatch(oldItem: T, newItem: T): Boolean
    abstract fun contentsMatch(oldItem: T, newItem: T): Boolean

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return itemsMatch(old[oldItemPosition], new[newItemPosition])
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return contentsMatch(old[oldItemPosition], new[newItemPosition])
    }

    override fun getNewListSize(): Int = new.size

    override fun getOldListSize(): Int = old.size
}
