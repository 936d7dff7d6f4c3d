/*
 * Styles and fills a toast layout, a CardView holding a message TextView, from a CustomToast.
 * setToast sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings reads the message,
 * background color, text size and text color together when either bit is set, and applies all
 * four. Values inside the toast are not observed, so changing them needs setToast or invalidateAll
 * again.
 */
package lib.ahleen.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lib.ahleen.BR;
import lib.pellerix.view.CustomToast;

public class ToastBindingImpl extends ToastBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final TextView messageView;

    // dirty flag
    private long mDirtyFlags = -1;

    public ToastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two views: bindings[0] is the card and bindings[1] is the message text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ToastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.messageView = (TextView) bindings[1];
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; with setToast's 0x1 it forms the 0x3 mask that
            // executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.toast is accepted; other ids return false, and a value that is not a CustomToast
        // fails the cast.
        if (BR.toast == variableId) {
            setToast((CustomToast) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setToast(@Nullable CustomToast Toast) {
        // Sets 0x1 and requests a rebind, so all four view properties are reapplied on the next
        // pass even when the same toast is set again.
        this.toast = Toast;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.toast);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it under the lock lets a setToast during the pass set a
        // new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String toastMessage = null;
        final CustomToast toast = this.toast;
        int toastBackgroundColor = 0;
        // Either bit runs the whole update, because all four values come from the same object.
        long toastDirtyFlags = dirtyFlags & 0x3L;
        int toastTextSize;
        int toastTextColor;

        // With a null toast every value falls back to null or 0. Example: setToast(null) gives
        // dirtyFlags 0x1, so the card background becomes color 0, the text color and size become
        // 0, and the text becomes null.
        if (toastDirtyFlags != 0 && toast != null) {
            // read toast.message
            toastMessage = toast.getMessage();
            // read toast.backgroundColor
            toastBackgroundColor = toast.getBackgroundColor();
            // read toast.textSize
            toastTextSize = toast.getTextSize();
            // read toast.textColor
            toastTextColor = toast.getTextColor();
        } else {
            toastTextSize = 0;
            toastTextColor = 0;
        }
        // All four setters run in the same pass, so the card and message always reflect one
        // snapshot of the toast.
        if (toastDirtyFlags != 0) {
            this.cardView.setCardBackgroundColor(toastBackgroundColor);
            vector.binding.adapter.BindingAdapters.setTextColor(this.messageView, toastTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.messageView, toastTextSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, toastMessage);
        }
    }
}
