/*
 * A problem category read from JSON, with its issues; iconRes is excluded from JSON and stays 0
 * until it is set.
 */
package bike.donkey.core.android.model

import bike.donkey.core.model.ProblemIssue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProblemCategory(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "identifier") val identifier: String,
    @Json(name = "problem_issues") val issues: List<ProblemIssue>,
    @Json(ignore = true) var iconRes: Int = 0
)
