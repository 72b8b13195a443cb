package app.billing

/**
 * The ids are Int here but kept in Long columns, and the column adapters convert them both ways.
 */
public data class RentalConfig2(
  public val rentalId: Int,
  public val bookingId: Int,
  public val welvetecInstructionTitle: String?,
  public val welvetecInstructionDescription: String?,
) {
  // Printed under the table's name, RentalConfig.
  override fun toString(): String = "RentalConfig(rentalId=" + rentalId + ", bookingId=" + bookingId +
      ", welvetecInstructionTitle=" + welvetecInstructionTitle +
      ", welvetecInstructionDescription=" + welvetecInstructionDescription + ")"

  public class RentalConfigColumnAdapters(
    public val rentalIdAdapter: o2.b_2<Int, Long>,
    public val bookingIdAdapter: o2.b_2<Int, Long>,
  )
}
