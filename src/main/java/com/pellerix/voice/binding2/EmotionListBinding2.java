/*
 * Binds one list view to an emoji adapter taken from a presenter, and to an emotion list and grid
 * layout taken from a view model. Setting either variable, or a change in the observed emotions
 * LiveData, ORs a bit into mDirtyFlags and schedules a rebind: 0x1 is the emotions data, 0x2 the
 * presenter, 0x4 the view model and 0x8 full invalidation. executeBindings then takes and clears
 * those bits under the lock and reapplies only the adapters whose inputs changed.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.design.ui.frag.emotion.EmojiFrag;
import com.pellerix.voice.model.emotion.Emotion;
import com.pellerix.voice.emotion.adapter.EmojiAdapter;
import com.pellerix.voice.design.viewModel.emotion.EmotionListViewModel;

import java.util.List;

import app.ObservableList;
import vector.binding.adapter.ListViewBindingAdapters;
import vector.listener.ViewIntAction;
import vector.util.RecyclerLayouts.LayoutManagerFactory;
import vector.view.scrollable.ListView;

public class EmotionListBinding2 extends FragEmojiBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = null;
    }

    // views
    private final ListView emotionList;
    // variables
    private long mDirtyFlags = -1;

    public EmotionListBinding2(@Nullable DataBindingComponent bindingComponent, View root)
    {
        // mapBindings collects one tagged view, the list, at index 0, because there are no
        // included layouts and no views mapped by ID.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private EmotionListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 1);
        this.emotionList = (ListView) bindings[0];
        // Clears the layout tag that the mapping step used to find the list.
        this.emotionList.setTag(null);
        setRootTag(root);
        // Sets only 0x8, which every mask in executeBindings includes, so the first pass applies
        // the adapter, the click action and the layout manager.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Stays true from construction until the first executeBindings, and again after any
            // setter call or data change.
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        // Any other variable ID returns false and leaves the binding unchanged.
        if (15 == variableId)
        {
            setPresenter((EmojiFrag) variable);
        }
        else if (29 == variableId)
        {
            setViewModel((EmotionListViewModel) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
            case 0:
                // Slot 0 is the emotions LiveData registered in executeBindings; only fieldId 0
                // marks bit 0x1 and reports a change.
                return onChangeEmotions((ObservableList<Emotion>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmotions(ObservableList<Emotion> Object, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable EmojiFrag presenter)
    {
        this.mPresenter = presenter;
        synchronized (this)
        {
            mDirtyFlags |= 0x2L;
        }
        // Listeners are notified before the rebind is queued; the next pass reads the adapter and
        // the emoji click from this presenter.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable EmotionListViewModel viewModel)
    {
        this.mViewModel = viewModel;
        synchronized (this)
        {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            // Because the flags are copied and zeroed under the lock, a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmojiFrag presenter = mPresenter;
        EmotionListViewModel viewModel = mViewModel;
        List<Emotion> viewModelEmotionsViewEmotionS = null;

        ViewIntAction viewEmotionAdapterEmojiClickViewIntAction = null;
        EmojiAdapter viewEmotionAdapter = null;
        LayoutManagerFactory viewModelGridConfig = null;

        if ((dirtyFlags & 0xfL) != 0)
        {
            if (presenter != null)
            {
                // read presenter.adapter
                viewEmotionAdapter = presenter.getAdapter();
            }

            // read vm.emotions
            LiveData<List<Emotion>> viewModelEmotions = viewModel != null ? viewModel.getEmotions() : null;
            // Re-registering slot 0 moves the observer off any earlier LiveData, so replacing the
            // view model stops updates from the old one; null just unregisters.
            updateLiveDataRegistration(0, viewModelEmotions);

            if (viewModelEmotions != null)
            {
                // read vm.emotions.getValue()
                viewModelEmotionsViewEmotionS = viewModelEmotions.getValue();
            }
            // Example: after setPresenter alone the flags are 0x2. 0x2 & 0xa is nonzero, so
            // emojiClick is re-read, but 0x2 & 0xc is zero, so the grid config is neither read nor
            // reapplied.
            if ((dirtyFlags & 0xaL) != 0 && presenter != null)
            {
                // read presenter.emojiClick
                viewEmotionAdapterEmojiClickViewIntAction = presenter.getEmojiClick();
            }
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null)
            {
                // read vm.gridConfig
                viewModelGridConfig = viewModel.getGridConfig();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0)
        {
            // Runs for any dirty bit, including an emotions update alone (0x1). The list passed is
            // null when the presenter or view model is missing or the LiveData has no value yet.
            ListViewBindingAdapters.setAdapter(emotionList, viewEmotionAdapter, null, viewModelEmotionsViewEmotionS, null, null, null);
        }
        if ((dirtyFlags & 0xaL) != 0)
        {
            ListViewBindingAdapters.setOnItemClick(emotionList, viewEmotionAdapterEmojiClickViewIntAction, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0)
        {
            ListViewBindingAdapters.setLayoutManager(emotionList, viewModelGridConfig, false);
        }
    }
}
