/*
 * Binds a single list view to a ConversationFragment2 and a ConversationViewModel. The fragment
 * provides the adapter, the header layout and the item click and long-click actions. The view
 * model provides the messages LiveData, registered as local field 0. Any dirty bit pushes the
 * adapter, messages and header to the list. The click actions are rebound only when the fragment
 * changes or on the initial bind.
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

import java.util.List;

import app.ObservableList;
import com.pellerix.voice.design.ui.frag.conversation.ConversationFragment2;
import com.pellerix.voice.ui.message.adapter.ConversationAdapter;
import com.pellerix.voice.conversation.viewmodel.ConversationViewModel;
import com.lib.im.model.ChatMessage;
import vector.binding.adapter.ListBindings;
import vector.listener.ViewIntAction;
import vector.listener.ViewIntBooleanAction;

@SuppressWarnings("unchecked")
public class SimpleListBinding extends FragConversationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final vector.view.scrollable.ListView listView;
    // runtime
    // bit 0: message list, bit 1: frag, bit 2: viewModel, bit 3: initial bind
    private long mDirtyFlags;

    public SimpleListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One view: the list itself, which is also the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SimpleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the messages LiveData.
        super(bindingComponent, root, 1
        );
        this.mDirtyFlags = -1L;


        this.listView = (vector.view.scrollable.ListView) bindings[0];
        this.listView.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Only fieldId 0 sets bit 0 and returns true, which leads to a rebind; other field ids are
     * ignored.
     */
    private boolean onListChanged(ObservableList<ChatMessage> messages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onListChanged((ObservableList<ChatMessage>) object, fieldId);
            default :
                return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object viewModel) {
        boolean variableSet = true;
        // Ids 15 and 29 set the fragment and the view model; any other id returns false.
        if (15 == variableId) {
            setFrag((com.pellerix.voice.design.ui.frag.conversation.ConversationFragment2) viewModel);
        } else
        if (29 == variableId) {
            setViewModel((com.pellerix.voice.conversation.viewmodel.ConversationViewModel) viewModel);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFrag(@Nullable com.pellerix.voice.design.ui.frag.conversation.ConversationFragment2 frag) {
        this.frag = frag;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.pellerix.voice.conversation.viewmodel.ConversationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 2 is outside mask 0xa, so a new view model refreshes the list data but not the
            // click actions.
            mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                  // Bit 3 is in both masks, so the first pass sets both the data and the click
                  // actions.
                  this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ConversationFragment2 frag = this.frag;
        ConversationViewModel viewModel = this.viewModel;
        ViewIntAction fragOnItemClick = null;
        ViewIntBooleanAction fragOnItemLongClick = null;
        LinearLayout fragHeaderLayout = null;
        List viewModelMessagesValue = null;
        ConversationAdapter fragAdapter = null;
        // 0xf covers every bit, so the adapter, header and messages are read on each pass.
        if ((dirtyFlags & 0xfL) != 0L) {
            // Mask 0xa means the fragment changed or this is the initial bind.
            if ((dirtyFlags & 0xaL) != 0L && frag != null) {
                fragOnItemClick = frag.getOnItemClick();
                fragOnItemLongClick = frag.getOnItemLongClick();
            }
            if (frag != null) {
                fragAdapter = frag.getAdapter();
                fragHeaderLayout = frag.getHeaderLayout();
            }
            LiveData viewModelMessages = null;
            if (viewModel != null) {
                viewModelMessages = viewModel.getMessages();
            }
            // Registering on each pass tracks the current view model's LiveData; null drops the
            // earlier observer.
            updateLiveDataRegistration(0, viewModelMessages);
            if (viewModelMessages != null) {
                viewModelMessagesValue = (List) viewModelMessages.getValue();
            }
        }
        if ((dirtyFlags & 0xfL) != 0L) {
            // For example, a new messages value gives flags 1. The list gets the fresh value with
            // the same adapter and header, and 1 & 0xa = 0 leaves the click actions alone.
            ListBindings.setAdapterData(this.listView, fragAdapter, null, viewModelMessagesValue, fragHeaderLayout, null, null);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            ListBindings.setOnItemClick(this.listView, fragOnItemClick, null, null);
            ListBindings.setOnItemLongClick(this.listView, fragOnItemLongClick, null, null);
        }
    }
}
