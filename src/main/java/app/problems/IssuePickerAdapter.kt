/*
 * Fills a ListPicker with one title row showing the category's name and icon, followed by one
 * toggleable text row per issue in that category. Tapping a row flips the selected flag directly
 * on the ProblemIssue object, refreshes the row's check mark, and reports the new state through
 * onSelected. The state lives on the issue objects themselves, so a row bound again shows its
 * earlier selection.
 */
package app.problems

import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding.AvatarRowBinding
import app.ui.binding.SimpleTextBinding
import app.view.ext.getLayoutInflater
import bike.donkey.core.android.model.ProblemCategory
import bike.donkey.core.android.widgets.ListPicker
import bike.donkey.core.model.ProblemIssue

class IssuePickerAdapter(
    private val category: ProblemCategory,
    private val onSelected: (Boolean, ProblemIssue) -> Unit
) : ListPicker.PickerAdapter<AvatarRowBinding, SimpleTextBinding>()
{
    override fun getItemCount() = category.issues.size

    override fun bindTitle(bind: AvatarRowBinding) {
        bind.name.text = category.name
        bind.avatar.setImageResource(category.iconRes)
    }

    override fun bindItem(bind: SimpleTextBinding, position: Int) {
        val issues = category.issues
        val issue = issues[position]
        val issueLabel = bind.issueLabel

        issueLabel.text = issue.name
        updateLabel(issue.selected, issueLabel)
        issueLabel.setOnClickListener {
            // Negates the flag of the issue captured at bind time and stores the result on the
            // element now at this position.
            issues[position].selected = !issue.selected
            updateLabel(issues[position].selected, issueLabel)
            // Exactly one branch runs: true reports a selection and false reports a deselection.
            if (issues[position].selected)
                onSelected(true, issues[position])
            else if (!issues[position].selected)
                onSelected(false, issues[position])
        }
    }

    override fun createTitleView(parent: ViewGroup): AvatarRowBinding {
        return AvatarRowBinding.inflate(parent.getLayoutInflater(), parent, false)
    }

    override fun createItemView(parent: ViewGroup): SimpleTextBinding {
        return SimpleTextBinding.inflate(parent.getLayoutInflater(), parent, false)
    }

    private fun updateLabel(select: Boolean, label: TextView) {
        label.isSelected = select
        // A selected row gets a check icon at its end; 0 removes any end drawable.
        val image = when (select) {
            true  -> R.drawable.ic_check_white_12dp
            false -> 0
        }
        label.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, image, 0)
    }
}
