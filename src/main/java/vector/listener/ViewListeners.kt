/*
 * Turns caller lambdas into small holder objects, one holder type per callback signature, so a
 * lambda can be stored and passed as a named type. Each factory only calls a holder constructor
 * with the given block, so every call makes a new holder and nothing is shared or cached. Nested
 * objects group factories by callback shape and are reached by qualified name, such as
 * ViewListeners.EditorFactory.textWatcher. The shortcuts at the end delegate to these factories,
 * so changing a factory's return type changes theirs.
 */
package vector.listener

import android.text.Editable
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout

import vector.mvvm.view.scroll.LoadMoreContract.ScrollMetrics
import vector.view.scrollable.Scrollable

/** Factories that wrap lambdas into listener holders. */
object ViewListeners {

    /**
     * onClick and click below forward here, so all three return a ViewClickAction.
     */
    fun clickListener(block: (v: View) -> Unit) = ViewClickAction(block)

    fun touchListener(block: (v: View, e: MotionEvent) -> Boolean) = MotionEventAction(block)

    object ViewToggleListenerFactory {
        // toggleListener takes the same (View, Boolean) shape but returns ViewToggledAction, so
        // the two results are not interchangeable as types.
        fun viewCheckListener(block: (v: View, isChecked: Boolean) -> Unit) = ViewCheckedAction(block)
    }

    fun toggleListener(block: (v: View, isOn: Boolean) -> Unit) = ViewToggledAction(block)

    fun keyListener(block: (v: View, keyCode: Int, event: KeyEvent?) -> Boolean) =
        ViewKeyAction(block)

    fun visibilityListener(block: (v: View) -> Boolean) = ViewPredicate(block)

    object ViewLongListenerFactory {
        fun viewLongListener(block: (v: View, keyCode: Int, event: Long) -> Boolean) =
            ViewLongBooleanAction(block)

        fun viewLongClickListener(block: (v: View, x: Int, y: Int, timeStamp: Long) -> Boolean) =
            ViewLongClickAction(block)
    }

    object CompoundButtonListenerFactory {
        fun checkedChangeListener(block: (CompoundButton, Boolean) -> Unit) =
            CompoundButtonAction(block)
    }

    object AppBarListenerFactory {
        fun appBarOffsetListener(block: (appBarLayout: AppBarLayout, verticalOffset: Int) -> Unit) =
            AppBarOffsetAction(block)
    }

    object IntPairListenerFactory {
        fun intPairListener(block: (Int, Int) -> Unit) = IntPairAction(block)
    }

    object TextViewListenerFactory {
        fun textViewActionListener(block: (actionId: Int, event: String, isUp: Boolean) -> Unit) =
            IntStringBooleanAction(block)
    }

    object IntListenerFactory {
        /**
         * These three Int-based factories return three different holder types, so pick by the type
         * the receiving code expects.
         */
        fun intChangeListener(block: (value: Int) -> Unit) = PositionAction(block)

        fun intFloatIntListener(block: (previous: Int, progress: Float, next: Int) -> Unit) =
            ValueChangeAction(block)

        fun intListener(block: (index: Int) -> Unit) = IndexAction(block)
    }

    object WebViewListenerFactory {

        /**
         * Title and progress reuse the general StringAction and IntegerAction holders instead of a
         * WebView-specific type.
         */
        fun webViewTitleListener(block: (title: String) -> Unit) = StringAction(block)

        fun webViewProgressListener(block: (progress: Int) -> Unit) = IntegerAction(block)

        fun webViewErrorListener(block: (view: WebView, url: String) -> Unit) =
            WebViewUrlAction(block)

        fun webViewLoadListener(block: (view: WebView, url: String) -> Unit) =
            WebViewTitleAction(block)

        fun webViewUrlFilter(block: (view: WebView, url: String) -> Boolean) =
            WebViewUrlPredicate(block)

        fun webViewPageListener(block: (view: WebView, url: String) -> Unit) =
            WebViewStringAction(block)

    }

    object ScrollableListenerFactory {
        fun scrollableListener(block: (scrollable: Scrollable<*>) -> Unit) =
            ScrollableAction(block)

        /**
         * The extra ScrollMetrics argument is why this returns a different holder than
         * scrollableListener.
         */
        fun scrollableStateListener(block: (scrollable: Scrollable<*>, metrics: ScrollMetrics) -> Unit) =
            ScrollableAction2(block)
    }

    object RecyclerListenerFactory {
        fun recyclerScrollListener(block: (rv: RecyclerView, dx: Int, dy: Int, state: Int) -> Unit) =
            RecyclerViewScrollAction(block)

        fun recyclerIntListener(block: (rv: RecyclerView, event: Int) -> Unit) =
            RecyclerViewIntAction(block)

        fun viewIntListener(block: (v: View, keyCode: Int) -> Unit) = ViewIntAction(block)

        fun viewIntBooleanListener(block: (v: View, keyCode: Int) -> Boolean) =
            ViewIntBooleanAction(block)
    }

    object EditorFactory {
        fun editorActionListener(block: (v: TextView, actionId: Int) -> Boolean) =
            TextViewIntBooleanAction(block)

        /**
         * The block takes Editable? but EditableAction stores (Editable) -> Unit; this compiles
         * because function parameters are contravariant, and calls made through the holder must
         * pass a non-null Editable.
         */
        fun editableWatcher(block: (event: Editable?) -> Unit) = EditableAction(block)

        /**
         * textWatcher and charSequenceWatcher accept identical lambda shapes but return unrelated
         * holder types.
         */
        fun textWatcher(block: (text: CharSequence, start: Int, before: Int, count: Int) -> Unit) =
            CharSequenceChangeAction(block)

        fun charSequenceWatcher(block: (text: CharSequence, start: Int, before: Int, count: Int) -> Unit) =
            CharSequenceRangeAction(block)
    }


    /** Names the Me and list screens call the factories above by. */
    fun onClick(block: (v: View) -> Unit) = clickListener(block)

    fun click(block: (v: View) -> Unit) = clickListener(block)

    object ItemClick {
        // create and viewIntListener are equal aliases forwarding to
        // RecyclerListenerFactory.viewIntListener.
        fun create(block: (v: View, position: Int) -> Unit) = RecyclerListenerFactory.viewIntListener(block)

        fun viewIntListener(block: (v: View, position: Int) -> Unit) = RecyclerListenerFactory.viewIntListener(block)
    }

}
