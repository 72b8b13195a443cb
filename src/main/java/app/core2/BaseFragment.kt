/*
 * Provides a base fragment that owns an optional view binding and starts activities, permission
 * dialogs and intent-sender requests through AndroidX result launchers, turning each result into a
 * callback. The launchers are created as property initializers, so they exist before the fragment
 * is created. A single canLaunch flag limits launches to one at a time. It is cleared after a
 * successful launch and set again when a result arrives, on start and on resume. Each permission
 * request stores its callback before launching, and the result reaches that callback. Navigation
 * calls that this class does not handle itself are forwarded to the host activity when it
 * implements ActivityContext.
 */
package app.core2

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import app.extras.Extras
import app.view.ext.IntentUtils
import bike.donkey.core.R
import checks.noOpFunction1
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import java.lang.ref.WeakReference
import kotlin.reflect.KClass
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat

/**
 * A fragment that routes activity results and permission requests to callbacks,
 * allowing one launch at a time until a result arrives or the fragment starts or resumes again.
 */
abstract class BaseFragment<B : ViewBinding> : Fragment(), ActivityContext {
    /**
     * Set by setBinding and cleared in onDestroyView; while it is null, withBinding and updateUi
     * do nothing.
     */
    private var binding: B? = null
    /**
     * Held weakly so the fragment does not keep the activity alive. This class only stores and
     * returns it.
     */
    private var activityRef: WeakReference<AppCompatActivity>? = null
    /**
     * While false, launchIntent ignores calls completely and does not replace the stored
     * callbacks, so a second launch made while waiting for a result is dropped.
     */
    private var canLaunch = true
    /**
     * Holds the result and intent callbacks for the launch that is currently waiting for a result.
     */
    private val resultCallbacks = ActivityResultCallbacks()
    private var showErrors = true
    private var retainOnBack = true

    /**
     * Goes through the open onActivityResultReceived so subclasses can react to every launcher
     * result.
     */
    private fun handleActivityResult(result: ActivityResult) {
        onActivityResultReceived(result)
    }

    /**
     * The listener is installed only if a binding exists when this is called. On each insets pass
     * it sets the optional view's height to the system-bar top inset and reports that inset.
     */
    protected fun adjustTopInsetFor(
        view: View? = null,
        onTopInset: (Int) -> Unit = noOpFunction1
    ) {
        withBinding { updateUi ->
            ViewCompat.setOnApplyWindowInsetsListener(updateUi.root) { _, insets ->
                val topInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
                // For example, a 63 px status bar makes the view 63 px tall.
                view?.layoutParams?.height = topInset
                onTopInset(topInset)
                // The insets are returned unconsumed, so child views still receive them.
                insets
            }
        }
    }

    /**
     * Launching is re-enabled before the callbacks run, so a callback can start the next launch
     * straight away.
     */
    open fun onActivityResultReceived(result: ActivityResult) {
        canLaunch = true
        resultCallbacks.notifyResult(result.resultCode, result.data, IntentUtils.extrasOf(result.data))
    }

