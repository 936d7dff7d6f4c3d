package lib.basic.ui.dialog

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlin.properties.ReadOnlyProperty
import lib.basic.ui.dialog.anim.DialogAnimation

/**
 * A dialog drawn as a layer over its activity's content: [show] builds the content once from the
 * binding hook, adds the layer with its dim and gravity and plays the entry animation; [dismiss]
 * plays the exit animation and removes it. The dialog is a LifecycleOwner: started while shown,
 * destroyed with its activity.
 */
abstract class BaseAhleenDialog(context: Context) : FrameLayout(context), LifecycleOwner {

    private val registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = registry

    val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    val activity: ComponentActivity? = findActivity(context)

    var binding: ViewDataBinding? = null
        private set
    private var content: View? = null
    private var animation: DialogAnimation? = null
    private var contentGravity = Gravity.CENTER
    private var cancelable = true
    private var dismissOnTouchOutside = true
    private var onCancel: (() -> Unit)? = null
    var isShowing = false
        private set

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!onBackPressed() && !onBackPress() && cancelable) cancelByUser()
        }
    }

    init {
        registry.currentState = Lifecycle.State.CREATED
        setOnClickListener { if (cancelable && dismissOnTouchOutside) cancelByUser() }
        activity?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) release()
        })
    }

    // ---- hooks ----
    open fun createBinding(): ViewDataBinding? = null
    open fun inflateBinding(): ViewDataBinding? = null
    open fun onCreateBinding(): ViewDataBinding? = null

    open fun configureWindow() {}
    open fun setupWindow() {}
    open fun onInitWindow() {}

    open fun initDialog() {}
    open fun onInit() {}
    open fun onCreated() {}
    open fun setupView() {}
    open fun initViews() {}
    open fun initData() {}
    open fun onContentReady() {}

    open fun createAnimation(view: View): DialogAnimation? = null
    open fun onCreateAnimator(view: View): DialogAnimation? = null
    open fun createAnimator(view: View): DialogAnimation? = null
    open fun createEffect(view: View): DialogAnimation? = null
    open fun createViewHolder(view: View): DialogAnimation? = null
    open fun createHolder(view: View): DialogAnimation? = null

    open fun onShown() {}
    open fun onDismiss() {}
    open fun onRelease() {}

    /** Returns true when the back press was handled. */
    open fun onBackPressed(): Boolean = false
    open fun onBackPress(): Boolean = false

    // ---- window ----
    fun setDimAmount(amount: Float) {
        setBackgroundColor(Color.argb((amount.coerceIn(0f, 1f) * 255).toInt(), 0, 0, 0))
    }

    fun setGravity(gravity: Int) {
        contentGravity = gravity
        content?.let { (it.layoutParams as? LayoutParams)?.gravity = gravity; it.requestLayout() }
    }

    fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    fun cancelable(cancelable: Boolean) = setCancelable(cancelable)

    fun setDismissOnTouchOutside(dismiss: Boolean) {
        dismissOnTouchOutside = dismiss
    }

    /** With true the activity's window resizes for the soft keyboard, so the content moves above it. */
    fun setMoveWithKeyboard(move: Boolean) {
        activity?.window?.setSoftInputMode(
            if (move) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            else WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
    }

    fun setOnCancel(action: () -> Unit) {
        onCancel = action
    }

    private var onClose: (() -> Unit)? = null
    private val closing: () -> Unit = {}
    private var dismissed: () -> Unit = {}

    /** [action] runs each time the dialog has been dismissed. */
    fun setOnCloseListener(action: () -> Unit) {
        onClose = action
    }

    fun viewFinder(): (Int) -> View? = { findViewById(it) }

    @Suppress("UNCHECKED_CAST")
    fun <V : View> bindView(id: Int, finder: (Int) -> View?): ReadOnlyProperty<BaseAhleenDialog, V> =
        ReadOnlyProperty { _, _ -> finder(id) as V }

    // ---- show / dismiss ----
    private fun create() {
        // Registered for this dialog's lifecycle, the callback is active only while it is shown.
        activity?.onBackPressedDispatcher?.addCallback(this, backCallback)
        setDimAmount(0.5f)
        configureWindow()
        setupWindow()
        onInitWindow()
        val b = createBinding() ?: inflateBinding() ?: onCreateBinding()
        binding = b
        b?.lifecycleOwner = this
        val view = b?.root ?: return
        view.isClickable = true
        val params = view.layoutParams?.let { LayoutParams(it) }
            ?: LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.gravity = contentGravity
        addView(view, params)
        content = view
        animation = createAnimation(view) ?: onCreateAnimator(view) ?: createAnimator(view)
            ?: createEffect(view) ?: createViewHolder(view) ?: createHolder(view)
        initDialog()
        onInit()
        onCreated()
        setupView()
        initViews()
        initData()
        onContentReady()
    }

    open fun show() {
        if (isShowing || registry.currentState == Lifecycle.State.DESTROYED) return
        val host = activity?.findViewById<ViewGroup>(android.R.id.content) ?: return
        if (content == null) create()
        isShowing = true
        (parent as? ViewGroup)?.removeView(this)
        host.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        registry.currentState = Lifecycle.State.RESUMED
        animation?.enter()
        onShown()
    }

    fun showDialog() = show()

    fun display() = show()

    fun showLoading() = show()

    fun hideLoading() = dismiss()

    open fun dismiss() = dismiss(closing)

    /**
     * The callers set a callback with dismiss { } (before or after show()): it is kept and runs once the
     * dialog has been dismissed. dismiss() comes through here with [closing] and closes the dialog.
     */
    open fun dismiss(callback: () -> Unit) {
        if (callback !== closing) {
            dismissed = callback
            return
        }
        if (!isShowing) return
        isShowing = false
        val end = {
            (parent as? ViewGroup)?.removeView(this)
            if (registry.currentState != Lifecycle.State.DESTROYED) registry.currentState = Lifecycle.State.CREATED
            onDismiss()
            onClose?.invoke()
            dismissed()
        }
        animation?.exit(end) ?: end()
    }

    fun dismissDialog() = dismiss()

    fun close() = dismiss()

    /** Dismisses as the user's cancel (back press or a touch outside), telling the cancel callback. */
    private fun cancelByUser() {
        onCancel?.invoke()
        dismiss()
    }

    private fun release() {
        isShowing = false
        (parent as? ViewGroup)?.removeView(this)
        registry.currentState = Lifecycle.State.DESTROYED
        onRelease()
    }

    private companion object {
        fun findActivity(context: Context): ComponentActivity? {
            var c: Context? = context
            while (c is ContextWrapper) {
                if (c is ComponentActivity) return c
                c = c.baseContext
            }
            return null
        }
    }
}
