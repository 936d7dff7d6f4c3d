/*
 * Wraps each screen's data-binding root in a StateLayout decor view and controls when the screen's
 * content is loaded. onCreateView builds the decor once and keeps returning it until onDestroy
 * clears it. The subclass's LoadTiming decides between two paths: inflate the binding at once and
 * attach in onActivityCreated, or build the content lazily and attach at the first message-queue
 * idle or at onResume. getContext and onGetLayoutInflater swap in a scaled context when the class
 * carries a non-default ActivityScaleMode annotation. Activity results are recorded on the topmost
 * BaseFragment ancestor, which forwards them to the fragment that started the request.
 */
package vector.mvvm.view.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.MessageQueue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.CallSuper
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass
import vector.design.ui.decor.PlaceHolder
import vector.design.ui.decor.StateLayout
import vector.design.ui.decor.ViewState
import vector.design.ui.nav.NavBar
import vector.display.ActivityScaleMode
import vector.ext.checkNotNull
import vector.ext.createLayoutInflater
import vector.ext.createScaledContext
import vector.ext.findAnnotation
import vector.ext.view.OnceLayoutChangeListener
import vector.background.ViewBackground
import vector.refresh.AnimationStyle
import vector.refresh.ScreenMetrics
import vector.stats.StatsReporter
import vector.util.IntentDispatcher
import vector.util.IntentStarter

abstract class BaseFragment : Fragment(), ViewBackground {
    /**
     * Root view returned from onCreateView; it outlives view recreation and is cleared only in
     * onDestroy, so onCreateView hands back the same instance.
     */
    private var decorView: StateLayout? = null
    private var viewState: ViewState? = null

    protected var savedState: Bundle? = null
        private set

    private var viewCreated = false

    //是否已经加载
    private var loaded: Boolean = false
    /**
     * Topmost BaseFragment ancestor, looked up by startResultWithRoute and cached; null when the
     * direct parent is not a BaseFragment.
     */
    private var parentFragment: BaseFragment? = null
    /**
     * Fragment that last started an activity for result while this one was its topmost ancestor;
     * onActivityResult forwards results to it.
     */
    private var childFragment: BaseFragment? = null
    /**
     * Recomputed on every getContext call; holds either the scaled context or the plain host
     * context.
     */
    private var themedContext: Context? = null
    private val className = javaClass.canonicalName ?: ""

    protected open val navBarState: AnimationStyle?
        get() = null
    /**
     * Chosen by subclasses; NONE inflates the binding inside createDecorView and attaches in
     * onActivityCreated.
     */
    open val loadState: LoadTiming = LoadTiming.NONE

    protected open fun reloadData() = Unit

    val viewStateValue: ViewState?
        get() = viewState

    /**
     * Returning false removes the handler after its first run. It is kept as a Lazy so
     * removeIdleHandler can skip removal when the handler was never created.
     */
    private val idleHandlerDelegate = lazy {
        object : MessageQueue.IdleHandler {
            override fun queueIdle(): Boolean {
                decorView?.loadLazyContent()
                attach()
                return false
            }
        }
    }

    private val idleHandler by idleHandlerDelegate

    abstract fun createBinding(): ViewDataBinding


    fun setViewState(value: ViewState?) {
        if (value == null) return
        decorView?.viewState = value
        viewState = value
    }

    final override fun getContext(): Context? {
        // Rebuilt on every call from the current host context, so before attach or after detach it
        // is null and super's null is returned.
        initThemedContext(super.getContext())
        return themedContext ?: super.getContext()
    }

    fun backgroundView(): View? = decorView

    private fun initThemedContext(context: Context?) {
        context ?: run { themedContext = null; return }
        // Wraps the context with createScaledContext only when the class has an ActivityScaleMode
        // annotation whose value is not DEFAULT; otherwise the plain context is used.
        themedContext = findAnnotation(ActivityScaleMode::class)
                ?.takeIf { mode -> mode.value != vector.display.ScaleMode.DEFAULT }
                ?.let { mode -> mode.value.let { value -> createScaledContext(context, value) } }
                ?: context
    }

    protected open fun createDecorView(): StateLayout {
        return StateLayout.build(requireContext()) {
            contentView = PlaceHolder(requireContext()).also { holder ->
                when (loadState) {
                    // Lazy timings give the placeholder a constructor, so the binding is inflated
                    // only when loadLazyContent runs from the idle handler or onResume.
                    LoadTiming.IDLE, LoadTiming.RESUME ->holder.setViewConstructor(::bindRootView).also {
                        lazyLoad = true
                    }
                    else -> {
                        holder.replaceView = bindRootView()
                        lazyLoad = false
                    }
                }
            }
            navBarState = this@BaseFragment.navBarState
        }
    }

