/*
 * Builds the app's modal dialogs in Compose: a generic titled dialog with optional icon, an error
 * variant built on it, an illustrated dialog with a main call to action, a blocking progress
 * dialog and a short message alert. Every dialog turns off dismissal by back press and outside
 * tap, so it closes only when the caller stops composing it, usually from its own onDismiss
 * callback. Most button handlers call onDismiss first and then the caller's action, so the host
 * can hide the dialog before the action runs. Message bodies go through htmlTextView and
 * setHtmlText, so callers may pass HTML markup.
 */
package app.dialogs

import android.view.View
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.compose.DonkeyTheme
import app.compose.FlatButton
import app.compose.TextButton
import app.compose.dimens
import app.compose.header4
import app.compose.htmlTextView
import app.view.ext.getStringOrEmpty
import app.view.ext.setThrottledClickListener
import bike.donkey.core.R
import androidx.compose.material3.MaterialTheme as Material3Theme
import androidx.compose.material3.Surface as Material3Surface

/**
 * Draws an optional header of icon and title, an optional HTML message and a right-aligned row of
 * up to two text buttons. A button appears only when its action lambda is non-null, and its label
 * falls back to a string resource when the matching text is null.
 */
@Composable
fun SimpleDialog(
    onDismiss: () -> Unit,
    title: String?,
    message: String? = null,
    @DrawableRes
    icon: Int? = null,
    dismissAction: (() -> Unit)? = null,
    dismissText: String? = null,
    proceedAction: (() -> Unit)? = null,
    proceedText: String? = null
) {
    // With both dismiss flags off, back press and outside taps never close the dialog, so in
    // practice onDismiss is reached through the buttons.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        Surface(
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colors.surface
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = MaterialTheme.dimens.large, vertical = MaterialTheme.dimens.medium),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The header row is skipped when both icon and title are null; with only an icon
                // the row holds just the icon, left-aligned.
                if (icon != null || title != null) {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = MaterialTheme.dimens.medium),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (icon != null) {
                            // Color.Unspecified keeps the drawable's own colours instead of
                            // tinting it with the current content colour.
                            Icon(
                                painter = painterResource(icon),
                                contentDescription = null,
                                modifier = Modifier.padding(end = MaterialTheme.dimens.medium),
                                tint = Color.Unspecified
                            )
                        }
                        if (title != null) {
                            header4(text = title)
                        }
                    }
                }
                if (message != null) {
                    htmlTextView(Modifier.padding(top = MaterialTheme.dimens.medium)) {
                        it.setHtmlText(message)
                    }
                }
                // heightIn keeps the row at least the medium dimension tall, so bottom spacing
                // stays even when no buttons are passed.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .heightIn(min = MaterialTheme.dimens.medium),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (dismissAction != null) {
                        // onDismiss runs before dismissAction, so the host drops the dialog first
                        // and then handles the choice.
                        TextButton(text = dismissText
                            ?: stringResource(R.string.dismiss_negative), onClick = {
                            onDismiss()
                            dismissAction()
                        })
                    }
                    // The gap is added only when both buttons are shown, so a single button sits
                    // flush against the right edge.
                    if (dismissAction != null && proceedAction != null) {
                        Spacer(modifier = Modifier.width(MaterialTheme.dimens.medium))
                    }
                    if (proceedAction != null) {
                        TextButton(
                            fontWeight = FontWeight.Bold,
                            text = proceedText ?: stringResource(R.string.button_proceed),
                            onClick = {
                                onDismiss()
                                proceedAction()
                            })
                    }
                }
            }
        }
    }
}

/**
 * Error variant of SimpleDialog with a fixed info icon and no proceed button.
 */
@Composable
fun ErrorDialog(
    onDismiss: () -> Unit,
    title: String,
    text: String? = null,
) = SimpleDialog(
    onDismiss = onDismiss,
    title = title,
    message = text,
    icon = R.drawable.info_icn,
    // Shows a dismiss button that only closes the dialog
    dismissAction = {},
)

/**
 * Shows a full-width image, a title, optional centered HTML body text and a full-width main button
 * that is always present. Below it comes an optional row of dismiss and proceed text buttons built
 * the same way as in SimpleDialog. A non-null lockIssueAction adds a tappable support line.
 */
