package app.validation

import checks.hasAtLeastDigits
import checks.orFalse
import clock.Clock

@JvmInline
value class Year(val value: String) : Validatable {

    // A year needs at least three digits and must lie before the current year.
    override fun isValid(): Boolean = when {
        // The current year itself is rejected because the comparison is strict. Clock.instance
        // supplies that year.
        value.isBlank() -> false
        else -> value.toIntOrNull()
            ?.let { it.hasAtLeastDigits(3) && it < Clock.today.year }
            .orFalse()
    }
}
