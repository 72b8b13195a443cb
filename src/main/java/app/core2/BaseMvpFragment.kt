/*
 * Binds a presenter to a fragment's lifecycle. The subclass's onInitialize must call injectWith to
 * supply a layout id or binding and a presenter. onCreateView then builds the root view and
 * attaches the presenter, and onViewCreated finds the listener (parent fragment, else context),
 * hands both listeners to the presenter, runs the layout callbacks and calls the presenter's
 * onCreate. Later lifecycle events are forwarded to the presenter, and onDestroyView cancels
 * coroutines and releases the presenter, listeners and callbacks.
 */
package app.core2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import app.extras.Extras
import kotlin.coroutines.CoroutineContext
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

/**
 * The casts to V, VL and PL cannot be checked at runtime because of type erasure, so a mismatched
 * type only fails where the value is later used.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseMvpFragment<V : MvpView<P, B>, VL : ActivityContext, PL,
        P : BasePresenter2<V, VL, PL>, B : ViewBinding>
    : BaseFragment<B>(), MvpView<P, B> {

    /**
     * The JVM names avoid a clash with the explicit getPresenter() override and the open
     * setPresenter below.
     */
    @get:JvmName("currentPresenter") @set:JvmName("assignPresenter")
    protected var presenter: P? = null
        private set
    private var viewListener: VL? = null
    private var presenterListener: PL? = null
    private var onLayoutInflated: (() -> Unit)? = null
    private var onLayoutBound: ((B) -> Unit)? = null
    /**
     * When true, the root's touch listener consumes every touch that reaches it, so touches do not
     * pass to views underneath.
     */
    private var blockActivityClicks: Boolean = false
    /**
     * If set, this takes precedence over the binding when the view is built.
     */
    private var layoutRes: Int? = null

    override fun getPresenter(): P? = presenter

    fun getViewListener() = viewListener

    private fun blockTouches(v: View, event: MotionEvent): Boolean = blockActivityClicks

    /**
     * The state argument is not used. Calling this after onCreateView has no effect on the view
     * already built.
     */
    override fun injectWith(
        layout: Int?,
        binding: B?,
        presenter: P,
        onLayoutInflated: (() -> Unit)?,
        onLayoutBound: ((B) -> Unit)?,
        blockActivityClicks: Boolean,
        state: Bundle?
    ) {

        this.layoutRes = layout
        setBinding(binding)
        setPresenter(presenter)
        this.onLayoutInflated = onLayoutInflated
        this.onLayoutBound = onLayoutBound
        this.blockActivityClicks = blockActivityClicks
    }

    open fun setPresenter(presenter: P?) {
        this.presenter = presenter
    }


    /**
     * Does nothing before onViewCreated or after onDestroyView, because the listener is null then.
     */
    override fun popOrFinish(resultCode: Int, extras: Extras?, enterAnim: Int, exitAnim: Int) {
        viewListener?.popOrFinish(resultCode, extras, enterAnim, exitAnim)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        onInitialize(savedInstanceState)


        // subclasses are expected to call injectWith from onInitialize
        val view =
            layoutRes?.let { inflater.inflate(it, container, false) }
                ?: getBinding()?.root
                ?: throw RuntimeException("${this::class.java.name} must call injectWith function in onInitialize")

        // The presenter is attached before the view is returned, so it is already attached when
        // onViewCreated runs.
        getPresenter()?.attachView(this as V)
        view.setOnTouchListener { v, event -> blockTouches(v, event) }
        return view
    }

    /**
     * With a SupervisorJob, one failing child does not cancel the others. Only the children are
     * cancelled in onDestroyView, so the job can serve the next view.
     */
    private val coroutineScope: CompletableJob = SupervisorJob()

    /**
     * Coroutines started in this scope run on the IO dispatcher, so UI work has to go through
     * updateUi.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.plus(Dispatchers.IO)

    /**
     * Teardown order: coroutines are cancelled first, then the presenter gets onDetached before
     * detachView, and the superclass clears the binding last.
     */
    override fun onDestroyView() {
        coroutineScope.cancelChildren()
        onLayoutInflated = null
        onLayoutBound = null
        viewListener = null
        presenterListener = null
        getPresenter()?.let {
            it.onDetached()
            it.detachView()
        }
        setPresenter(null)
        layoutRes = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A parent fragment takes precedence over the activity context.
        val contextListener = parentFragment as? ActivityContext
            ?: view.context as? ActivityContext
        if (contextListener != null) {
            viewListener = contextListener as VL
            // This is the listener's presenter when the listener is an MvpView, and null
            // otherwise.
            presenterListener = (contextListener as? MvpView<*, *>)
                ?.getPresenter() as PL
        }
        if (contextListener == null) {
            throw RuntimeException("$context must implement ViewListener and its presenter must implement PresenterListener")
        }

        getPresenter()?.setListeners(viewListener, presenterListener)

        // Both callbacks run if both a layout id and a binding were injected.
        if (layoutRes != null) onLayoutInflated?.invoke()
        getBinding()?.let {
            onLayoutBound?.invoke(it)
        }

        // onCreate runs last, after the listeners and layout callbacks are in place.
        getPresenter()?.onCreate(savedInstanceState)
    }

    override fun finishWithResult(resultCode: Int, extras: Extras?, enterAnim: Int, exitAnim: Int) {
        viewListener?.finishWithResult(resultCode, extras, enterAnim, exitAnim)
    }

    /**
     * Callbacks are notified first. A result code of 5 additionally triggers onPaused.
     */
    override fun onActivityResultReceived(result: ActivityResult) {
        super.onActivityResultReceived(result)
        if (result.resultCode == 5)
            getPresenter()?.onPaused()
    }

    override fun onDetach() {
        super.onDetach()
        // Listeners are cleared here as well as in onDestroyView, because that covers the
        // presenter's own references.
        getPresenter()?.clearListeners()
    }

    /**
     * Resources are released before the superclass stop.
     */
    override fun onStop() {
        getPresenter()?.clearResources()
        super.onStop()
    }

    /**
     * The onViewAttached call here, onResumed in onStart and markLoaded in onPause are the
     * presenter hooks each event maps to.
     */
    override fun onResume() {
        super.onResume()
        getPresenter()?.onViewAttached()
    }

    override fun onPause() {
        getPresenter()?.markLoaded()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        getPresenter()?.onResumed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Presenter state is written after the superclass state into the same bundle.
        getPresenter()?.saveStateInto(outState)
    }

    /**
     * If the listener is not an MvpView, nothing is shown.
     */
    override fun showUpgradeRequired() {
        (viewListener as? MvpView<*, *>)?.showUpgradeRequired()
    }
}
