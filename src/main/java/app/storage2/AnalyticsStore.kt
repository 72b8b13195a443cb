/*
 * Declares a clearable cache of analytics identity ids, session id, referrer, context, timestamp
 * and traits, plus bulk properties input.
 */
package app.storage2

import com.segment.analytics.Properties
import repository.RepositoryCache

interface AnalyticsStore : RepositoryCache {
  fun setProperties(properties: Properties)
  var anonymousId: String?
  var userId: String?
  var groupId: String?
  var sessionId: String?
  val context: String?
  fun setReferrer(value: String?)
  val timestamp: Int?
  val traits: Map<String, Any?>?
  override fun clear()
}
