/*
 * Null-tolerant Boolean helpers: orFalse maps null to false, while orTrue and orFalseLegacy are
 * hidden-deprecated so Kotlin sources cannot call them.
 */
package app.extensions

@Deprecated(
    message = "булеан я и так понимаю)))",
    replaceWith = ReplaceWith("!isTrue"),
    level = DeprecationLevel.HIDDEN
)
fun Boolean?.orTrue(): Boolean = this ?: true

fun Boolean?.orFalse(): Boolean = this == true

@Deprecated(
    message = "булеан я и так понимаю)))",
    replaceWith = ReplaceWith("isTrue"),
    level = DeprecationLevel.HIDDEN
)
fun Boolean?.orFalseLegacy(): Boolean = this ?: false
