/*
 * Extension functions that attach UI reactions to a Binder2 (loading dialogs, toasts, list footers
 * and page view states) and return the same binder so calls can be chained. The context, activity
 * and fragment entry points look for ListViews under a ViewBackground host's view and give each
 * one its own footer and loading observers. They then show a LoadingDialog that follows the
 * binder's state for the host's lifecycle. Error callbacks pass the error code to handleErrorCode,
 * and the combined variants add withToast on top.
 */
package lib.pellerix.spans

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.pellerix.voice.R
import eth.binder.Binder2
import eth.model.Live
import f.m.feature.loader.ServiceLocator
import lib.ahleen.callback.Callback2
import lib.ahleen.model.ListModel
import lib.ahleen.ui.dialog.LoadingDialog
import lib.pellerix.view.showObjectToastText
import java.util.ArrayDeque
import vector.AppGlobals
import vector.background.ViewBackground
import vector.design.ui.activity.SimpleActivityEx
import vector.design.ui.decor.ViewState
import vector.ext.view.forEachChild
import vector.mvvm.view.scroll.LoadMoreContract.ScrollMetrics
import vector.mvvm.view.fragment.BaseFragment
import vector.util.getResString
import vector.view.scrollable.ListView
import vector.view.scrollable.Scrollable

/**
 * Codes are compared as strings with the code of the errors delivered to onError and observeError.
 */
private const val ERROR_CODE_UNAUTHORIZED = "401"
private const val ERROR_CODE_BAD_REQUEST = "400"

/**
 * Only the unauthorized code triggers anything; any other code, "400" included, falls through the
 * when with no effect.
 */
internal fun handleErrorCode(errorCode: String) {
    when (errorCode) {
        ERROR_CODE_UNAUTHORIZED -> {
            ServiceLocator.load(Callback2::class.java).call()
        }
    }
}

/**
 * 广度优先查找 [rootView] 下所有 [ListView] 并绑定列表状态
 */
private fun <T> Binder2<T>.bindListViews(owner: LifecycleOwner, rootView: View?) {
    // A host with no view yet binds no lists and also skips the onError registration below.
    if (rootView == null) return
    val foundViews = mutableListOf<ListView>()
    // The head is read, its children are appended to the tail and then it is removed, so views are
    // visited level by level: root, then [a, b], then a's children after b.
    ArrayDeque<View>().let { queue ->
        queue.addLast(rootView)
        while (!queue.isEmpty()) {
            val view = queue.first
            if (view is ViewGroup) {
                view.forEachChild {
                    queue.addLast(it)
                }
            }
            // A ListView that is also a ViewGroup still has its children queued, so nested lists
            // are found too.
            if (view is ListView) foundViews.add(view)
            queue.pollFirst()
        }
    }
    foundViews.forEach {
        withListState(owner, it)
    }
    onError {
        handleErrorCode(it.code)
    }
}

fun <T> Binder2<T>.withError(): Binder2<T> {
    onError {
        handleErrorCode(it.code)
    }
    return this
}

fun <T> Binder2<T>.withListState(
    owner: LifecycleOwner,
    view: Scrollable<*>,
    showErrorState: Boolean = false
): Binder2<T> {
    observeData(owner) { data ->
        val any = data.second
        if (any is List<*>) {
            // A page shorter than the configured page size counts as the last one: with pageSize
            // 20, 12 items (or an empty list) set END and 20 items reset the footer.
            if (any.size < AppGlobals.getListConfig().pageSize) {
                view.setFooterState(ScrollMetrics.END)
            } else {
                view.resetFooterState()
            }
        }
        if (any is ListModel<*>) {
            if (!any.hasMore) {
                view.setFooterState(ScrollMetrics.END)
            } else {
                view.resetFooterState()
            }
        }
    }
    observeState(owner) {
        when (it) {
            // LOADING keeps the loading indicator and every other state ends it.
            Live.State.LOADING -> {
            }
            else -> view.finishLoading()
        }
    }
    observeError(owner) {
        // Errors end loading here as well, apart from the state observer.
        view.finishLoading()
        if (showErrorState) {
            view.setFooterState(ScrollMetrics.ERROR)
        }
        handleErrorCode(it.code)
    }
    return this
}

