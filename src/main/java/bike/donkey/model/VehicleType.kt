/*
 * Lets code in this package use the core VehicleType enum by this name.
 */
package bike.donkey.model

typealias VehicleType = bike.donkey.core.android.model.VehicleType
