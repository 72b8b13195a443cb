package app.validation

@JvmInline
value class NationalId(val value: String) : Validatable {

    // Valid when not blank and between 18 and 20 characters long.
    override fun isValid(): Boolean = when {
        // Whitespace counts toward length, so eighteen spaces are rejected only by this check.
        value.isBlank() -> false
        else -> value.length.run { this in (18..20) }
    }
}
