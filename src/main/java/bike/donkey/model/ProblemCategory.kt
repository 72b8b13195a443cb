/*
 * ProblemCategory is a Gson-mapped group of problem issues; iconRes is excluded from
 * serialization.
 */
package bike.donkey.model

import com.google.gson.annotations.SerializedName

data class ProblemCategory(
    @[SerializedName("id")] val id: Int,
    @[SerializedName("name")] val name: String,
    @[SerializedName("identifier")] val identifier: String,
    @[SerializedName("problem_issues")] val issues: List<ProblemIssue>,
    @Transient var iconRes: Int
)
