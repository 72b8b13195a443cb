/*
 * Guava equivalence deciding whether two hub spots count as the same.
 */
package app.hub.map

import com.google.common.base.Equivalence
import bike.donkey.core.android.model.HubSpot
import checks.orFalse

class HubSpotDiffer (private val forceReplace: Boolean): Equivalence<HubSpot>() {
  /**
   * forceReplace makes every pair differ, and a null isTheSameAs result also counts as different.
   */
  override fun doEquivalent(p0: HubSpot, p1: HubSpot): Boolean = !forceReplace && p0.isTheSameAs(p1).orFalse()

  override fun doHash(elements: HubSpot): Int = elements.hashCode()
}
