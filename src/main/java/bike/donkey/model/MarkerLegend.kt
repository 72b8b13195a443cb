/*
 * Holds one legend item: identifier, text, three resource ids and a mutable selection flag.
 */
package bike.donkey.model

data class MarkerLegend(
  val identifier: String,
  val description: String,
  val bubbleRes: Int,
  val pinRes: Int,
  val dotRes: Int,
  var isSelected: Boolean = false
)
