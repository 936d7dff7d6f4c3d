/*
 * Base screen that wraps a data-binding layout in a StateLayout decor whose content follows
 * viewState, and that sends inflation and resources through the scale mode of an ActivityScaleMode
 * annotation. onCreate fixes the order: window setup, then clearing of saved fragment state,
 * super.onCreate, decor creation, release, attach and flowOfSetup. Resume and pause report the
 * class name to StatsReporter.
 */
package vector.design.ui.activity

import android.content.Intent
import android.content.res.Resources
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import vector.AppGlobals
import vector.background.ViewBackground
import vector.design.ui.decor.ErrorViewImpl
import vector.design.ui.decor.PlaceHolder
import vector.design.ui.decor.StateLayout
import vector.design.ui.decor.ViewState
import vector.display.ActivityScaleMode
import vector.display.ScaledResources
import vector.ext.ElseBlock
import vector.ext.findAnnotation
import vector.ext.flatStatusBar
import vector.ext.letNonZero
import vector.ext.scaledInflater
import vector.ext.view.OnceLayoutChangeListener
import vector.refresh.AnimationStyle
import vector.stats.StatsReporter
import vector.util.IntentDispatcher
import vector.util.SystemBarUtils

abstract class SimpleActivityEx : AppCompatActivity(), ViewBackground {

    /**
     * Set only in onCreate. viewState, whenLaidOut, whenPreDraw, getView and navBar all throw if
     * they are used before that point.
     */
    private lateinit var decorView: StateLayout
    var viewState: ViewState? = null
        set(value) {
            // Null is ignored, so once a state is set it cannot be cleared. The decor gets the
            // value before the field stores it.
            if (value == null) return
            decorView.viewState = value
            field = value
        }
    protected var savedState: Bundle? = null
        private set
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private var finishRequested = false
    /**
     * Empty for classes that have no canonical name, such as anonymous classes. That empty value
     * is then what gets sent to StatsReporter.
     */
    private val className = javaClass.canonicalName ?: ""

    protected abstract fun createBinding(): ViewDataBinding

    @CallSuper
    protected open fun createDecorView(): StateLayout = StateLayout.build(this) {
        val placeHolder = PlaceHolder(this@SimpleActivityEx)
        val binding = createBinding().apply {
            lifecycleOwner = this@SimpleActivityEx
        }
        placeHolder.replaceView = binding.root
        contentView = placeHolder
        navBarState = getNavBarState()
    }

    protected open fun getNavBarState(): AnimationStyle? = null

    protected fun whenLaidOut(action: (View) -> Unit) {
        // Runs the action at once when the decor is laid out and no layout is pending. Otherwise
        // it waits for the next layout change.
        if (ViewCompat.isLaidOut(decorView) && !decorView.isLayoutRequested) action(decorView)
        else decorView.addOnLayoutChangeListener(OnceLayoutChangeListener(action))
    }

    protected fun whenPreDraw(action: (View) -> Unit) {
        decorView.viewTreeObserver.run {
            // The listener is not persistent, so it removes itself after the first pre-draw. If
            // the observer is dead, nothing is registered and the action never runs.
            if (isAlive) addOnPreDrawListener(PreDrawListener(decorView, false, this, action))
        }
    }

    /**
     * Returns null when the index is out of range.
     */
    fun getFragment(index: Int): Fragment? = supportFragmentManager.fragments.getOrNull(index)

    protected open fun setErrorText(text: CharSequence) {
        // This may be called before onCreate has built the decor, and then it does nothing.
        if (!::decorView.isInitialized) return
        (decorView.errorView as? ErrorViewImpl)?.run layout@{
            // Only the error view's first child is updated, and only when that child is a
            // TextView.
            if (childCount < 1) return@layout
            getChildAt(0).run {
                if (this != null && this is TextView) {
                    this.text = text
                }
            }
            ElseBlock()
        }
    }

    protected open fun onErrorRetry() = Unit

    /** The screen's own hook, run once the decor is set, after [release] (background, state, [recycle]). */
    protected open fun attach() = Unit

    /** The screen's own setup, run after [attach]. */
    protected open fun flowOfSetup() = Unit

    override fun getView(): View? =
        decorView

    /**
     * Get the singleton navigation bar of this [Activity]
     */
    val navBar by lazy { decorView.navBar }

    private val inflater by lazy {
        // Lazy, so the annotation is looked up once, on first inflation. A missing annotation
        // passes null.
        scaledInflater(findAnnotation<ActivityScaleMode>())
    }

    private val resourcesLazy by lazy {
        val scaleMode = findAnnotation<ActivityScaleMode>()
        // Without the annotation, the plain resources from the superclass are returned unchanged.
        if (scaleMode != null) ScaledResources.resourcesFor(scaleMode.value, super.getResources())
        else super.getResources()
    }

    override fun getLayoutInflater(): LayoutInflater = inflater

    override fun getResources(): Resources = resourcesLazy

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this comes first in
        // onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) requestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFormat(PixelFormat.TRANSPARENT)
        if (AppGlobals.config().enabled) {
            window.flatStatusBar()
        }
        // Drop the saved fragment state so fragments are not restored automatically
        savedInstanceState?.run {
            // The bundle is still kept in savedState so subclasses can read the rest of it.
            savedState = this
            putParcelable(FRAGMENTS_KEY, null)
        }
        IntentDispatcher.register(this)
        // Runs after the fragment state is cleared, so the fragment manager restores no fragments.
        super.onCreate(savedInstanceState)
        // Built after super.onCreate. For ActivityEx subclasses, this is also where the view model
        // is created.
        decorView = createDecorView()
        setContentView(decorView)
        letNonZero(AppGlobals.config().stringRes) { SystemBarUtils.setStatusBarColor(window, it) }
        // A click on the error view calls onErrorRetry.
        decorView.errorClickListener = View.OnClickListener { onErrorRetry() }
        release()
        attach()
        flowOfSetup()
    }

    @CallSuper
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Passes each new intent to IntentDispatcher, which this activity registered with in
        // onCreate.
        IntentDispatcher.dispatch(this, intent)
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        StatsReporter.countTag(this, className)
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        StatsReporter.logTag(this, className)
    }

    @CallSuper
    override fun finish() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Below Lollipop there is no transition, so finish() always finishes the activity at
            // once.
            if (finishRequested) super.finish()
            else {
                finishRequested = true
                supportFinishAfterTransition()
            }
        } else super.finish()
    }

    companion object {

        /**
         * The onCreate step replaces the value under this bundle key with null.
         */
        const val FRAGMENTS_KEY = "android:support:fragments"

    }

}
