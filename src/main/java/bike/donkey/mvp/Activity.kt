package bike.donkey.mvp

import android.app.ActivityOptions
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.MenuItem
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.w

import app.view.ext.ColorResolver
import bike.donkey.core.utils.ScreenUtils
import helpers.toPixels
import bike.donkey.core.i.NavParams

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStatusCodes

import java.lang.ref.WeakReference

import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

/**
 * Base activity implementing [Navigator].
 */
abstract class Activity :
    AppCompatActivity(),
    Navigator {

    /**
     * A weak reference held for the [Navigator].
     */
    override var hostRef: WeakReference<androidx.appcompat.app.c>? = null

    /**
     * Whether a new activity may be launched; reset on start and resume.
     */
    private var launchReady = true

    var active = true

    var visible = true

    /**
     * Initializes the activity after it is created.
     *
     * @param savedInstance The bundle to restore the state from
     * (can be null if the activity is being created for the first time).
     */
    abstract fun initialize(savedInstance: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // super.onCreate must run first; initialize receives the same bundle, which is null on
        // first creation.
        initialize(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Re-enabled on both start and resume so that returning from a launched activity allows
        // the next launch.
        launchReady = true
    }

    override fun onStart() {
        super.onStart()
        launchReady = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Returning true consumes the Up click so the default handling does not also run.
                popOrNavigate()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // super is not called, so every back press goes through popOrNavigate.
        popOrNavigate()
    }

    /**
     * Draws transparent system bars behind the content.
     * The status bar is only changed when [hideStatusBar] is set.
     */
    protected fun setFullscreen(hideStatusBar: Boolean = true) {
        window.run {
            // Without this flag the window ignores the navigation and status bar colors set below.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            navigationBarColor = ColorResolver.getColor(R.color.transparent)
            if (hideStatusBar) {
                statusBarColor = ColorResolver.getColor(R.color.transparent)
                statusBarColor = 0
            }
        }
    }

    /**
     * Delegates to the [Navigator] default.
     *
     * @param fragment The target [w] instance.
     * @param enter The enter animation.
     * @param exit The exit animation.
     * @param popEnter The pop enter animation.
     * @param popExit The pop exit animation.
     */
    override fun transitionFragment(
        fragment: w,
        enter: Int,
        exit: Int,
        popEnter: Int?,
        popExit: Int?
    ): Unit = super.transitionFragment(fragment, enter, exit, popEnter, popExit)

    /**
     * Pops the fragment back stack when it holds more than one entry,
     * otherwise finishes through [finishWithResult].
     *
     * @param resultCode The result code of the operation.
     * @param params The parameters to pass to the destination.
     * @param enter The enter animation identifier.
     * @param exit The exit animation identifier.
     */
    override fun popOrNavigate(resultCode: Int, params: NavParams?, enter: Int, exit: Int) {
        // With no fragment manager the activity finishes and the method returns at once.
        val manager = fragManager() ?: finishWithResult(resultCode, params, enter, exit).run { return }
        if (manager.o0() <= 1) finishWithResult(resultCode, params, enter, exit)
        else manager.Y0()
    }

    /**
     * Sets the result with the given [NavParams] applied to the launch intent,
     * finishes this activity and applies the transition.
     *
     * @param resultCode The result code of the operation.
     * @param params The parameters to pass to the destination.
     * @param enter The enter animation identifier.
     * @param exit The exit animation identifier.
     */
    override fun finishWithResult(resultCode: Int, params: NavParams?, enter: Int, exit: Int) {
        // The result is set before finish so the caller receives it, and the transition is
        // overridden after finish, as overridePendingTransition requires.
        applyParams(launchIntent, params).setResultIntent(resultCode).run {
            close()
            applyTransition(enter, exit)
        }
    }

    /**
     * Starts the service, as a foreground service from Android O on.
     */
    @Synchronized
    override fun Intent.startServiceCompat() {
        // From Android O the started service must call startForeground soon after, or the system
        // stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(this)
        } else {
            startService(this)
        }
    }

    /**
     * Starts the target [Activity] only if the activity is not already launching.
     *
     * @param options The [ActivityOptions] to process.
     */
    @Synchronized
    override fun Intent.startActivityOnce(
        options: ActivityOptions?
    ) {
        if (launchReady) {
            // Cleared before launching so that repeated taps start only one activity until onStart
            // or onResume runs again.
            launchReady = false
            startActivity(this, options?.toBundle())
        }
    }

    /**
     * Starts the target [Activity] for result only if the activity is not already launching.
     *
     * @param requestCode The code of the request.
     * @param options The [ActivityOptions] to process.
     */
    @Synchronized
    override fun Intent.startActivityForResultOnce(
        requestCode: Int,
        options: ActivityOptions?
    ) {
        if (launchReady) {
            // Same guard as startActivityOnce; the result arrives in onActivityResult with
            // requestCode.
            launchReady = false
            startActivityForResult(this, requestCode, options?.toBundle())
        }
    }

    /**
     * Finishes this [Activity].
     */
    @Synchronized
    override fun Unit.close() {
        finish()
    }

    /**
     * Overrides the pending transition with the given animations.
     */
    @Synchronized
    override fun Unit.applyTransition(enter: Int, exit: Int) {
        overridePendingTransition(enter, exit)
    }

    /**
     * Dismisses the keyboard from this [Activity].
     */
    override fun hideKeyboard() {
        ScreenUtils.requireInputManager(this)?.run {
            // With no focused view the token is null; flag 0 requests no extra hide behavior.
            hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        }
    }

    /**
     * Launches the keyboard from this [Activity].
     */
    override fun showKeyboard() {
        ScreenUtils.requireInputManager(this)?.run {
            showSoftInput(currentFocus, 0)
        }
    }

    /**
     * @return The status bar height in pixels.
     */
    protected fun WindowInsets.getStatusBarHeight() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // From Android R the typed insets API replaces systemWindowInsetTop.
        getInsets(WindowInsets.Type.statusBars()).top
    } else systemWindowInsetTop

    /**
     * The [Intent] this activity was started with.
     */
    override val launchIntent: Intent
        @Synchronized get() = intent

    /**
     * Applies result to the calling source of this activity.
     *
     * @param code The result code for the results.
     */
    @Synchronized
    override fun Intent.setResultIntent(code: Int) {
        setResult(code, this)
    }

    override fun asContext(): Context? = this

    /**
     * Constructs an [Intent] for the target [Service].
     */
    @Synchronized
    override fun <T : Service> intentFor(destination: KClass<T>): Intent = Intent(this, destination.java)

    /**
     * Constructs an [Intent] for the target [Activity] and applies [transaction] to it.
     */
    @Synchronized
    override fun <T : Activity> intentWith(destination: KClass<T>, transaction: Intent.() -> Unit): Intent {
        val intent = Intent(this, destination.java)
        // The transaction runs before returning, so callers get a fully configured intent.
        transaction(intent)
        return intent
    }

    /**
     * Checks on each draw whether the keyboard is open and notifies on changes.
     */
    private fun checkKeyboardVisibility(
        activity: Activity,
        rect: Rect,
        metrics: DisplayMetrics,
        keyboardShown: Ref.BooleanRef,
        observer: h.a.l0.a<Boolean>
    ) = activity.apply {
        window.decorView.getWindowVisibleDisplayFrame(rect)
        // The keyboard counts as open when the hidden height reaches the threshold; e.g. 2400
        // tall, frame top 80, bottom 1400 gives 2400 - 1400 + 80 = 1080 hidden pixels.
        val isOpen = metrics.heightPixels - rect.bottom + rect.top >= R.dimen.keyboard_height.toPixels
        // xor emits only on a change, so repeated draws with the same state send nothing.
        if (keyboardShown.element xor isOpen) {
            keyboardShown.element = isOpen
            observer.d(isOpen)
        }
    }

    /**
     * Removes the keyboard lifecycle observer.
     */
    private fun removeLifecycleObserver(activity: Activity, observer: KeyboardLifecycleObserver) {
        activity.apply { lifecycle.removeObserver(observer) }
    }

    /**
     * Emits whether the keyboard is open each time that changes, until this
     * [Activity] is destroyed.
     */
    override fun keyboardVisibilityChanges(): h.a.p<Boolean> {
        // Starts false, so a closed keyboard is assumed at first and only an open one is emitted
        // first.
        val keyboardShown = Ref.BooleanRef()
        val observer = h.a.l0.a.p1<Boolean>()
        // Real metrics include the system bars; if no display is returned, the metrics keep their
        // default values.
        val metrics = DisplayMetrics().apply {
            ScreenUtils.getDisplay(this@Activity)?.getRealMetrics(this)
        }
        // One rect is reused on every draw to avoid allocating per frame.
        val rect = Rect()
        val viewTreeObserver = window.decorView.viewTreeObserver
        // Runs on every draw of the window, not only on layout changes.
        val listener = ViewTreeObserver.OnDrawListener {
            checkKeyboardVisibility(this, rect, metrics, keyboardShown, observer)
        }
        // This observer removes the draw listener and completes the stream when the activity is
        // destroyed.
        val lifecycleObserver = KeyboardLifecycleObserver(viewTreeObserver, listener, this, observer)
        viewTreeObserver.addOnDrawListener(listener)
        lifecycle.addObserver(lifecycleObserver)
        // This lambda removes the lifecycle observer and, on the next main loop pass, the draw
        // listener.
        return observer.B {
            removeLifecycleObserver(this, lifecycleObserver)
            window.decorView.post { window.decorView.viewTreeObserver.removeOnDrawListener(listener) }
        }
            .t0()
            .b0()
    }

    /**
     * Requests the fine location permission on Android M and above.
     */
    fun requestLocationPermission() {
        // Below Android M permissions are granted at install, so no request is made; results
        // arrive with request code 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ActivityCompat.requestPermissions(
            this,
            arrayOf("android.permission.ACCESS_FINE_LOCATION"),
            33,
        )
    }

    /**
     * Resolves location settings errors where possible, else calls [unavailable].
     *
     * @param error The [Throwable] error received.
     * @param unavailable Called when the settings cannot be resolved.
     */
    fun enableLocation(error: Throwable, unavailable: () -> Unit = {}) {
        // Errors that are not an ApiException give a null status and fall through to unavailable.
        when ((error as? ApiException)?.statusCode) {
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                try {
                    val resolvable = error as ResolvableApiException
                    // The outcome arrives in onActivityResult with request code 22.
                    resolvable.startResolutionForResult(this, 22)
                } catch (sendException: IntentSender.SendIntentException) {
                    // A resolution that cannot be sent is handled as unavailable.
                    Log.i("ContentValues", "PendingIntent unable to execute request.")
                    unavailable()
                }
            }
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                val errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings."
                Log.e("ContentValues", errorMessage)
                unavailable()
            }
            else -> {
                unavailable()
            }
        }
    }
}
