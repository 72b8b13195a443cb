/*
 * Every formatting entry point goes through text(). It asks the resources for the id's type name
 * and then picks either getQuantityString or getString. The context is fetched from source on each
 * access, so a resolver built from a lambda follows whatever context that lambda returns. The
 * plural helpers put the quantity first in the argument array, and the helpers that take ids look
 * each id up with get before formatting.
 */
package resources

import android.content.Context
import android.content.res.Resources

/**
 * Reads strings and plurals from the app's resources. The format functions check the resource
 * type: a plurals id takes its quantity from the first argument, a string id is formatted with
 * every argument.
 */
open class StringResolver(private val source: () -> Context) {

    /**
     * With this constructor the context stays the same for the resolver's whole life.
     */
    constructor(context: Context) : this({ context })

    val context: Context get() = source()

    private val resources: Resources get() = context.resources

    private fun text(id: Int, args: Array<out Any?>): String {
        // getResourceTypeName throws for an id that does not exist, so any formatting call with a
        // bad id fails here.
        if (resources.getResourceTypeName(id) == "plurals") {
            val first = args.firstOrNull()
            // The quantity is the Number's int value, or else the first argument's text read as an
            // int, or else 1. For example, "3" gives 3, while "x" or null gives 1.
            val count = (first as? Number)?.toInt() ?: first?.toString()?.toIntOrNull() ?: 1
            // A numeric first argument is taken out of the format arguments only when more
            // arguments follow. Given (5) it formats with 5; given (5, "km") it formats with "km".
            val rest = if (first is Number && args.size > 1) args.drop(1) else args.toList()
            return if (rest.isEmpty()) resources.getQuantityString(id, count)
            else resources.getQuantityString(id, count, *rest.toTypedArray())
        }
        // With no arguments the string is not formatted, so a literal % in it stays as it is.
        return if (args.isEmpty()) resources.getString(id) else resources.getString(id, *args)
    }

    operator fun get(id: Int): String = resources.getString(id)
    fun getText(id: Int): String = resources.getText(id).toString()
    fun getString(id: Int, vararg args: Any?): String = text(id, args)
    fun string(id: Int, vararg args: Any?): String = text(id, args)
    fun format(id: Int, vararg args: Any?): String = text(id, args)
    fun formatArgs(id: Int, vararg args: Any?): String = text(id, args)
    fun formatString(id: Int, vararg args: Any?): String = text(id, args)
    fun formatWith(id: Int, vararg args: Any?): String = text(id, args)
    fun getFormattedString(id: Int, vararg args: Any?): String = text(id, args)
    fun of(id: Int, vararg args: Any?): String = text(id, args)
    fun resolve(id: Int, vararg args: Any?): String = text(id, args)
    fun resolveFormat(id: Int, vararg args: Any?): String = text(id, args)
    /**
     * A null quantity is still passed first, so the count falls back to 1.
     */
    fun plural(stringResId: Int, quantity: Any? = null, vararg args: Any?): String =
        text(stringResId, arrayOf(quantity, *args))
    fun getPlural(id: Int, quantity: Int, vararg args: Any?): String = text(id, arrayOf(quantity, *args))
    fun quantity(id: Int, quantity: Int, vararg args: Any?): String = text(id, arrayOf(quantity, *args))
    fun getQuantityString(id: Int, quantity: Int, vararg args: Any?): String = text(id, arrayOf(quantity, *args))

    /** The first id is the format, every further id gives one of its arguments. */
    fun formatHtml(format: Int, vararg argIds: Int): String = text(format, argIds.map { get(it) }.toTypedArray())

    // The argument ids of these are string resources whose texts fill the format.
    fun formatArg(format: Int, argId: Int): String = text(format, arrayOf(get(argId)))
    fun formatArgs(format: Int, argId1: Int, argId2: Int, argId3: Int? = null, argId4: Int? = null, argId5: Int? = null): String =
        text(format, listOfNotNull(argId1, argId2, argId3, argId4, argId5).map { get(it) }.toTypedArray())
    fun formatStr(format: Int, arg: String?): String = text(format, arrayOf(arg))
    /**
     * Only trailing nulls are dropped. A null in front of a non-null argument stays and is
     * formatted as the text null.
     */
    fun formatStrings(format: Int, arg1: String?, arg2: String?, arg3: String? = null, arg4: String? = null, arg5: String? = null): String =
        text(format, listOf(arg1, arg2, arg3, arg4, arg5).dropLastWhile { it == null }.toTypedArray())
    fun formatArray(format: Int, args: Array<String>): String = text(format, args)
    fun format(format: Int, count: Int, arg: String?): String = text(format, arrayOf(count, arg))
}
