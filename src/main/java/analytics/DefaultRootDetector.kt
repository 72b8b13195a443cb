package analytics

/** The root check the app binds as its RootDetector. */
typealias DefaultRootDetector = FeatureGateCheck