    /**
     * The lifecycle owner is the fragment itself rather than its view lifecycle owner, matching a
     * decor view that lives until onDestroy.
     */
    private fun bindRootView() =
        createBinding().also { binding ->
            binding.lifecycleOwner = this@BaseFragment
        }.root


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Once attach has set loaded, later onActivityCreated calls skip both the reset and the
        // load step.
        if (loaded) return
        resetState()
        when (loadState) {
            LoadTiming.NONE -> attach()
            LoadTiming.IDLE -> addIdleHandler()
            LoadTiming.RESUME -> Unit
        }
    }


    open fun onResultData(requestCode: Int, resultCode: Int, data: Intent?) = Unit

    //结果交给发起请求的子fragment处理
    @Deprecated(
        message = "Do not use this method to receive callbacks",
        replaceWith = ReplaceWith("this.onResultData")
    )
    final override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        // onResultData returns Unit, so the elvis branch runs only when no child is recorded.
        // Example: in A > B > C where C made the request, A.childFragment is C, and C.onResultData
        // receives the result.
        childFragment?.onResultData(requestCode, resultCode, data) ?: onResultData(
            requestCode,
            resultCode,
            data
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        savedState = savedInstanceState
        // On view recreation the retained decor is returned, skipping IntentDispatcher
        // registration and decor setup.
        if (decorView != null) return decorView
        IntentDispatcher.register(this)
        setupDecorView()
        removeBackground()
        return decorView
    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops a still-pending idle handler so it cannot call attach after destruction.
        removeIdleHandler()
        decorView = null
    }


    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val ctx = context
        // A custom inflater is used only when getContext returned the scaled context, so inflated
        // views pick up its scaling.
        return if (ctx != null && ctx != super.getContext()) {
            createLayoutInflater(ctx)
        } else super.onGetLayoutInflater(savedInstanceState)
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        StatsReporter.logTagForced(context, this.className)
    }

    @CallSuper
    override fun onResume() {
        super.onResume()

        if (loadState != LoadTiming.NONE) {
            if (loadState == LoadTiming.IDLE) {
                // If resume arrives before the queue goes idle, it takes over from the pending
                // idle handler; attach is guarded by loaded, so content loads once either way.
                removeIdleHandler()
            }
            // The host check skips loading while the fragment is not attached to a host.
            if (host != null && !loaded) {
                decorView?.loadLazyContent()
                attach()
            }
        }
        StatsReporter.logTagIfPresent(context, this.className)
    }


    open fun <V : View> findViewOf(id: Int): V? {
        return decorView?.findViewById<V>(id)
    }


    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        startResultWithRoute(intent, requestCode, this)
    }

    fun whenPreDraw(action: (View) -> Unit) {
        decorView?.let { view ->
            view.viewTreeObserver.let { observer ->
                if (observer.isAlive) observer.addOnPreDrawListener(
                    PreDrawAction(
                        view,
                        observer = observer,
                        persistent = false,
                        action = action)
                )
            }
        }

    }

    fun whenLaidOut(action: (View) -> Unit) {
        decorView?.let { view ->
            if (!ViewCompat.isLaidOut(view) || view.isLayoutRequested) {
                view.addOnLayoutChangeListener(OnceLayoutChangeListener(action))
            } else action.invoke(view)
        }

    }

    class PreDrawAction(
        private val view: View,
        private val persistent: Boolean,
        private val observer: ViewTreeObserver,
        private val action: (View) -> Unit,
    ) : ViewTreeObserver.OnPreDrawListener {
        /**
         * Runs the action on every pre-draw. Non-persistent instances then remove themselves,
         * using the view's current observer when the captured one is dead. Returning true lets the
         * frame draw.
         */
        override fun onPreDraw(): Boolean {
            action(view)
            if (!persistent) {
                if (observer.isAlive)
                    observer.removeOnPreDrawListener(this)
                else view.viewTreeObserver.removeOnPreDrawListener(this)
            }
            return true
        }
    }

    private fun startResultWithRoute(intent: Intent, requestCode: Int, child: BaseFragment) {
        //只查找一次最顶层的父fragment
        if (parentFragment == null) {
            parentFragment = getParentFragment() as? BaseFragment
            // Walks up through getParentFragment to the top. A non-BaseFragment ancestor makes the
            // cast null and ends the walk, and the fallback below then records on this fragment.
            while (parentFragment?.getParentFragment() != null) {
                parentFragment = parentFragment?.getParentFragment() as? BaseFragment
            }
        }
        (parentFragment ?: this).childFragment = child
        super.startActivityForResult(intent, requestCode)
    }

    private fun addIdleHandler() {
        // Looper.myQueue returns the calling thread's queue; this is called from
        // onActivityCreated, which runs on the main thread.
        Looper.myQueue().addIdleHandler(idleHandler)
    }

    private fun removeIdleHandler() {
        // The isInitialized check avoids creating the handler only to remove it.
        if (idleHandlerDelegate.isInitialized()) {
            Looper.myQueue().removeIdleHandler(idleHandler)
        }
    }

    fun startActivityWithExtras(intent: Intent, vararg extras: Bundle?) {
        IntentStarter.startFromHost(this, intent, *extras)
    }

    fun startActivityByClass(clz: KClass<*>,vararg extras: Bundle?){
        IntentStarter.startKClassFromHost(this, clz, *extras)
    }
    fun startActivityForClassResult(clz: KClass<*>,requestCode: Int){
        // Builds an explicit intent from getContext and routes it through the same child-recording
        // path as startActivityForResult.
        startResultWithRoute(Intent(context, clz.java), requestCode, this)
    }

    private fun setupDecorView() {
        decorView = createDecorView()
        // Clicking the error state retries through reloadData.
        decorView?.errorClickListener = View.OnClickListener { reloadData() }
    }

    /**
     * Evaluated once on first access, and throws if the decor view has not been built by then.
     */
    val navBar: NavBar by lazy { checkNotNull(decorView?.navBar) { "decorView can not be null" } }
    //region LifecycleState
    @Synchronized
    open fun attach() {
        // The idle handler, onActivityCreated and onResume may all call attach, but recycle runs
        // only while loaded is false; @Synchronized serialises concurrent calls.
        if (loaded) return
        recycle()
        loaded = true
    }
    ///endregion

    enum class LoadTiming {
        /**
         * NONE attaches in onActivityCreated, IDLE at the first queue idle or at onResume,
         * whichever comes first, and RESUME at onResume.
         */
        NONE, IDLE, RESUME
    }
}
