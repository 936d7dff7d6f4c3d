/*
 * Binds a system-message list view to a SystemMessageActivity and a SystemMessagesViewModel. Bit 0
 * of mDirtyFlags tracks the view model's message LiveData, bits 1 and 2 track the two variables,
 * and bit 3 marks a full invalidate. Setters and field changes set bits and request a rebind, and
 * executeBindings takes and clears the bits under the lock. Any set bit re-reads the adapter, the
 * empty-view container and the list and rebinds the items, while the scroll listener is re-read
 * only for a new activity or a full invalidate.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ObservableList;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.message.SystemMessageActivity;
import com.pellerix.voice.ui.message.adapter.SystemMessageItem;
import com.pellerix.voice.conversation.viewmodel.SystemMessagesViewModel;
import com.lib.im.model.SystemCustomMessageContent;

import java.util.List;

import vector.binding.adapter.ListViewBindingAdapter;
import vector.listener.ScrollableAction2;

public class SystemMessageActivityBinding2 extends SystemMessageActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views, so mapBindings needs no extra slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public SystemMessageActivityBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the list view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SystemMessageActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable local, matching local id 0 in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 1
                , (vector.view.scrollable.ListView) bindings[0]
                );
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // field listener

    private boolean onMessageChanged(ObservableList<SystemCustomMessageContent> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 1<<0;
                }
                return true;
            }
            default:
                return false;
        }
    }
    // general methods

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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than 15 and 29 return false so the caller knows the variable is not handled
        // here.
        switch (variableId) {
            case 15: {
                setActivity((com.pellerix.voice.design.ui.activity.message.SystemMessageActivity) variable);
                break;
            }
            case 29: {
                setViewModel((SystemMessagesViewModel) variable);
                break;
            }
            default: {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with bit 3, which lies in both masks used by
                // executeBindings, 0xf and 0xa.
                mDirtyFlags = 1 << 3;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMessageChanged((ObservableList<SystemCustomMessageContent>) object, fieldId);
        }
        return false;
    }


    // setters
    @Override
    public void setActivity(@Nullable com.pellerix.voice.design.ui.activity.message.SystemMessageActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 1 is in both 0xf and 0xa, so a new activity refreshes the scroll listener as
            // well as the item binding.
            mDirtyFlags |= 1 << 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SystemMessagesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is only in 0xf, so a new view model rebinds the items without touching the
            // scroll listener.
            mDirtyFlags |= 1 << 2;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SystemMessageActivity activity = this.activity;
        SystemMessagesViewModel viewModel = this.viewModel;
        ScrollableAction2 activityScrollAction = null;
        // 0xf covers all four bits, so any change at all rebinds the list.
        long listDirty = 0xfL & dirtyFlags;
        List messages;
        SystemMessageItem messageAdapter;
        LinearLayout emptyContainer;
        if (listDirty != 0) {
            if (activity != null) {
                messageAdapter = activity.getMessageModel();
                emptyContainer = activity.getSpacerLayout();
            } else {
                messageAdapter = null;
                emptyContainer = null;
            }
            LiveData<?> messagesData;
            if (viewModel != null) {
                messagesData = viewModel.getSystemMessages();
            } else {
                messagesData = null;
            }
            updateLiveDataRegistration(0, messagesData);
            messages = messagesData != null ? (List) messagesData.getValue() : null;
            // 0xa is bits 1 and 3. When only the list or the view model changed,
            // activityScrollAction stays null, but it is not applied, because setScrollAction
            // below tests the same mask.
            if ((dirtyFlags & 0xaL) != 0 && activity != null) {
                activityScrollAction = activity.getScrollListener();
            }
        } else {
            messageAdapter = null;
            messages = null;
            emptyContainer = null;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ListViewBindingAdapter.setScrollAction(this.listView, activityScrollAction);
        }
        if (listDirty != 0) {
            // Example: the LiveData posts a new list and bit 0 is set, so listDirty is nonzero and
            // the items are rebound, while 0xa is clear and the scroll listener stays in place. A
            // null list or adapter is passed on as null.
            ListViewBindingAdapter.bindItems(this.listView, messageAdapter, null, messages, emptyContainer, null, R.layout.layout_system_message_empty);
        }
    }
    // dirty flags, one bit per observed field and variable
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
