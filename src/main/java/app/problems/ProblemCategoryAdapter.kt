/*
 * Shows one ListPicker row per category, each backed by a fresh IssuePickerAdapter. Selection
 * callbacks from every row update one shared map keyed by issue id. That map decides whether each
 * category's picker is highlighted and whether reporting is blocked.
 */
package app.problems

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListPickerBinding
import app.view.ext.getLayoutInflater
import bike.donkey.core.android.model.ProblemCategory
import bike.donkey.core.model.ProblemIssue

class ProblemCategoryAdapter(
    private val categories: List<ProblemCategory>,
    private val blockReport: (Boolean) -> Unit
) : RecyclerView.Adapter<ProblemCategoryAdapter.CategoryViewHolder>()
{
    /**
     * Each value pairs an issue with its category, keyed by issue id; if two categories share an
     * id, only the last pair is kept.
     */
    private var selectedIssues: MutableMap<Int, Pair<ProblemIssue, ProblemCategory>> = mutableMapOf()
    /**
     * Returns the live map, so callers see later changes.
     */
    fun getSelectedIssues() = selectedIssues

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ListPickerBinding.inflate(parent.getLayoutInflater(), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]

        val adapter = IssuePickerAdapter(category) { isSelected, issue ->
            if (isSelected)
                selectedIssues[issue.id] = Pair(issue, category)
            else
                selectedIssues.remove(issue.id)

            // A category counts as selected if any of its issue ids is a key in the map; for
            // example, issues 3 and 5 against keys {5, 9} intersect to {5}, so it is selected.
            holder.setCategorySelected(category.issues.map { it.id }.intersect(selectedIssues.keys).isNotEmpty())
            // Passes true when no issue is selected at all.
            blockReport(selectedIssues.isEmpty())
        }

        holder.bindAdapter(adapter)
        // Recomputed on every bind, because a recycled holder may still show the previous
        // category's highlight.
        holder.setCategorySelected(category.issues.map { it.id }.intersect(selectedIssues.keys).isNotEmpty())
    }

    override fun getItemCount() = categories.size

    class CategoryViewHolder(private val binding: ListPickerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindAdapter(adapter: IssuePickerAdapter) {
            binding.picker.setAdapter(adapter)
        }

        fun setCategorySelected(select: Boolean) {
            binding.picker.isSelected = select
        }
    }
}
