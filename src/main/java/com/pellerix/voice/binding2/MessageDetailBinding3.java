/*
 * Shows a system message in a text view: executeBindings asks the MessageAdapter presenter for the
 * message's text and writes it into the view. setMessage and setPresenter each set a dirty bit
 * (0x1 and 0x2) and request a rebind, and invalidateAll sets 0x4. The text is recomputed whenever
 * any of those bits is present. There is no click handling and no observed field.
 */
package com.pellerix.voice.binding2;

import android.view.View;

public class MessageDetailBinding3 extends LayoutItemLiveRoomMessageSystemMsgBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout container;

    public MessageDetailBinding3(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 2-slot array holds the root container at slot 0 and the text view at slot 1; the
        // text view goes to the superclass, which exposes it as textView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MessageDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // textView here is the superclass field that was just filled from slot 1.
        this.textView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings writes the text even if neither
        // variable has been set yet.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setMessage((com.pellerix.voice.model.live.PsmMessageDetail) variable);
        }
        else if (1 == variableId) {
            setPresenter((com.pellerix.voice.live.adapter.MessageAdapter) variable);
        }
        else {
            // An unknown id changes nothing and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 discards pending setter bits; this is harmless because 0x4 alone
                // passes the 0x7 mask, so the text is recomputed.
                mDirtyFlags = 0b100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so mutating the message object does not update the text until
        // setMessage is called again.
        return false;
    }

    @Override
    public void setPresenter(@androidx.annotation.Nullable com.pellerix.voice.live.adapter.MessageAdapter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Either setter's bit passes the 0x7 mask, so changing only the presenter also
            // recomputes the text.
            mDirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setMessage(@androidx.annotation.Nullable com.pellerix.voice.model.live.PsmMessageDetail Message) {
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setter that runs mid-pass schedule a
            // further pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // message
        com.pellerix.voice.model.live.PsmMessageDetail message = this.message;
        // presenter
        com.pellerix.voice.live.adapter.MessageAdapter presenter = this.presenter;
        // presenter.getMessageText(message)
        java.lang.String presenterGetMessageTextMessage = null;



        // With no presenter the text stays null, and the view is then set to null. A null message
        // is still handed to getMessageText when a presenter exists.
        if ((dirtyFlags & 0x7L) != 0 && presenter != null) {

                // read presenter.getMessageText(message)
                presenterGetMessageTextMessage = presenter.getMessageText(message);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, presenterGetMessageTextMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
