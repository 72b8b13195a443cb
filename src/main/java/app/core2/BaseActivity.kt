package app.core2

import app.extras.Extras
import app.view.ext.ColorResolver
import app.view.ext.DimenUtils
import app.view.ext.InflaterUtils
import app.view.ext.IntentUtils
import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.app.Service
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import bike.donkey.core.R
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import androidx.viewbinding.ViewBinding
import androidx.activity.result.contract.ActivityResultContracts
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * [AppCompatActivity] that encapsulates core functionality for an activity.
 */
abstract class BaseActivity<B: ViewBinding> : AppCompatActivity(), ActivityContext {

    companion object {
        private const val TAG = "ContentValues"
    }

    /**
     * View binding for the activity.
     */
    protected var binding: B? = null
    private var hostRef: WeakReference<AppCompatActivity>? = null

    private var canLaunch: Boolean = true
    var topInsetEnabled = true
    var allowTransitions = true

    /**
     * Callback used for activity results.
     */
    private val resultCallbacks = ActivityResultCallbacks()

    /**
     * The launcher used to launch activities.
     */
    private val intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        onIntentResult(result)
    }

    /**
     * Callback used for permission requests.
     */
    private val permissionCallbacks = GrantCallback()
    /**
     * The launcher used to launch permission requests.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        onPermissionResult(it)
    }

    /**
     * Callback used for resolution requests.
     */
    private val settingsCallbacks = ResolutionCallback()

    /**
     * The launcher used to launch resolution requests.
     */
    private val resolutionLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result: ActivityResult ->
        onSettingsResult(result)
    }

    @Synchronized
    override fun getCurrentIntent(): Intent = intent

    override fun setHostRef(hostRef: WeakReference<AppCompatActivity>?) {
        this.hostRef = hostRef
    }

    override fun getHostRef(): WeakReference<AppCompatActivity>? = hostRef

    open fun asContext(): Context = this

    @Synchronized
    override fun Intent.startServiceCompat() {
        // From Android O a service started this way must call startForeground shortly after, or
        // the system stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(this)
        } else {
            startService(this)
        }
    }

    /**
     * Called when the activity is first created.
     *
     * Adds the specified [OnBackPressedCallback] and calls [onInitialize] to allow for further customization during
     * initialization.
     *
     * @param savedInstanceState A [Bundle] containing the activity's previously frozen state, if there was one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses take the same path as the home button, popping before finishing.
        onBackPressedDispatcher.addCallback(this, createBackCallback {
            popOrFinish()
        })
        onInitialize(savedInstanceState)
    }

    /**
     * Called when the activity being destroyed.
     *
     * Unregisters [intentLauncher], [permissionLauncher], and nulls out [binding].
     */
    override fun onDestroy() {
        intentLauncher.unregister()
        permissionLauncher.unregister()
        // Cleared so the activity no longer keeps the views after it is destroyed.
        binding = null
        super.onDestroy()
    }

    /**
     * Callback that handles what happens when an item is selected.
     *
     * When the home button is selected, [popOrFinish] is called. All other cases fall back to the default
     * behavior.
     *
     * @param item The [MenuItem] that was selected.
     *
     * @return `true` if the menu item was handled, `false` otherwise.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                popOrFinish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called when the activity is starting.
     */
    override fun onStart() {
        super.onStart()
        // Allows launching again when the activity becomes visible after an earlier launch.
        canLaunch = true
    }

    /**
     * Called when the activity is resuming and becomes focused.
     */
    override fun onResume() {
        super.onResume()
        canLaunch = true
    }

    @Synchronized
    override fun Intent.startActivityWithCallbacks(
        onResult: ((Int, Extras) -> Unit)?,
        onIntent: ((Int, Intent?) -> Unit)?,
        withOptions: ActivityOptionsCompat?
    ) {
        // A launch is accepted only while canLaunch is true, so a second tap before the first
        // screen opens is dropped until onStart, onResume or a result sets it back.
        if (canLaunch) {
            // A null callback leaves the previously set one in place rather than clearing it.
            onResult?.let(resultCallbacks::setResultCallback)
            onIntent?.let(resultCallbacks::setIntentCallback)
            runCatching {
                // With no callbacks the activity is started directly, since no result is needed;
                // otherwise it goes through intentLauncher so onResult can deliver it.
                when (onResult == null && onIntent == null) {
                    true -> ContextCompat.startActivity(this@BaseActivity,
                        this,
                        withOptions?.toBundle())
                    else -> intentLauncher.launch(this, withOptions)
                }
                // Reached only if starting did not throw, so a failed launch leaves canLaunch true
                // and the user can try again.
                canLaunch = false
            }.onFailure { throwable: Throwable ->
                if (throwable is ActivityNotFoundException) {
                    Toast.makeText(this@BaseActivity,
                        bike.donkey.core.R.string.activity_not_found,
                        Toast.LENGTH_SHORT).show()
                } else {
                    Log.e(TAG, "Unable to start activity.", throwable)
                    resultCallbacks.notifyResult(Activity.RESULT_CANCELED, null, IntentUtils.getExtras(null))
                }
            }
        }
    }

    override fun hideKeyboard() {
        InflaterUtils.getInputMethodManager(this)?.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    override fun showKeyboard() {
        InflaterUtils.getInputMethodManager(this)?.showSoftInput(currentFocus, 0)
    }

    /**
     * Returns an observable of boolean values that indicate the keyboard visibility.
     *
     * This uses an [ViewTreeObserver.OnDrawListener] and a temporary [DefaultLifecycleObserver] to remove the listener
     * when the activity is destroyed.
     *
     * @return An observable that emits a true [Boolean] when the keyboard is visible and a false [Boolean] when the
     * keyboard is not visible.
     */
    fun observeKeyboardVisibility(): Observable<Boolean> {
        // Starts as false, so nothing is emitted until the keyboard is first seen as shown.
        val isKeyBoardVisible = Ref.BooleanRef()
        val subject: BehaviorSubject<Boolean> = BehaviorSubject.create()
        val displayMetrics = DisplayMetrics()
        // If no display is found the metrics stay at zero height, the hidden height comes out
        // negative and the keyboard never counts as shown.
        InflaterUtils.getDisplay(this)?.getRealMetrics(displayMetrics)
        val windowVisibleDisplayFrame = Rect()
        val layoutListener = ViewTreeObserver.OnDrawListener {
            checkKeyboardVisibility(windowVisibleDisplayFrame, displayMetrics,
                isKeyBoardVisible, subject)
        }
        val observer: ViewTreeObserver = window.decorView.viewTreeObserver
        val cleanup = DrawListenerCleanup(
            observer,
            layoutListener,
            this,
            subject
        )
        // The draw listener and the lifecycle cleanup are registered together so the listener is
        // removed when the activity is destroyed.
        observer.addOnDrawListener(layoutListener)

        lifecycle.addObserver(cleanup)

        return subject.doOnDispose {
            (observer.takeIf { it.isAlive } ?: window.decorView.viewTreeObserver).removeOnDrawListener(layoutListener)
            removeLifecycleObserver(cleanup)
        }.distinctUntilChanged().share()
    }

    @Synchronized
    override fun <T : BaseActivity<*>> intentTo(
        destination: KClass<T>,
        transaction: Intent.() -> Unit
    ): Intent {
        val intent = Intent(this, destination.java)
        transaction(intent)
        return intent
    }

    @Synchronized
    override fun <T : Service> serviceIntent(destination: KClass<T>): Intent {
        return Intent(this, destination.java)
    }

    override fun requestBluetoothConnect(onPermission: (Boolean) -> Unit) {
        // BLUETOOTH_CONNECT is a runtime permission only from Android S, so older versions report
        // it as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestPermission(Manifest.permission.BLUETOOTH_CONNECT, onPermission)
        } else {
            onPermission(true)
        }
    }

    override fun requestBluetoothScanPermission(onPermission: (Boolean) -> Unit) {
        // BLUETOOTH_SCAN is a runtime permission only from Android S, so older versions report it
        // as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestPermission(Manifest.permission.BLUETOOTH_SCAN, onPermission)
        } else {
            onPermission(true)
        }
    }

    /**
     * Requests permission to post notifications.
     *
     * @param onPermission Called with `true` if permission is granted and `false` otherwise.
     */
    override fun requestNotificationPermission(onPermission: (Boolean) -> Unit) {
        // Below Tiramisu there is no notification permission to request, so the answer comes from
        // NotificationManagerCompat instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermission(Manifest.permission.POST_NOTIFICATIONS, onPermission)
        } else {
            onPermission(NotificationManagerCompat.from(this).areNotificationsEnabled())
        }
    }

    /**
     * Requests permission to access fine location.
     *
     * @param onPermission Called with `true` if permission is granted and `false` otherwise.
     */
    override fun requestLocationPermission(onPermission: (Boolean) -> Unit) {
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, onPermission)
    }

    /**
     * Pops the back stack if possible, otherwise calls [finishWithResult] with the specified result code and extras.
     *
     * @param resultCode The result code to use.
     * @param extras An optional [Extras] to pass back to the previous screen.
     * @param enterAnim An optional [Int] that specifies the enter animation to use.
     * @param exitAnim An optional [Int] that specifies the exit animation to use.
     */
    override fun popOrFinish(resultCode: Int, extras: Extras?, enterAnim: Int, exitAnim: Int) {
        // Only a fragment manager whose p0() is above 1 is handled here; with none found, or p0()
        // at 1 or less, the activity finishes instead.
        val handled: Boolean = findFragmentManager()?.takeIf {
            it.backStackEntryCount > 1
        }?.let { fragmentManager: FragmentManager ->
            fragmentManager.popBackStack()
            true
        } ?: false
        when {
            !handled -> finishWithResult(resultCode, extras, enterAnim, exitAnim)
        }
    }

    /**
     * Sets the result on the current intent, finishes the activity and applies the given transition.
     */
    override fun finishWithResult(resultCode: Int, extras: Extras?, enterAnim: Int, exitAnim: Int) {
        // The result must be set before finish, or it is not delivered to the caller.
        getCurrentIntent().putExtras(extras).setResultCodeFrom(resultCode)
        Unit.finishActivity()
        // Called right after finish so the given animations replace the default close transition.
        Unit.overrideTransition(enterAnim, exitAnim)
    }

    /**
     * Adds a top inset listener for [view].
     *
     * @param view A target [View] to add the listener.
     */
    protected fun adjustTopInsetFor(view: View? = null, onTopInset: (Int) -> Unit = {}) {
        // Applied only if binding is already set, so this must be called after the binding is
        // assigned.
        withBinding(TopInsetListener(view, onTopInset))
    }

    fun setOnResult(onResult: (Int, Extras) -> Unit) = resultCallbacks.setResultCallback(onResult)

    open fun onResult(result: ActivityResult) {
        // A returned result frees the activity to launch again, even if onResume has not run yet.
        canLaunch = true
        resultCallbacks.notifyResult(
            result.resultCode,
            result.data,
            IntentUtils.getExtras(result.data)
        )
    }

    /**
     * Handles a permission result from [permissionLauncher].
     *
     * Calls [GrantCallback.notifyGranted] with the result.
     */
    private fun onPermissionResult(granted: Boolean) {
        permissionCallbacks.notifyGranted(granted)
    }

    /**
     * Handles an intent result from [intentLauncher].
     *
     * Calls [onResult] with the result.
     *
     * @param result The [ActivityResult] to handle.
     */
    private fun onIntentResult(result: ActivityResult) {
        onResult(result)
    }

    /**
     * Handles a settings result from [resolutionLauncher].
     *
     * Calls [ResolutionCallback.notifyResolved] with the result.
     */
    private fun onSettingsResult(result: ActivityResult) {
        // Only RESULT_OK counts as resolved; a cancelled or other result reports false.
        settingsCallbacks.notifyResolved(result.resultCode == RESULT_OK)
    }

    /**
     * Requests a specified [permission] and invokes [onPermission] with the result.
     *
     * This uses [permissionLauncher].
     *
     * @param permission The permission to request.
     * @param onPermission Callback invoked with `true` if the permission is granted and `false` otherwise.
     */
    private fun requestPermission(permission: String, onPermission: (Boolean) -> Unit) {
        // The callback is stored before the request starts so the launcher's result can reach it.
        permissionCallbacks.setCallback(onPermission)
        permissionLauncher.launch(permission)
    }

    fun handleResolutionError(
        error: Throwable,
        onResolution: (Boolean) -> Unit
    ) {
        // Anything that is not an ApiException has no status code and falls to the else branch,
        // reporting false.
        when((error as? ApiException)?.statusCode) {
            6 -> try {
                // The callback is stored first so the result from resolutionLauncher reaches it;
                // with no pending intent it is answered false at once.
                settingsCallbacks.setCallback(onResolution)
                (error as ApiException).status.resolution?.let { pendingIntent: PendingIntent ->
                    resolutionLauncher.launch(
                        IntentSenderRequest.Builder(pendingIntent).build()
                    )
                } ?: onResolution(false)
            } catch (sendEx: IntentSender.SendIntentException) {
                Log.i(TAG, "PendingIntent unable to execute request.")
                onResolution(false)
            }
            // This status cannot be fixed by a dialog here, so the caller is told it was not
            // resolved.
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                Log.e(TAG, "Location settings are inadequate, and cannot be fixed here. Fix in Settings.")
                onResolution(false)
            }
            else -> onResolution(false)
        }
    }

    /**
     * Checks if the keyboard is visible and notifies [notifier].
     *
     * This is called when [window]'s [ViewTreeObserver] draws. The keyboard counts as shown when the height hidden
     * from the visible display frame is at least the keyboard height dimension. When this differs from
     * [isKeyBoardVisible], the flag is updated and [notifier] emits the new state.
     *
     * @param rect The [Rect] to store the visible portion of the screen.
     * @param metrics The [DisplayMetrics] used to calculate the height offset.
     * @param isKeyBoardVisible The last known keyboard state.
     * @param notifier The observable used to share updates
     */
    private fun checkKeyboardVisibility(
        rect: Rect,
        metrics: DisplayMetrics,
        isKeyBoardVisible: Ref.BooleanRef,
        notifier: BehaviorSubject<Boolean>
    ) {
        window.decorView.getWindowVisibleDisplayFrame(rect)
        // Hidden height is the real display height minus the visible frame, e.g. 2400 - (1500 - 0)
        // = 900 pixels, which then counts as shown if keyboard_height is 900 or less.
        val keypadHeight = metrics.heightPixels - (rect.bottom - rect.top)
        (keypadHeight >= DimenUtils.getDimensionPixelSize(bike.donkey.core.R.dimen.keyboard_height)).let { isShown ->
            if (isKeyBoardVisible.element xor isShown) {
                isKeyBoardVisible.element = isShown
                notifier.onNext(isShown)
            }
        }
    }

    /**
     * Removes the specified [lifeCycleObserver] from this activity.
     *
     * @param lifeCycleObserver The [DrawListenerCleanup] to remove.
     */
    private fun removeLifecycleObserver(lifeCycleObserver: DrawListenerCleanup) {
        lifecycle.removeObserver(lifeCycleObserver)
    }

    /**
     * Runs the specified [block] if [binding] is not null.
     *
     * @param block The block to run when [binding] is not null.
     */
    protected fun withBinding(block: (B) -> Unit) {
        binding?.let(block)
    }

    // Runs on the main thread, and only while the binding exists.
    protected fun updateUi(block: B.() -> Unit) {
        runOnUiThread { binding?.block() }
    }

    /**
     * Sets the transparent system bars.
     *
     * It lets the window draw the system bar backgrounds, sets the navigation bar color to transparent, and if
     * [overrideStatusBarTheme] is passed as `true`, the status bar color is transparent.
     *
     * @param overrideStatusBarTheme Controls whether the status bar should be overridden.
     */
    protected fun setTransparentBars(overrideStatusBarTheme: Boolean = true) = with(window) {
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        navigationBarColor = ColorResolver.getColor(R.color.transparent)
        if (overrideStatusBarTheme) {
            statusBarColor = ColorResolver.getColor(R.color.transparent)
            statusBarColor = Color.TRANSPARENT
        }
    }

    @Synchronized
    override fun Unit.overrideTransition(enterAnimation: Int, exitAnimation: Int) {
        overridePendingTransition(enterAnimation, exitAnimation)
    }

    @Synchronized
    override fun Unit.finishActivity() {
        finish()
    }

    override fun Unit.finishTransaction() = finish()

    override fun getContext(): Context = this

    override fun getActivity(): FragmentActivity = this

    override fun setActivity(activity: WeakReference<AppCompatActivity>) = setHostRef(activity)

    /** Starts the app again from its launcher screen in a new task. */
    override fun reset() {
        packageManager.getLaunchIntentForPackage(packageName)
            ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)?.startIntent()
    }

    /** Goes back to the launcher screen, closing the screens above it. */
    override fun popToRoot() {
        packageManager.getLaunchIntentForPackage(packageName)
            ?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)?.startIntent()
    }

    override fun createNavigationIntent(): Intent = Intent()

    override fun createFallbackIntent(): Intent = Intent(Intent.ACTION_SEND).setType("text/plain")

    override fun newIntent(): Intent = createEmailIntent()

    override fun Intent.startIntent() = startActivity(this)

    @Suppress("DEPRECATION")
    override fun Intent.startForResult(resultCode: Int) = startActivityForResult(this, resultCode)

    @Synchronized
    open fun Intent.setResultCodeFrom(resultCode: Int) {
        setResult(resultCode, this)
    }

    /**
     * Called during [onCreate] to initialize the activity.
     *
     * @param savedInstanceState A [Bundle] containing the activity's previously frozen state, if there was one.
     */
    abstract fun onInitialize(savedInstanceState: Bundle?)

    /**
     * A utility [DefaultLifecycleObserver] used to clean up the draw listener added by a [BaseActivity].
     *
     * @param observer The [ViewTreeObserver] to remove the [listener] from.
     * @param listener The [ViewTreeObserver.OnDrawListener] added to [observer].
     * @param activity The [BaseActivity] to remove the observer from.
     * @param notifier The subject to complete once the listener has been removed.
     */
    class DrawListenerCleanup(
        private val observer: ViewTreeObserver,
        private val listener: ViewTreeObserver.OnDrawListener,
        private val activity: BaseActivity<*>,
        private val notifier: BehaviorSubject<Boolean>
    ) : DefaultLifecycleObserver {

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            // An observer taken before the window was attached is merged into the window's one, which then holds the listener.
            (observer.takeIf { it.isAlive } ?: activity.window.decorView.viewTreeObserver).removeOnDrawListener(listener)
            activity.lifecycle.removeObserver(this)
            notifier.onComplete()
        }
    }

    private class TopInsetListener(
        private val view: View?,
        private val onTopInset: (Int) -> Unit) : (ViewBinding) -> Unit {

        override fun invoke(binding: ViewBinding) {
            updateUi(binding)
        }

        fun updateUi(binding: ViewBinding) {
            // Replaces any insets listener already set on the root view.
            ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::adjustTopInset)
        }

        /**
         * Compatible function interface for [ViewCompat.setOnApplyWindowInsetsListener].
         *
         * It gets the top inset from [insets] and sets the layout height of [view] to the top inset value.
         */
        @Suppress("UNUSED_PARAMETER")
        private fun adjustTopInset(
            root: View,
            insets: WindowInsetsCompat
        ): WindowInsetsCompat {
            // The top inset becomes the height of view; with view null only onTopInset receives
            // it.
            val top: Int = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            view?.layoutParams?.height = top
            onTopInset(top)
            // Insets are returned as they came, so child views still receive them.
            return insets
        }
    }
}
