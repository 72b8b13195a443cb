/*
 * Models the rows of the support screens as a sealed hierarchy: detailed entries with text, rich
 * content and open/default flags, plain text rows, and rows linking to another support category.
 * Each subclass overrides title, and detailed and link rows also icon, with their own constructor
 * values. The Factory builds detailed entries from a pricing record or an account section,
 * formatting the section's text from arguments.
 */
package com.cyvizo.bike.android.screens.support

import androidx.annotation.DrawableRes
import app.donkey.state.singularName
import app.dialogs.ChartEntry
import app.format.CustomLinkHandler
import app.view.ext.capitalizeFirst
import app.view.ext.getStringOrEmpty
import bike.donkey.core.android.model.Pricing
import bike.donkey.core.android.model.icon
import com.cyvizo.bike.android.R
import com.cyvizo.bike.android.screens.support.SupportNavigator.SupportCategory
import help.AccountSection

/**
 * The icon defaults to a chevron resource, which SimpleItem keeps. No subclass passes a
 * trackingIdentifier up, so it stays null at this level.
 */
sealed class SupportItem(
    private val identifier: String,
    private val baseTitle: String,
    private val baseIcon: Int = R.drawable.ic_chevron_track_right_16,
    private val trackingIdentifier: String? = null
) {
    open val title: String
        get() = baseTitle

    @get:DrawableRes
    open val icon: Int
        get() = baseIcon

    /**
     * isDefault and isOpen are var yet take part in the data class's equals, hashCode and copy, so
     * flipping either on a held item changes how it compares with other items.
     */
    data class DetailedItem(
        val identifier: String,
        override val title: String,
        override val icon: Int,
        val trackingIdentifier: String? = null,
        val description: String,
        val customLinkHandlers: Set<CustomLinkHandler> = setOf(),
        val richContent: SupportState = SupportState.None,
        val isLoading: Boolean = false,
        var isDefault: Boolean = false,
        var isOpen: Boolean = false
    ) : SupportItem(identifier, title) {
        companion object Factory {
            /**
             * Every value comes from the pricing's vehicle type: its name is the identifier, its
             * capitalised singular name the title, and its icon the icon. No tracking identifier
             * is set.
             */
            fun fromPricing(pricing: Pricing, isDefault: Boolean = false): DetailedItem =
                with(pricing.vehicleType) {
                    DetailedItem(
                        identifier = name,

                        title = singularName.capitalizeFirst(),

                        icon = icon,
                        description = getStringOrEmpty(R.string.price_info_support),
                        richContent = SupportState.PricingState(pricing = pricing),
                        isDefault = isDefault
                    )
                }

            /**
             * Same as fromContentRich except that the rich content is always a relocation fee
             * chart. Arguments are stringified before describe, keeping nulls, so arrayOf(3, null)
             * arrives as ["3", null].
             */
            fun fromChart(
                id: AccountSection,
                chartEntries: List<ChartEntry>,
                contentArgs: Array<out Any?> = arrayOf(),
                customLinkHandlers: Set<CustomLinkHandler> = setOf()
            ): DetailedItem =
                with(id) {
                    DetailedItem(
                        identifier = name,
                        title = getStringOrEmpty(titleResId),
                        icon = icon,
                        trackingIdentifier = trackingIdentifier,
                        description = describe(contentArgs.map { it?.toString() }.toTypedArray()),
                        customLinkHandlers = customLinkHandlers,
                        richContent = SupportState.RelocationFeeChart(chartEntries)
                    )
                }

            /** An item of the section's text alone, formatted with args. */
            fun fromContentData(content: AccountSection, args: Array<out Any?> = arrayOf()): DetailedItem =
                fromContentRich(content, args)

            fun fromContentRich(
                id: AccountSection,
                contentArgs: Array<out Any?> = arrayOf(),
                linkHandlers: Set<CustomLinkHandler> = setOf(),
                contentRich: SupportState = SupportState.None
            ): DetailedItem =
                with(id) {
                    DetailedItem(
                        identifier = name,
                        title = getStringOrEmpty(titleResId),
                        icon = icon,
                        trackingIdentifier = trackingIdentifier,
                        description = describe(contentArgs.map { it?.toString() }.toTypedArray()),
                        customLinkHandlers = linkHandlers,
                        richContent = contentRich
                    )
                }
        }
    }

    /**
     * Every simple item shares the identifier NO_ID and the chevron icon, so only its title tells
     * two apart.
     */
    data class SimpleItem(
        override val title: String
    ) : SupportItem("NO_ID", title)

    /**
     * The title doubles as the identifier, and this trackingIdentifier is not passed to the base.
     */
    data class LinkItem(
        override val title: String,
        override val icon: Int,
        val destination: SupportCategory,
        private val trackingIdentifier: String? = null
    ) : SupportItem(title, title, icon)
}
