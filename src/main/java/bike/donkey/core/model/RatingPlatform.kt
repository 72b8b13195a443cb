package bike.donkey.core.model

/**
 * Two platform constants; ordinal follows declaration order.
 */
public enum class RatingPlatform {
  GOOGLE_PLAY,

  TRUSTPILOT
}
