/*
 * Wraps a content placeholder with an optional navigation bar and with loading and error views
 * that are created lazily, and shows one of them according to viewState. Loading and error views
 * come from app config factories or defaults on first need, and are placed below the nav bar
 * unless the bar floats. Lazy content is added as a placeholder and loaded only through
 * loadLazyContent.
 */
package vector.design.ui.decor

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.pellerix.voice.R
import vector.AppGlobals
import vector.design.ui.nav.NavBar
import vector.ext.elseBlock
import vector.ext.themedContext
import vector.ext.view.hide
import vector.ext.view.show
import vector.refresh.AnimationStyle
import vector.util.relativeLayoutParams
import vector.util.toColor
import vector.util.viewGroupParams

class StateLayout private constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Content is attached only after action runs, so navBarState, lazyLoad and contentView
         * must be set inside action to affect the rule and attach mode chosen here.
         */
        fun build(context: Context, action: StateLayout.() -> Unit): StateLayout {
            val layout = StateLayout(context)
            layout.action()
            val contentParams = relativeLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Checking isInitialized avoids creating a nav bar that action never asked for.
            if (layout.navBarInit.isInitialized() && !layout.isFloatingNav) {
                contentParams.addRule(RelativeLayout.BELOW, layout.navBar.id)
            }

            if (!layout.lazyLoad) {
                layout.contentView?.attachTo(layout, contentParams)
            } else {
                layout.addView(layout.contentView, contentParams)
            }
            return layout
        }
    }

    internal var contentView: PlaceHolder? = null
    internal var errorView: ErrorViewEx? = null
    internal var loadingView: View? = null
    internal var lazyLoad: Boolean = false
    internal var navBarState: AnimationStyle? = null

    var errorClickListener: View.OnClickListener? = null

    /**
     * Created on first access of navBar; at that point rules are added only to views that already
     * exist, while views added later get their rule from build or addBelowNavBar.
     */
    private val navBarInit = lazy {
        NavBar(context.themedContext()).apply {
            id = R.id.nav_bar
            if (!isFloatingNav) {
                addBelowRule(contentView, id)
                addBelowRule(loadingView, id)
                addBelowRule(errorView, id)
            }
            this@StateLayout.addView(this, relativeLayoutParams(width = ViewGroup.LayoutParams.MATCH_PARENT,
                    height = ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    internal val navBar by navBarInit

    init {
        layoutParams = viewGroupParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        AppGlobals.getAppConfig().run {
            when {
                animationRes != 0 -> {
                    setBackgroundResource(animationRes)
                }
                colorRes != 0 -> {
                    setBackgroundColor(toColor(colorRes))
                }
            }
        }
    }

    /**
     * Only RelativeLayout params can take the rule; views with no params or with other param types
     * are left unchanged.
     */
    private fun addBelowRule(v: View?, otherId: Int) {
        (v?.layoutParams as? LayoutParams)?.apply {
            addRule(RelativeLayout.BELOW, otherId)
        }.elseBlock {

        }
    }

    internal var viewState: ViewState = ViewState.NORMAL
        set(value) {
            // Assigning the current state again returns early without touching visibility.
            if (field == value) return
            field = value
            when (value) {
                ViewState.NORMAL -> {
                    contentView.show()
                    errorView.hide()
                    loadingView.hide()
                }
                ViewState.LOADING -> {
                    // The loading view is created and added only on its first use.
                    ensureLoadingView()
                    loadingView.show()
                    contentView.hide()
                    errorView.hide()
                }
                ViewState.ERROR -> {
                    ensureErrorView()
                    errorView.show()
                    contentView.hide()
                    loadingView.hide()
                }
                else -> {

                }
            }
        }

    private fun addBelowNavBar(view: View?) {
        val params = relativeLayoutParams(width = ViewGroup.LayoutParams.MATCH_PARENT,
                height = ViewGroup.LayoutParams.MATCH_PARENT)
        if (navBarInit.isInitialized() && !isFloatingNav) {
            params.addRule(RelativeLayout.BELOW, navBar.id)
        }
        addView(view, params)
    }

    private fun ensureErrorView() {
        if (errorView == null) {
            errorView = AppGlobals.getAppConfig().errorViewFactory?.invoke(context)
                    ?: ErrorViewImpl(context)
            addBelowNavBar(errorView)
            // The listener is copied once at creation, so later changes to errorClickListener do
            // not reach an existing error view.
            errorView?.listener = errorClickListener
        }
    }

    /**
     * A per-layout navBarState overrides the global style; for example, a null navBarState with a
     * global FLOATING style gives true, so no BELOW rules are added and views overlap the bar from
     * the top.
     */
    private val isFloatingNav: Boolean
        get() = (navBarState ?: NavBar.globalConfig().animationStyle) == AnimationStyle.FLOATING

    private fun ensureLoadingView() {
        if (loadingView == null) {
            loadingView = AppGlobals.getAppConfig().viewFactory?.invoke(context) ?: LoadingView(context)
            addBelowNavBar(loadingView)
        }
    }

    /**
     * Has no effect unless lazyLoad was set, since otherwise the content was already attached in
     * build.
     */
    fun loadLazyContent() {
        if (lazyLoad) {
            contentView?.load()
        }
    }
}
