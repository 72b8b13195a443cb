/*
 * Renders the map screen's top banner from a nullable BannerUiModel: a full-width row coloured by
 * the banner type, holding an optional icon, the message and its actions, or, when there is no
 * banner, an empty spacer as tall as the status bar. The banner type picks both the background and
 * the text colour, and the number of actions decides whether the buttons sit under the message or
 * beside it.
 */
package com.cyvizo.bike.android.screens.map

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cyvizo.bike.android.screens.map.BannerUiModel.BannerType
import app.compose.TextButton
import app.compose.boringGreen
import app.compose.brightYellow
import app.compose.caption2
import app.compose.spacing

internal object BannerComposableSingletons {
    /**
     * Takes the banner to show, or null for none; each button's click calls its action with this
     * same banner as the receiver.
     */
    val lambda1: @Composable (BannerUiModel?) -> Unit = { data ->
        run {
            val banner = data
            if (banner != null) {
                // The background depends on the type; for example, WARNING gives brightYellow and
                // is paired below with onSurface text, while SUCCESS and ERROR both use onError
                // text on their coloured backgrounds.
                val backgroundColor =
                    when (banner.type) {
                        BannerType.SUCCESS -> MaterialTheme.colors.boringGreen

                        BannerType.WARNING -> MaterialTheme.colors.brightYellow

                        BannerType.ERROR -> MaterialTheme.colors.error
                    }
                val textColor =
                    when (banner.type) {
                        BannerType.SUCCESS -> MaterialTheme.colors.onError

                        BannerType.WARNING -> MaterialTheme.colors.onSurface

                        BannerType.ERROR -> MaterialTheme.colors.onError
                    }
                // The background is set before statusBarsPadding, so the colour also fills the
                // area behind the status bar; the 50 dp height cap comes after the inset, so it
                // limits only the part below the status bar, padding included.
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(backgroundColor)
                            .statusBarsPadding()
                            .heightIn(max = 50.dp)
                            .padding(MaterialTheme.spacing.medium),
                    horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (banner.iconRes != null) {
                        // With no content description, accessibility services treat the icon as
                        // decorative, and the message text carries the meaning.
                        Icon(
                            painter = painterResource(banner.iconRes),
                            contentDescription = null,
                            tint = textColor,
                            modifier = Modifier.padding(start = MaterialTheme.spacing.medium),
                        )
                    }

                    // Weight with fill takes all the width left after the icon and a single
                    // trailing button, so that button is pushed to the row's end.
                    Column(
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top,
                        modifier = Modifier.weight(1f, true),
                    ) {
                        caption2(
                            text = banner.message,
                            color = textColor,
                            modifier = Modifier.padding(start = MaterialTheme.spacing.medium),
                        )
                        // Several actions are shown in a row below the message
                        if (banner.actions.size > 1) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
                                verticalAlignment = Alignment.Top,
                            ) {
                                // Each button is keyed by its action, so it keeps its remembered
                                // click lambda when the list changes; Action is a data class, so
                                // two actions with the same label and the same function value
                                // count as equal.
                                banner.actions.forEach { action ->
                                    key(action) {
                                        TextButton(
                                            text = action.label,
                                            contentColor = textColor,
                                            onClick = remember(action) { { action.action(banner) } },
                                            modifier =
                                                Modifier.defaultMinSize(minWidth = ButtonDefaults.MinWidth),
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // A single action is shown next to the message
                    banner.actions.singleOrNull()?.let {
                        TextButton(
                            text = it.label,
                            contentColor = textColor,
                            onClick = remember(it) { { it.action(banner) } },
                        )
                    }
                }
            } else {
                // With no banner, this reserves the status bar's height so that whatever follows
                // in the layout still clears the status bar.
                Spacer(
                    modifier =
                        Modifier
                            .windowInsetsTopHeight(WindowInsets.statusBars)
                            .fillMaxWidth(),
                )
            }
        }
    }
}
