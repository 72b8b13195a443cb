/*
 * Binds a presenter to the activity as its MVP view and forwards lifecycle events to it.
 * injectWith sets the layout and binding, attaches the presenter, registers back handling and then
 * calls the presenter's onCreate; until it runs, presenter is null and every forwarded callback
 * does nothing. Names differ between the two sides, e.g. onStart calls onResumed and onResume
 * calls onViewAttached. onDestroy cancels the coroutine job, detaches the presenter and clears it.
 */
package app.core2

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import extensions.bindTo
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@SuppressLint("Registered")
abstract class BaseMvpActivity<V : MvpView<P, B>, P : ErrorHandlingFragment<V>, B : ViewBinding> :
    BaseActivity<B>(), MvpView<P, B> {
    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling its siblings.
     */
    private val scope = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = scope + Dispatchers.Main
    protected var currentFragment: Fragment? = null
    @get:JvmName("currentPresenter")
    var presenter: P? = null
        set(value) {
            field = value
        }

    override fun getPresenter(): P? = presenter

    override fun injectWith(
        layout: Int?,
        binding: B?,
        presenter: P,
        onLayoutInflated: (() -> Unit)?,
        onLayoutBound: ((B) -> Unit)?,
        blockActivityClicks: Boolean,
        state: Bundle?
    ) {
        layout?.let { setContentView(it) }
        this.binding = binding?.bindTo(this)
        this.presenter = presenter
        // The cast to V is unchecked under erasure, so a mismatch shows up only where the
        // presenter uses the view.
        this.presenter?.attachView(this as V)
        // Register AndroidX back dispatcher
        onBackPressedDispatcher.addCallback(
            this,
            createBackCallback {
                // This captures the injectWith parameter, not the field; the callback is bound to
                // this activity's lifecycle and is removed when it is destroyed.
                presenter?.closeScreen()
            }
        )

        layout?.let { onLayoutInflated?.invoke() }
        this.binding?.let { onLayoutBound?.invoke(it) }
        // It runs last, so the layout, binding and back handler already exist when the presenter
        // starts.
        presenter?.onCreate(state)
    }

    abstract fun getLinkUri(): Uri?

    protected fun openLink() {
        getLinkUri()?.let {
            startActivityWithCallbacks(
                Intent(Intent.ACTION_VIEW).apply {
                    data = it
                }
            )
        }
    }

    override fun onDestroy() {
        // Cancelling first stops coroutines in this context before the presenter is detached.
        scope.cancel()
        presenter?.apply {
            onDetached()
            detachView()
        }
        // Clearing the field turns any later callback into a no-op.
        this.presenter = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        presenter?.onInit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Honor your Back/Close routing
                presenter?.closeScreen()
                // Returning true consumes the Up press after routing it like a back press.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        presenter?.markLoaded()
        super.onPause()
    }

    override fun onResult(result: ActivityResult) {
        super.onResult(result)
        // Only result code 5 reaches onPaused; other codes get only the base handling.
        if (result.resultCode == 5) presenter?.apply {
            onPaused()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter?.onViewAttached()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter?.saveStateInto(outState)
    }

    override fun onStart() {
        super.onStart()
        presenter?.onResumed()
    }


    override fun onStop() {
        presenter?.clearResources()
        super.onStop()
    }
}
