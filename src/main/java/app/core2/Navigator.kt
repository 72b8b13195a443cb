package app.core2

import android.app.Service
import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentTransaction
import app.extras.Extras
import bike.donkey.core.R
import kotlin.reflect.KClass

/**
 * The main interface for routing and composing Intents or performing Transactions
 */
@Suppress("UNUSED")
interface Navigator {

    /**
     * Implemented by navigation components, so the extension functions below work from either one.
     */
    fun createNavigationIntent(): Intent

    fun createFallbackIntent(): Intent

    /**
     * Add a data for the Intent
     */
    fun Intent.withExtra(extra: Pair<String, *>): Intent

    fun newIntent(): Intent

    fun dialIntent(number: String): Intent

    /**
     * Composes Intents to the given activity
     */
    fun <T : BaseActivity<*>> intentTo(
        destination: KClass<T>,
        transaction: Intent.() -> Unit = {}
    ): Intent

    fun Intent.startIntent()

    /**
     * The code is given back with the outcome.
     */
    fun Intent.startForResult(resultCode: Int)

    /**
     * Composes Intents handling ONLY services
     */
    fun <T : Service> serviceIntent(destination: KClass<T>): Intent


    /**
     * Adds some intent and callbacks to handle the outcome of an Activity request
     */
    fun Intent.startActivityWithCallbacks(
        onResult: ((Int, Extras) -> Unit)? = null,
        onIntent: ((Int, Intent?) -> Unit)? = null,
        withOptions: ActivityOptionsCompat? = null
    )


    /**
     * By default the fragment goes into the main container and onto the back stack.
     */
    fun <T : BaseFragment<*>> FragmentTransaction.replaceFragment(
        instance: T,
        containerId: Int = R.id.fragmentContainer,
        addToBackStack: Boolean = true
    )

    fun <T : BaseFragment<*>> FragmentTransaction.addFragment(
        instance: T,
        containerId: Int = R.id.fragmentContainer,
        addToBackStack: Boolean = true
    )

    /**
     * nested uses the fragment's child manager instead of the activity's; see findFragmentManager.
     */
    fun <T : BaseFragment<*>> to(
        destination: KClass<T>,
        nested: Boolean = false,
        clearBackstack: Boolean = false,
        transaction: FragmentTransaction.(T) -> Unit
    )

    fun FragmentTransaction.setTransition(
        enterAnim: Int,
        exitAnim: Int,
        popEnterAnim: Int?,
        popExitAnim: Int?
    )

    fun BaseFragment<*>.putExtras(vararg extras: Pair<String, *>)

    /**
     * Applies new Animation pending the transition to another Activity
     */
    fun Unit.overrideTransition(enterAnimation: Int, exitAnimation: Int)

    fun Unit.finishTransaction()
}
