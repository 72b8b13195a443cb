/*
 * Holds one RentalConfig row, whose rental and booking ids are Ints and whose instruction title
 * and description may be null. Its nested adapters convert those ids to and from the Long values
 * the driver reads and binds.
 */
package app.billing

import app.cash.sqldelight.ColumnAdapter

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
    public val rentalIdAdapter: ColumnAdapter<Int, Long>,
    public val bookingIdAdapter: ColumnAdapter<Int, Long>,
  )
}