@Composable
fun ImageDialog(
    onDismiss: () -> Unit,
    title: String,
    @DrawableRes
    icon: Int,
    mainText: String,
    onMainClick: () -> Unit,
    bodyText: String? = null,
    dismissAction: (() -> Unit)? = null,
    dismissText: String? = null,
    proceedAction: (() -> Unit)? = null,
    proceedText: String? = null,
    lockIssueAction: (() -> Unit)? = null,
) {
    Dialog(
        onDismissRequest = onDismiss, properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        Surface(
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colors.surface,
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = MaterialTheme.dimens.large, vertical = MaterialTheme.dimens.medium),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // FillWidth scales the image to the column width and keeps its aspect ratio. The
                // two padding modifiers stack, adding the large top inset on top of imagePadding
                // on every side.
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = MaterialTheme.dimens.large)
                        .padding(MaterialTheme.dimens.imagePadding),
                    contentScale = ContentScale.FillWidth
                )
                header4(text = title)
                if (bodyText != null) {
                    htmlTextView(Modifier.padding(top = MaterialTheme.dimens.medium)) {
                        it.textAlignment = View.TEXT_ALIGNMENT_CENTER
                        it.setHtmlText(bodyText)
                    }
                }
                // This link does not call onDismiss, so the dialog stays open unless
                // lockIssueAction itself removes it. The throttled listener guards against rapid
                // repeat taps.
                if (lockIssueAction != null) {
                    htmlTextView(Modifier.padding(top = MaterialTheme.dimens.medium)) {
                        it.textAlignment = View.TEXT_ALIGNMENT_CENTER
                        it.setHtmlText(R.string.support_lock_issue.getStringOrEmpty())
                        it.setThrottledClickListener {
                            lockIssueAction()
                        }
                    }
                }

                Spacer(Modifier.height(MaterialTheme.dimens.large))

                // The main button closes the dialog first and then runs onMainClick, matching the
                // order used by the text buttons.
                FlatButton(
                    mainText, Modifier.fillMaxWidth()
                ) {
                    onDismiss()
                    onMainClick()
                }

                // Unlike the row in SimpleDialog, this row has no minimum height, so it takes no
                // space when neither optional action is given.
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (dismissAction != null) {
                        TextButton(text = dismissText
                            ?: stringResource(R.string.dismiss_negative), onClick = {
                            onDismiss()
                            dismissAction()
                        })
                    }
                    if (dismissAction != null && proceedAction != null) {
                        Spacer(modifier = Modifier.width(MaterialTheme.dimens.medium))
                    }
                    if (proceedAction != null) {
                        TextButton(
                            fontWeight = FontWeight.Bold,
                            text = proceedText ?: stringResource(R.string.button_proceed),
                            onClick = {
                                onDismiss()
                                proceedAction()
                            })
                    }
                }
            }
        }
    }
}

/**
 * Blocking progress dialog with no dismiss callback. The caller removes it from composition when
 * the work ends.
 */
@Composable
fun LoadingDialog(
    title: String,
    message: String?,
) {
    // Wraps itself in DonkeyTheme, unlike the other dialogs here, which read whatever Material
    // theme surrounds them. It also uses Material3 components and tokens instead of the Material
    // ones.
    DonkeyTheme {
        Dialog(
            // The user cannot dismiss the loading dialog
            onDismissRequest = {
            },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            Material3Surface(
                shape = Material3Theme.shapes.medium,
                color = Material3Theme.colorScheme.surface
            ) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(Material3Theme.dimens.large),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // No progress value is passed, so the indicator spins indefinitely.
                    CircularProgressIndicator(
                        color = Material3Theme.colorScheme.primary,
                        trackColor = Material3Theme.colorScheme.surfaceVariant,
                        strokeCap = StrokeCap.Round
                    )
                    Spacer(Modifier.height(Material3Theme.dimens.large))
                    Text(text = title, style = Material3Theme.typography.titleMedium)
                    // The spacer sits inside the null check so that a title-only dialog has no
                    // trailing gap.
                    if (message != null) {
                        Spacer(Modifier.height(Material3Theme.dimens.medium))
                        Text(text = message, style = Material3Theme.typography.bodyMedium)
                    }
                }
            }
        }
    }
}

/**
 * Uses Material's AlertDialog with a dismiss button that is always shown and an optional proceed
 * button. Unlike the other dialogs, the proceed button needs both proceedText and proceedAction to
 * be non-null because there is no default label. Its click does not call onDismissClick, so the
 * caller decides whether the dialog closes.
 */
@Composable
fun MessageDialog(
    message: String?,
    onDismissClick: () -> Unit,
    dismissText: String? = null,
    proceedAction: (() -> Unit)? = null,
    proceedText: String? = null
) {
    AlertDialog(
        onDismissRequest = onDismissClick,
        buttons = {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = MaterialTheme.dimens.large)
                    .padding(bottom = MaterialTheme.dimens.medium),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The dismiss button takes onDismissClick directly as its handler, with nothing
                // extra run after it.
                TextButton(
                    text = dismissText ?: stringResource(R.string.dismiss_negative),
                    // The dismiss button is only emphasized when it is the sole action
                    fontWeight = if (proceedAction != null) FontWeight.Light else FontWeight.Bold,
                    onClick = onDismissClick
                )
                // With proceedAction set but proceedText null, no proceed button is drawn, yet the
                // dismiss button is still rendered Light as if one were there.
                if (proceedText != null && proceedAction != null) {
                    TextButton(
                        text = proceedText,
                        fontWeight = FontWeight.Bold,
                        onClick = proceedAction
                    )
                }
            }
        },
        text = if (message != null) {
            {
                // When message is null the text slot is passed as null, so AlertDialog draws no
                // body area at all rather than an empty one.
                htmlTextView(style = R.style.DonkeyTheme_Label_Body) {
                    it.setHtmlText(message)
                }
            }
        } else null,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    )
}