/**
 * 绑定加载对话框 & 列表状态
 */
fun <T> Binder2<T>.withLoadingContext(context: Context): Binder2<T> {
    // Other contexts get no dialog and no list binding, but the binder is still returned.
    if (context is FragmentActivity) {
        withLoadingActivity(context)
    }
    return this
}

/**
 * 绑定加载对话框 & 列表状态
 */
fun <T> Binder2<T>.withLoadingFragment(frag: Fragment): Binder2<T> {
    // Lists are searched only in fragments that are ViewBackground.
    if (frag is ViewBackground) {
        bindListViews(frag, frag.getView())
    }
    // Runs even when the fragment has no view. A detached fragment has a null context
    // and gets no dialog.
    showLoadingDialog(frag, frag.context)
    return this
}

/**
 * 绑定加载对话框 & 列表状态
 */
fun <T> Binder2<T>.withLoadingActivity(act: FragmentActivity): Binder2<T> {
    if (act is ViewBackground) {
        bindListViews(act, act.getView())
    }
    showLoadingDialog(act, act)
    return this
}

/**
 * 绑定加载对话框
 */
private fun <T> Binder2<T>.showLoadingDialog(
    owner: LifecycleOwner,
    context: Context?
): Binder2<T> =
    context?.let {
        // Each call creates a new dialog; cancelling it calls cancel() on the binder.
        LoadingDialog(it).also { loadingDialog ->
            loadingDialog.setOnCancel {
                cancel()
            }
            observeState(owner) {
                when (it) {
                    Live.State.LOADING -> loadingDialog.showLoading()
                    else -> loadingDialog.hideLoading()
                }
            }
        }
    }.run {
        // run discards the dialog (or null) and returns the receiver, so a null context still
        // yields the binder for chaining.
        this@showLoadingDialog
    }

/**
 * 绑定加载对话框 && toast
 */
fun <T> Binder2<T>.withLoadingAndToastContext(context: Context): Binder2<T> {
    // Loading is bound first, then the toast handler, which is added whatever the context type.
    return withLoadingContext(context).withToast()
}

/**
 * 绑定加载对话框 && toast
 */
fun <T> Binder2<T>.withLoadingAndToastActivity(act: FragmentActivity): Binder2<T> {
    return withLoadingActivity(act).withToast()
}

/**
 * 绑定加载对话框 && toast
 */
fun <T> Binder2<T>.withLoadingAndToastFragment(frag: BaseFragment): Binder2<T> {
    return withLoadingFragment(frag).withToast()
}

/**
 * 绑定 toast
 */
fun <T> Binder2<T>.withToast(): Binder2<T> {
    onError {
        // A bad-request error shows a fixed resource string; any other error shows its own
        // message.
        if (it.code == ERROR_CODE_BAD_REQUEST) {
            this.showObjectToastText(getResString(R.string.error_remind))
        } else {
            this.showObjectToastText(it.message)
        }
    }
    return this
}

/**
 * 绑定 [SimpleActivityEx] 状态view
 */
fun <T> Binder2<T>.withViewStateActivity(activity: SimpleActivityEx): Binder2<T> {
    observeState(activity) {
        // The when has no else branch, so it must map every Live.State: SUCCESS to NORMAL, LOADING
        // to LOADING, ERROR and CANCEL to ERROR.
        activity.viewState =
            when (it) {
                Live.State.SUCCESS -> ViewState.NORMAL
                Live.State.LOADING -> ViewState.LOADING
                Live.State.ERROR,
                Live.State.CANCEL -> ViewState.ERROR
            }
    }
    // Unlike the withLoading variants, lists are bound here whether or not the host is a
    // ViewBackground.
    bindListViews(activity, activity.getView())
    return this
}

/**
 * 绑定 [BaseFragment] 状态view
 */
fun <T> Binder2<T>.withViewStateFragment(frag: BaseFragment): Binder2<T> {
    observeState(frag) {
        frag.setViewState(
            when (it) {
                Live.State.SUCCESS -> ViewState.NORMAL
                Live.State.LOADING -> ViewState.LOADING
                Live.State.ERROR,
                Live.State.CANCEL -> ViewState.ERROR
            }
        )
    }
    bindListViews(frag, frag.getView())
    return this
}
