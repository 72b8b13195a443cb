package config

/** What AnalyticsSetup is configured with at start. */
class AnalyticsSettings(val serviceConfig: ServiceConfig)
