/*
 * Answers root checks for RootDetector by delegating straight to RootCheck.
 */
package analytics

import device.RootCheck
import security.RootDetector

class FeatureGateCheck : RootDetector {
    override fun isRooted(): Boolean {
        return RootCheck.isRooted()
    }
}
