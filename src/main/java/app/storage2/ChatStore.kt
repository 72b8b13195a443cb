/*
 * Contract for persisting whether a chat session started and whether back-to-chat was shown.
 */
package app.storage2

import repository.RepositoryCache

interface ChatStore : RepositoryCache {
  fun setChatSessionStarted(value: Boolean)
  fun hasChatSessionStarted(): Boolean
  fun setBackToChatShown(value: Boolean)
  val isBackToChatShown: Boolean
}
