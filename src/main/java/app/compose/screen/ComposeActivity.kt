/*
 * Hosts a Compose navigation stack of Screen destinations inside one activity. The ScreenViewModel
 * is built from the "screen" extra of the launching intent, and each later intent that carries a
 * screen pushes it onto the same controller. onCreate provides back handling and activity results
 * to the composition, and then Content draws the back stack. Content closes the activity,
 * returning any ScreenResult code, once the stack is empty. Legacy onActivityResult callbacks
 * reach composables through a replaying shared flow.
 */
package app.compose.screen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import app.compose.ui.ScreenContainer
import app.compose.ui.ScreenHost
import app.core2.BaseActivity
import app.core2.Navigator
import app.dialogs.showConfirmSimpleDialogRes
import bike.donkey.core.R
import bike.donkey.core.android.compose.activity.Screen
import bike.donkey.core.android.compose.activity.ScreenResult
import bike.donkey.core.android.compose.activity.ScreenViewModel
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.ScopingAnimatedNavHost
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import events.Event
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.Job
import navigation.ViewNavigation
import androidx.viewbinding.ViewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

abstract class ComposeActivity(
    applicationId: String
) : BaseActivity<ViewBinding>(), ViewNavigation {

    /**
     * Set from the "is_popup" extra in onCreate; it picks the closing animation when the back
     * stack becomes empty.
     */
    private var isPopup = false

    /**
     * Koin creates this lazily with the screen parsed from the launching intent; the parameter is
     * only used when the view model is first created.
     */
    private val navHolder: ScreenViewModel by viewModel {
        parametersOf(parseScreen(intent))
    }
    private val marketUri = Uri.parse("market://details?id=$applicationId")
    /**
     * With replay = 1 the latest result is kept, so a composable that starts collecting after
     * onActivityResult still receives it.
     */
    private val resultFlow = MutableSharedFlow<ActivityResult>(replay = 1)
    private val backPressedDispatcher: OnBackPressedDispatcher = onBackPressedDispatcher

    // Hands the activity's back dispatcher and lifecycle to the composition
    private val backPressedOwner = object : OnBackPressedDispatcherOwner {
        override val onBackPressedDispatcher: OnBackPressedDispatcher = backPressedDispatcher

        override val lifecycle: Lifecycle
            get() = this@ComposeActivity.lifecycle
    }

    /**
     * Final and empty, so subclasses cannot hook in here; setup happens in onCreate instead.
     */
    final override fun onInitialize(savedInstanceState: Bundle?) {}

    /**
     * Both buttons finish the activity; only the primary one first opens the store listing.
     */
    fun showUpgradeDialog() {
        showConfirmSimpleDialogRes(
            message = bike.donkey.core.R.string.critical_upgrade_available,
            primaryButton = bike.donkey.core.R.string.button_upgrade_now,
            primaryAction = {
                openMarketForUpgrade()
                finish()
            },
            secondaryButton = bike.donkey.core.R.string.button_close_app,
            secondaryAction = { finish() }
        )
    }

    /**
     * The last backstack entry is the visible screen; this returns null when the stack is empty.
     */
    protected fun getCurrentScreen(): Screen? {
        return navHolder.navController.backstack.entries.lastOrNull()?.let {
            it.destination
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The request code is kept next to the response so collectors can pick out the results
        // meant for them.
        resultFlow.tryEmit(
            ActivityResult(
                requestCode,
                Event(
                    ActivityResult.Response(
                        resultCode,
                        data
                    )
                )
            )
        )
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Draw the content behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Read before setContent so that Content can choose the closing animation from it.
        isPopup = intent.getBooleanExtra("is_popup", false)
        setContent {
            CompositionLocalProvider(
                LocalOnBackPressedDispatcherOwner provides backPressedOwner,
                LocalActivityResultProvider provides resultFlow,
            ) {
                ScreenHost {
                    ScreenContainer {
                        Content()
                    }
                }
            }
        }
        // Links the view model back to this activity for navigation calls; onDestroy undoes the
        // link.
        navHolder.setViewNavigation(this)
    }

    @Composable
    fun Content() {
        CompositionLocalProvider(LocalNavHolder provides navHolder) {
            val navController: NavController<Screen> = navHolder.navController
            // This value is the key of the LaunchedEffect below, so the effect runs again each
            // time it changes.
            val isEmpty = navController.backstack.entries.isEmpty()

            // Each back press pops one screen; popping the last one empties the stack and triggers
            // the close below.
            BackHandler(
                onBack = { navController.pop() }
            )

            LaunchedEffect(isEmpty) {
                // Close this activity once the backstack is empty
                if (isEmpty) {
                    (navHolder.result as? ScreenResult)?.let {
                        setResult(it.resultCode)
                        // Reset to None so the same result code is not set a second time.
                        navHolder.result = ScreenResult.None
                    }
                    // A popup closes with hold plus slide out to the bottom; any other activity
                    // slides in from the left and out to the right.
                    finish().let { finished ->
                        if (isPopup) {
                            finished.overrideTransition(R.anim.hold, R.anim.slide_out_to_bottom)
                        } else {
                            finished.overrideTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
                        }
                    }
                }
            }

            // The view-model scopes of each destination come from its own scopes(); the empty
            // placeholder draws nothing while the activity closes.
            ScopingAnimatedNavHost(
                controller = navController,
                scopeSpec = Screen::scopes,
                transitionSpec = ScreenTransitionSpec,
                emptyBackstackPlaceholder = {},
                contentSelector = { screen -> screen.Content() }
            )
        }
    }

    override fun onDestroy() {
        // Cleared before super so the view model no longer holds this activity after it is
        // destroyed.
        navHolder.clearViewNavigation()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        intent?.let {
            val screen = parseScreen(intent)
            // An intent without a "screen" extra leaves the back stack unchanged.
            if (null != screen) {
                navHolder.navController.navigate(screen)
            }
        }
        super.onNewIntent(intent)
        // Stores the new intent so that later reads of intent return it.
        setIntent(intent)
    }

    abstract fun navigator(): Job

    private fun parseScreen(intent: Intent): Screen? {
        @Suppress("DEPRECATION")
        return (intent.getParcelableExtra("screen"))
    }

    private fun openMarketForUpgrade() {
        Intent(Intent.ACTION_VIEW).also { intent ->
            intent.data = marketUri
            intent.startActivityWithCallbacks()
        }
    }

    companion object
}
