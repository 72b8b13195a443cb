/*
 * Defines a screen-host contract that joins navigation and confirmation dialogs with access to the
 * hosting activity, and gives default bodies for building intents and running fragment
 * transactions. Navigation through to() optionally empties the back stack, creates the destination
 * fragment by reflection and passes it with a fresh transaction to a caller lambda, which can use
 * replaceFragment or addFragment before the commit. The default back and close bodies do nothing.
 */
package app.core2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import app.extras.Extras
import app.view.ext.IntentUtils
import app.view.ext.bundleOf
import bike.donkey.core.R
import checks.takeIfNotEmpty
import dialog.ConfirmationDialog
import java.lang.ref.WeakReference
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance
import androidx.appcompat.app.AppCompatActivity

/**
 * Members with bodies give behavior every implementer inherits; the others must be supplied by the
 * implementer.
 */
interface ActivityContext : Navigator, ConfirmationDialog {
    fun getActivity(): FragmentActivity?
    fun getContext(): Context?
    fun setActivity(activity: WeakReference<AppCompatActivity>)
    fun reset()

    /** Navigate back to previous screen. */
    fun back(
        resultCode: Int = 0,
        extras: Extras? = null,
        enterAnim: Int = R.anim.slide_in_from_left,
        exitAnim: Int = R.anim.slide_out_to_right
    ) {
    }

    fun popToRoot()

    fun getCurrentIntent(): Intent
    fun setHostRef(hostRef: WeakReference<AppCompatActivity>?)
    fun getHostRef(): WeakReference<AppCompatActivity>?
    fun Intent.startServiceCompat()
    fun hideKeyboard()
    fun showKeyboard()
    fun Unit.finishActivity()
    fun requestBluetoothConnect(onPermission: (Boolean) -> Unit)
    fun requestBluetoothScanPermission(onPermission: (Boolean) -> Unit)
    fun requestNotificationPermission(onPermission: (Boolean) -> Unit)
    fun requestLocationPermission(onPermission: (Boolean) -> Unit)

    /** Pops the back stack if it can, else finishes with the result. */
    fun popOrFinish(
        resultCode: Int = 0,
        extras: Extras? = null,
        enterAnim: Int = R.anim.slide_in_from_left,
        exitAnim: Int = R.anim.slide_out_to_right
    )

    fun finishWithResult(
        resultCode: Int = 0,
        extras: Extras? = null,
        enterAnim: Int = R.anim.slide_in_from_left,
        exitAnim: Int = R.anim.slide_out_to_right
    )

    /** Close this screen. */
    fun close(
        resultCode: Int = 0,
        extras: Extras? = null,
        enterAnim: Int = R.anim.slide_in_from_left,
        exitAnim: Int = R.anim.slide_out_to_right
    ) {
    }

    /**
     * The result goes to setCustomAnimations. startM and topM are never null, so the list is never
     * empty. Example: (1, 2, null, 4) gives (1, 2, 0, 4).
     */
    override fun FragmentTransaction.setTransition(
        startM: Int,
        topM: Int,
        endM: Int?,
        bottomM: Int?
    ) {
        // Null values become 0, so each value keeps its place
        arrayOf(startM, topM, endM ?: 0, bottomM ?: 0).filterNotNull().takeIfNotEmpty()?.let {
            // The list always holds four entries, so no getOrElse fallback is taken; the order
            // maps to enter, exit, popEnter and popExit.
            setCustomAnimations(
                it.getOrElse(0) { 0 },
                it.getOrElse(1) { 0 },
                it.getOrElse(2) { 0 },
                it.getOrElse(3) { 0 }
            )
        }
    }

    /** Creates a dialing intent */
    override fun dialIntent(number: String): Intent {
        // ACTION_DIAL only opens the dialer prefilled with the number, so it needs no call
        // permission.
        return Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:$number"))
    }

    fun createSmsIntent(): Intent {
        // ACTION_SENDTO with the smsto scheme limits handlers to messaging apps and sets no
        // recipient.
        return Intent(Intent.ACTION_SENDTO).setData(Uri.parse("smsto:"))
    }

    /** Creates an email intent */
    fun createEmailIntent(): Intent {
        // The mailto scheme limits ACTION_SENDTO handlers to email apps; no recipient is set.
        return Intent(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:"))
    }

    /** Put a standard pair into Intent extras. */
    override fun Intent.withExtra(extra: Pair<String, Any?>): Intent {
        val (key, value) = extra
        // A null value is skipped, so that key is left out of the intent; putAnyExtra chooses how
        // each non-null value is stored.
        value?.let { IntentUtils.putAnyExtra(this, key, it) }
        return this
    }

    /** Apply many extras at once. Returns the same instance. */
    fun Intent.putExtras(extras: Extras?): Intent {
        // Null extras leave the intent unchanged, and each pair goes through withExtra, so null
        // values are dropped here too.
        extras?.forEach { pair -> withExtra(pair) }
        return this
    }

    /** Put arguments onto a Fragment using existing bundleOf utility. */
    override fun BaseFragment<*>.putExtras(vararg extras: Pair<String, Any?>) {
        // Assigning replaces any earlier arguments bundle instead of merging with it.
        arguments = extras.bundleOf()
    }

    /** Mutate intent to set an action. */
    fun Intent.withAction(action: String): Intent = apply { setAction(action) }

    override fun <T : BaseFragment<*>> to(
        destination: KClass<T>,
        fromParent: Boolean,
        clearBackStack: Boolean,
        transaction: FragmentTransaction.(T) -> Unit
    ) {
        findFragmentManager(fromParent)?.apply {
            // popBackStack is asynchronous, so these pops are queued ahead of the commit below;
            // three entries queue three pops, and the stack is empty before the new transaction
            // applies.
            if (clearBackStack) repeat(backStackEntryCount) { popBackStack() }
            beginTransaction().apply {
                setReorderingAllowed(true)
                // createInstance needs a constructor with no parameters or only optional ones and
                // throws otherwise; the lambda decides how the new fragment is placed.
                transaction(this, destination.createInstance())
                // commit is asynchronous and throws if the host has already saved its state.
                commit()
            }
        }
    }

    override fun <T : BaseFragment<*>> FragmentTransaction.replaceFragment(instance: T, containerId: Int, addToBackStack: Boolean) {
        replace(containerId, instance)
        // replace has just set the fragment id to containerId, so the entry is named after the
        // container, e.g. container 2131 gives "2131", and entries in one container share that
        // name.
        if (addToBackStack) this.addToBackStack(instance.id.toString())
    }

    override fun <T : BaseFragment<*>> FragmentTransaction.addFragment(
        instance: T, containerId: Int, addToBackStack: Boolean
    ) {
        add(containerId, instance)
        // Named as in replaceFragment; unlike replace, add keeps the fragments already in the
        // container.
        if (addToBackStack) this.addToBackStack(instance.id.toString())
    }
}
