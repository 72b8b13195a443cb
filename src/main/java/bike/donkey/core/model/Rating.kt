/*
 * Holds a rental's score, reason strings and a kind defaulting to "application"; isPositive holds
 * only for scores above 3.
 */
package bike.donkey.core.model

public data class Rating(
  public val rentalId: Int,
  public val score: Int = 0,
  public val reasons: Set<String> = emptySet(),
  public val kind: String = KIND,
) {
  private companion object {
    public const val KIND: String = "application"
  }

  /**
   * Computed once at construction and, being outside the constructor, ignored by equals.
   */
  public val isPositive: Boolean = score > 3
}
