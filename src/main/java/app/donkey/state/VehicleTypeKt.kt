/*
 * Derives display names for a vehicle type from its name string resource: the plural form formats
 * it with a count of two, and the singular form formats it as a plain value.
 */
package app.donkey.state

import app.view.ext.formatCount
import app.view.ext.formatInt
import bike.donkey.core.android.model.VehicleType

val VehicleType.plural: String
    get() = nameStringId.formatCount(2)

val VehicleType.singular: String
    get() = nameStringId.formatInt()

fun VehicleType.quantifiedName(quantity: Int): String = nameStringId.formatCount(quantity)

fun singularName(type: VehicleType): String = type.singular

/**
 * On the JVM both this extension and the top-level singularName(type) compile to
 * singularName(VehicleType), so the JvmName keeps them from clashing.
 */
@JvmName("singularNameOf")
fun VehicleType.singularName(): String = singular

val VehicleType.singularName: String get() = singular
