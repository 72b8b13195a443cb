/*
 * Describes a banner's message, severity, optional icon and actions, with each action run against
 * the banner that shows it.
 */
package com.cyvizo.bike.android.screens.map

import androidx.annotation.DrawableRes

data class BannerUiModel(
    val message: String,
    val type: BannerType = BannerType.ERROR,
    val actions: List<Action> = listOf(),
    @DrawableRes val iconRes: Int? = null,
) {
    /**
     * Accepts the actions as an array, copied into a list, with the type placed after them.
     */
    constructor(
        message: String,
        actions: Array<Action>,
        type: BannerType = BannerType.ERROR,
        @DrawableRes iconRes: Int? = null,
    ) : this(message, type, actions.toList(), iconRes)

    data class Action(val label: String, val action: BannerUiModel.() -> Unit)

    enum class BannerType { ERROR, WARNING, SUCCESS }
}