    /**
     * Registered while the fragment is being constructed, because AndroidX only accepts
     * registrations made before the fragment is created.
     */
    private val intentLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::handleActivityResult
    )

    private fun onPermissionResult(granted: Boolean) {
        permissionHandler.notifyGranted(granted)
    }


    /**
     * Declared before permissionLauncher, so it is initialized first. Every permission request
     * shares it.
     */
    private val permissionHandler = GrantCallback()
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ::onPermissionResult
    )

    /**
     * Permission requests do not check or change canLaunch.
     */
    private fun requestPermission(permission: String, onPermission: (Boolean) -> Unit) {
        permissionHandler.setCallback(onPermission)
        permissionLauncher.launch(permission)
    }


    /**
     * Asks for this permission on every SDK level, with no version check.
     */
    open fun requestWriteStorage(onPermission: (Boolean) -> Unit) =
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, onPermission)


    /**
     * Called from onCreateView before the view is created.
     */
    abstract fun onInitialize(savedInstanceState: Bundle?)

    /**
     * Subclasses call this through injectWith from onInitialize.
     */
    fun setBinding(binding: B?) {
        this.binding = binding
    }

    fun setShowErrors(value: Boolean) {
        showErrors = value
    }

    fun setRetainOnBack(value: Boolean) {
        retainOnBack = value
    }

    fun getBinding() = binding

    protected fun withBinding(block: (B) -> Unit) {
        binding?.let {
            block(it)
        }
    }

    // Runs on the main thread, and only while the view exists.
    protected fun updateUi(block: B.() -> Unit) {
        activity?.runOnUiThread { binding?.block() }
    }


    /**
     * Locks on the fragment instance. A null onResult or onIntent is not stored here. canLaunch
     * becomes false only if launch returns without throwing.
     */
    @Synchronized
    open fun Intent.launchIntent(
        onResult: ((Int, Extras) -> Unit)?,
        onIntent: ((Int, Intent?) -> Unit)?,
        withOptions: androidx.core.app.ActivityOptionsCompat?
    ) {
        if (canLaunch) {
            onResult?.let {
                resultCallbacks.setResultCallback(it)
            }
            onIntent?.let {
                resultCallbacks.setIntentCallback(it)
            }
            try {
                intentLauncher.launch(this, withOptions)
                canLaunch = false
            } catch (e: Throwable) {
                // Any other throwable is reported to the callbacks as a cancelled result. A missing
                // activity only shows a short toast.
                if(e is ActivityNotFoundException) {
                    // In this branch no callback runs and canLaunch stays true.
                    Toast.makeText(requireContext(), R.string.activity_not_found, Toast.LENGTH_SHORT).show()
                } else {
                    // The callbacks receive RESULT_CANCELED with no data, as if the user had
                    // backed out.
                    resultCallbacks.notifyResult(Activity.RESULT_CANCELED, null, IntentUtils.extrasOf(null))
                }
            }
        }
    }

    /**
     * BLUETOOTH_CONNECT is a runtime permission only from Android 12 (S). On older versions the
     * callback gets true without a dialog.
     */
    override fun requestBluetoothConnect(onPermission: (Boolean) -> Unit) {
        if(SDK_INT >= VERSION_CODES.S) {
            requestPermission(Manifest.permission.BLUETOOTH_CONNECT, onPermission)
        } else {
            onPermission(true)
        }
    }

    override fun setHostRef(activityRef: WeakReference<AppCompatActivity>?) {
        this.activityRef = activityRef
    }

    /**
     * Called as Unit.finishActivity(). It does nothing when the fragment is detached.
     */
    @Synchronized
    override fun Unit.finishActivity() {
        activity?.finish()
    }

    override fun getHostRef(): WeakReference<AppCompatActivity>? = activityRef

    /**
     * Null while the fragment is not attached to an activity.
     */
    open fun hostContext(): Context? = activity

    /**
     * The transaction fills in the intent before it is returned. Nothing is started here.
     */
    @Synchronized
    open fun <T : BaseActivity<*>> newIntentFor(
        destination: KClass<T>,
        transaction: (Intent) -> Unit
    ): Intent {
        val intent = Intent(activity, destination.java)
        transaction(intent)
        return intent
    }

    override fun requestLocationPermission(onPermission: (Boolean) -> Unit) {
        requestPermission(
            Manifest.permission.ACCESS_FINE_LOCATION,
            onPermission = onPermission
        )
    }


    /**
     * From Android O a foreground-service start is used, and the service must then call
     * startForeground within the platform time limit.
     */
    @Synchronized
    override fun Intent.startServiceCompat() {
        if (SDK_INT >= VERSION_CODES.O) {
            activity?.startForegroundService(this)
        } else {
            activity?.startService(this)
        }
    }

    @Synchronized
    override fun Unit.overrideTransition(
        enterAnimation: Int,
        exitAnimation: Int
    ) {
        activity?.overridePendingTransition(enterAnimation, exitAnimation)
    }

    /**
     * Android 13 (TIRAMISU) and later show the POST_NOTIFICATIONS dialog. Earlier versions report
     * the current app notification setting instead.
     */
    override fun requestNotificationPermission(onPermission: (Boolean) -> Unit) {
        if (SDK_INT >= VERSION_CODES.TIRAMISU) {
            requestPermission(Manifest.permission.POST_NOTIFICATIONS, onPermission)
        } else {
            onPermission(NotificationManagerCompat.from(requireContext()).areNotificationsEnabled())
        }
    }

    override fun requestBluetoothScanPermission(onPermission: (Boolean) -> Unit) {
        if(SDK_INT >= VERSION_CODES.S) {
            requestPermission(Manifest.permission.BLUETOOTH_SCAN, onPermission)
        } else {
            onPermission(true)
        }
    }

    /**
     * Receives intent-sender results and reports them as resolved or not.
     */
    private val settingsHandler = ResolutionCallback()
    private val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) {
        onSettingsResult(it)
    }

    /**
     * Only RESULT_OK (-1) counts as resolved. RESULT_CANCELED (0) or any other code reports false.
     */
    private fun onSettingsResult(result: ActivityResult) {
        settingsHandler.notifyResolved(
            isResolved = result.resultCode == Activity.RESULT_OK
        )
    }

    @Synchronized
    open fun <T : Service> createServiceIntent(destination: KClass<T>): Intent = Intent(activity, destination.java)

    /**
     * Only the activity and permission launchers are unregistered here, before the superclass
     * tears down.
     */
    override fun onDestroy() {
        intentLauncher.unregister()
        permissionLauncher.unregister()
        super.onDestroy()
    }

    /**
     * The binding is cleared before the superclass call, so updateUi blocks that run later are
     * skipped.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Together with onStart, this makes sure a launch whose result never arrived blocks new
     * launches only until the fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        canLaunch = true
    }

    override fun onStart() {
        super.onStart()
        canLaunch = true
    }

    /**
     * Returns an empty Intent when detached, so callers never receive null.
     */
    @Synchronized
    override fun getCurrentIntent(): Intent = activity?.intent ?: Intent()

    @Synchronized
    open fun Intent.setResultCode(resultCode: Int) {
        activity?.setResult(resultCode, this)
    }

    fun getShowErrors(): Boolean = showErrors

    // The rest of the navigation contract: this fragment's own launchers and intents, or the host
    // activity, which implements the same contract.
    private val host: ActivityContext? get() = activity as? ActivityContext

    /**
     * Same as setHostRef.
     */
    override fun setActivity(activity: WeakReference<AppCompatActivity>) = setHostRef(activity)

    override fun reset() {
        host?.reset()
    }

    override fun popToRoot() {
        host?.popToRoot()
    }

    override fun hideKeyboard() {
        host?.hideKeyboard()
    }

    override fun showKeyboard() {
        host?.showKeyboard()
    }

    /**
     * This and the next two methods fall back to an empty Intent when the host is not an
     * ActivityContext.
     */
    override fun createNavigationIntent(): Intent = host?.createNavigationIntent() ?: Intent()

    override fun createFallbackIntent(): Intent = host?.createFallbackIntent() ?: Intent()

    override fun newIntent(): Intent = host?.newIntent() ?: Intent()

    override fun <T : BaseActivity<*>> intentTo(destination: KClass<T>, transaction: Intent.() -> Unit): Intent =
        newIntentFor(destination, transaction)

    /**
     * Uses the fragment's own startActivity, so there is no canLaunch check and no callbacks.
     */
    override fun Intent.startIntent() = startActivity(this)

    /**
     * resultCode is passed as the request code. The result goes to the deprecated onActivityResult
     * path, not to the registered callbacks.
     */
    @Suppress("DEPRECATION")
    override fun Intent.startForResult(resultCode: Int) = startActivityForResult(this, resultCode)

    override fun <T : Service> serviceIntent(destination: KClass<T>): Intent = createServiceIntent(destination)

    /**
     * This is the public entry point for a gated launch with callbacks.
     */
    override fun Intent.startActivityWithCallbacks(
        onResult: ((Int, Extras) -> Unit)?,
        onIntent: ((Int, Intent?) -> Unit)?,
        withOptions: androidx.core.app.ActivityOptionsCompat?
    ) = launchIntent(onResult, onIntent, withOptions)

    /**
     * Behaves the same as finishActivity.
     */
    override fun Unit.finishTransaction() {
        activity?.finish()
    }

    fun getRetainOnBack() = retainOnBack
}
