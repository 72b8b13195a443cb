/*
 * Declares storage for a selected location and a pricing footprint string, each cleared by setting
 * null.
 */
package app.storage2

import bike.donkey.core.model.Coordinates
import repository.RepositoryCache

interface LocationPricingStore : RepositoryCache {
    fun getSelectedLocation(): Coordinates?
    fun setSelectedLocation(value: Coordinates?)
    fun getSavedPricingFootprint(): String?
    fun setSavedPricingFootprint(value: String?)
}
