/*
 * Resolves string resource ids to text through the AppServices string formatter, filling
 * placeholders with argument resource ids or plain strings. Every function returns an empty string
 * for a null id. When the formatter throws MissingFormatArgumentException, each prints the trace
 * and falls back to the unformatted string through stringOrEmpty.
 */
package app.view.ext

import services.AppServices
import java.util.MissingFormatArgumentException

/**
 * A null id skips the lookup and yields an empty string.
 */
fun Int?.stringOrEmpty(): String = this?.let {
    AppServices.instance.stringFormatter().get(it)
}.orEmpty()

fun Int?.formatArg(argId: Int): String = try {
    this?.let {
        AppServices.instance.stringFormatter().formatArg(it, argId)
    }.orEmpty()
} catch (e: MissingFormatArgumentException) {
    e.printStackTrace()
    stringOrEmpty()
}

/**
 * argId1 and argId2 are required; the last three default to null and are passed on as they are.
 */
fun Int?.formatArgs(
    argId1: Int,
    argId2: Int,
    argId3: Int? = null,
    argId4: Int? = null,
    argId5: Int? = null
): String = try {
    this?.let {
        AppServices.instance.stringFormatter().formatArgs(
            format = it,
            argId1 = argId1,
            argId2 = argId2,
            argId3 = argId3,
            argId4 = argId4,
            argId5 = argId5
        )
    }.orEmpty()
} catch (e: MissingFormatArgumentException) {
    e.printStackTrace()
    stringOrEmpty()
}

fun Int?.formatStr(arg: String?): String = try {
    this?.let {
        AppServices.instance.stringFormatter().formatStr(it, arg)
    }.orEmpty()
} catch (e: MissingFormatArgumentException) {
    e.printStackTrace()
    stringOrEmpty()
}

/**
 * arg1 and arg2 are required but may be null; the last three default to null and are passed on
 * unchanged.
 */
fun Int?.formatStrings(
    arg1: String?,
    arg2: String?,
    arg3: String? = null,
    arg4: String? = null,
    arg5: String? = null
): String = try {
    this?.let {
        AppServices.instance.stringFormatter().formatStrings(
            format = it,
            arg1 = arg1,
            arg2 = arg2,
            arg3 = arg3,
            arg4 = arg4,
            arg5 = arg5
        )
    }.orEmpty()
} catch (e: MissingFormatArgumentException) {
    e.printStackTrace()
    stringOrEmpty()
}

/**
 * The whole args array is handed to the formatter in one call.
 */
fun Int?.formatArray(args: Array<String>) = try {
    this?.let {
        AppServices.instance.stringFormatter().formatArray(it, args)
    }.orEmpty()
} catch (e: MissingFormatArgumentException) {
    e.printStackTrace()
    stringOrEmpty()
}

/**
 * Non-extension form of stringOrEmpty for callers holding a plain nullable id.
 */
fun getStringOrEmpty(id: Int?): String = id.stringOrEmpty()
