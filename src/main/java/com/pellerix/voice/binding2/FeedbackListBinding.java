/*
 * Binds a MyFeedbackFragment handler and a FeedbackListViewModel to a single ListView root. The
 * handler supplies the list adapter and an item click action; the view model supplies a LiveData
 * whose List value becomes the adapter data, with layout_page_default_empty passed as the empty
 * layout. Setting either variable, or a change of the observed LiveData, sets bits in mDirtyFlags
 * and requests a rebind. executeBindings then rebinds adapter and data on any pending bit, and the
 * click action only when the handler bit or a full invalidation is pending.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.R;
import com.pellerix.voice.model.me.MyFeedback;
import com.pellerix.voice.feedback.MyFeedbackAdapter;

import java.util.List;

import eth.model.Live;
import vector.listener.ViewIntAction;
import vector.binding.adapter.ListBindings;
import vector.view.scrollable.ListView;

public class FeedbackListBinding extends FragMyFeedbackBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @androidx.annotation.NonNull
    private final ListView mboundView0;
    /**
     * Bit 0x1 marks the feedback LiveData, 0x2 the handler, 0x4 the view model and 0x8 a full
     * invalidation; -1 sets all of them before the first pass.
     */
    private long mDirtyFlags = -1L;

    public FeedbackListBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 holds the LiveData registered in executeBindings; field id 0 sets 0x1, which re-runs
     * the adapter binding with the new list but not the click binding.
     */
    private boolean onFeedbacksChanged(Live<List<MyFeedback>> Feedbacks, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids 15 and 29 match the ids the setters pass to notifyPropertyChanged; other ids return
        // false, and a value of the wrong type fails the cast.
        if (15 == variableId) {
            setMeHandler((com.pellerix.voice.design.ui.frag.me.MyFeedbackFragment) variable);
        } else if (29 == variableId) {
            setFeedbackViewModel((com.pellerix.voice.design.viewModel.me.FeedbackListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is included in both masks used in executeBindings, 0xf and 0xa, so this one bit
            // rebinds everything.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFeedbacksChanged((Live<List<MyFeedback>>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setMeHandler(@androidx.annotation.Nullable com.pellerix.voice.design.ui.frag.me.MyFeedbackFragment MeHandler) {
        this.meHandler = MeHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setFeedbackViewModel(@androidx.annotation.Nullable com.pellerix.voice.design.viewModel.me.FeedbackListViewModel FeedbackViewModel) {
        this.feedbackViewModel = FeedbackViewModel;
        synchronized (this) {
            // Bit 0x4 makes the next pass fetch the new model's LiveData and move the slot 0
            // registration to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        com.pellerix.voice.design.ui.frag.me.MyFeedbackFragment meHandler = this.meHandler;
        com.pellerix.voice.design.viewModel.me.FeedbackListViewModel feedbackViewModel = this.feedbackViewModel;

        MyFeedbackAdapter meHandlerAdapter = null;
        List feedbackViewModelFeedbacksGetValue = null;
        ViewIntAction meHandlerItemClickListener = null;
        LiveData feedbackViewModelFeedbacks = null;

        // 0xf covers every bit, so any pending change re-reads the handler's adapter and the
        // model's list; the click listener is read only under 0xa.
        long dirtyFlags1 = dirtyFlags & 0xfL;
        if (dirtyFlags1 != 0) {


            long dirtyFlags2 = dirtyFlags & 0xaL;
            if (dirtyFlags2 != 0) {
                if (meHandler != null) {
                    // read meHandler.itemClickListener
                    meHandlerItemClickListener = meHandler.getItemClickListener();
                }
            }


            if (meHandler != null) {
                // read meHandler.adapter
                meHandlerAdapter = meHandler.getAdapter();
            }
            if (feedbackViewModel != null) {
                // read feedbackViewModel.feedbacks
                feedbackViewModelFeedbacks = feedbackViewModel.getFeedbackListLive();
            }
            // Runs on every pass through this block; with a null view model, null is registered
            // and the list data becomes null.
            updateLiveDataRegistration(0, feedbackViewModelFeedbacks);


            // read feedbackViewModel.feedbacks.getValue()
            feedbackViewModelFeedbacksGetValue = (feedbackViewModelFeedbacks != null ? (List) feedbackViewModelFeedbacks.getValue() : null);
        }
        if ((dirtyFlags & 0xfL) != 0) {


            {

                // read meHandler.adapter
                final MyFeedbackAdapter mboundView0Adapter = (meHandlerAdapter);
                // read feedbackViewModel.feedbacks.getValue()
                final List mboundView0AdapterData = (feedbackViewModelFeedbacksGetValue);
                // read R.layout.layout_page_default_empty
                final int mboundView0EmptyLayout = (R.layout.layout_page_default_empty);
                {
                    // Adapter and data are passed together on each pass; with a null handler the
                    // adapter argument is null, and with no LiveData value the data is null.
                    ListBindings.bindAdapter(this.mboundView0, mboundView0Adapter, null, mboundView0AdapterData, null, null, mboundView0EmptyLayout);
                }
            }


        }
        // A LiveData change (0x1) or view model change (0x4) alone skips this, so the click action
        // is set only on a handler change or a full invalidation.
        if ((dirtyFlags & 0xaL) != 0) {
            // read meHandler.itemClickListener
            final ViewIntAction mboundView0ItemClickListener = (meHandlerItemClickListener);
            {
                ListBindings.setItemClick(this.mboundView0, mboundView0ItemClickListener, null, null);
            }
        }
    }

    private FeedbackListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the feedback LiveData.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (ListView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidate all binding items
        invalidateAll();
    }
}
