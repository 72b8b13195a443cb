package app.validation

import java.util.regex.Pattern

private val EMAIL_PATTERN = Pattern.compile(
    "^[_A-Za-z0-9-+]+(\\.[_A-Za-z0-9-+]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z\u200c\u200b]{2,})\$"
)

/**
 * Requires an uppercase letter, a lowercase letter and a digit, with eight or more characters
 * overall.
 */
private val PASSWORD_PATTERN = Pattern.compile(
    "^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9]).{8,}\$"
)

val emailPattern : Pattern
    get() = EMAIL_PATTERN

val passwordPattern : Pattern
    get() = PASSWORD_PATTERN

/**
 * A null receiver becomes the text "null" through toString(), which NonBlankText accepts.
 */
fun CharSequence?.yearOf(): Year =
    toString().yearOf()

fun String.yearOf(): Year =
    Year(this)

fun CharSequence?.nationalIdOf(): NationalId =
    toString().nationalIdOf()

fun String.nationalIdOf(): NationalId =
    NationalId(this)

fun CharSequence?.emailOf(): Email =
    toString().emailOf()

fun String.emailOf(): Email =
    Email(this)

fun CharSequence?.textOf(): NonBlankText =
    toString().textOf()

fun String.textOf(): NonBlankText =
    NonBlankText(this)

fun CharSequence?.passwordOf(): Password =
    toString().passwordOf()

fun String.passwordOf(): Password =
    Password(this)

fun CharSequence?.isValidEmail(): Boolean = emailOf().isValid()

@JvmName("isValidEmailOf")
fun isValidEmail(email: CharSequence?): Boolean = email.isValidEmail()

fun isValidNationalId(code: CharSequence?): Boolean = code.nationalIdOf().isValid()

fun isValidYear(year: CharSequence?): Boolean = year.yearOf().isValid()

fun isValidText(text: CharSequence?): Boolean = text.textOf().isValid()

fun matchesPassword(password: CharSequence?): Boolean = password.passwordOf().isValid()
