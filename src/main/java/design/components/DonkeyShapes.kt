package design.components

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Corner shapes used on components
 * @property small small corner shape, 3dp
 * @property standard standard corner shape, 6dp
 * @property card corner shape of cards, 10dp
 * @property rounded fully rounded shape, 50 percent
 */
data class DonkeyShapes(
    val small: CornerBasedShape =RoundedCornerShape(3.dp),
    val standard: CornerBasedShape =RoundedCornerShape(6.dp),
    val card: CornerBasedShape =RoundedCornerShape(10.dp),
    val rounded: CornerBasedShape =RoundedCornerShape(50),
)
