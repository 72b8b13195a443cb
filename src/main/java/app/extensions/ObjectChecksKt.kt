/*
 * Null-check helpers, both hidden-deprecated so Kotlin code cannot call them and compares with
 * null directly.
 */
package app.extensions

@Deprecated(
    message = "Нельзя писать !!. Нельзя. Просто так нельзя!!",
    replaceWith = ReplaceWith("!isNull()"),
    level = DeprecationLevel.HIDDEN
)
fun Any?.isNotNull(): Boolean = this != null

@Deprecated(
    message = "Не надо изобретать = null",
    replaceWith = ReplaceWith("isNull()"),
    level = DeprecationLevel.HIDDEN
)
fun Any?.isNull(): Boolean = this == null
