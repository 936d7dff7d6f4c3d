/*
 * Fills a system message row in a RelativeLayout from a SystemCustomMessageContent and a
 * SystemMessageItem. The content supplies the title and description texts. The message item
 * formats a time string from that content, which goes into tvText. setContent and setMessage set
 * separate dirty bits. executeBindings refreshes the content texts only when the content changed,
 * but refreshes the formatted time whenever either input changed.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.ui.message.adapter.SystemMessageItem;
import com.lib.im.model.SystemCustomMessageContent;

public class SystemMessageItemBinding2 extends SystemMessageItemBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views with an id but no binding expression are found by id; R.id.system_message_iv is mapped
     * to slot 4.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView titleView;
    @androidx.annotation.NonNull
    private final android.widget.TextView timeView;
    /**
     * Bits: 0x1 new content, 0x2 new message item, 0x4 full invalidation.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.system_message_iv, 4);
    }

    public SystemMessageItemBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private SystemMessageItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slot 4, the image found by id, and slot 1, which it keeps as
        // tvText; this class keeps slots 0, 2 and 3.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[3];
        this.timeView.setTag(null);
        this.tvText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 10 selects the content and 1 the message item, matching the ids the setters pass to
        // notifyPropertyChanged.
        if (10 == variableId) {

            setContent((SystemCustomMessageContent) variable);
        }
        else if (1 == variableId) {

            setMessage((SystemMessageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setMessage(@androidx.annotation.Nullable SystemMessageItem message) {
        this.message = message;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setContent(@androidx.annotation.Nullable SystemCustomMessageContent content) {
        this.content = content;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String messageFormatTime = null;
        com.lib.im.model.SystemCustomMessageContent content = this.content;
        java.lang.String contentDesc = null;
        com.pellerix.voice.ui.message.adapter.SystemMessageItem message = this.message;
        java.lang.String contentTitle = null;
        // Mask 0x5 is a new content or a full invalidation; a new message item alone (0x2) skips
        // it and leaves the title and description as they were.
        if ((dirtyFlags & 0x5) != 0) {
                if (content != null) {
                    contentTitle = content.getTitle();
                    contentDesc = content.getDesc();
                }
        }
        // formatTime reads both inputs, so 0x7 includes the message bit. Example: setMessage gives
        // 0x2, which passes here and updates only tvText. A null content is still passed to
        // formatTime.
        if ((dirtyFlags & 0x7) != 0) {
            if (message != null) {
                messageFormatTime = message.formatTime(content);
            }
        }
        if ((dirtyFlags & 0x5) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, contentTitle);
            // timeView receives the content's description, not the formatted time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, contentDesc);
        }
        if ((dirtyFlags & 0x7) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, messageFormatTime);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // None of the variables is an observable field, so no change callback ever marks bits
        // here.
        return false;
    }
}
