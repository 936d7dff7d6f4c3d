/*
 * Fills a ListView with tags. The adapter comes from a TagFrag and the items from the LiveData
 * list of a TagViewModel. setVariable maps id 15 to the fragment and id 29 to the presenter, and
 * each setter sets its own dirty bit (0x2 or 0x4), while 0x8 means refresh all. The LiveData is
 * observed in local field 0, so a new value sets bit 0x1 and schedules another pass. Every bit
 * lies in mask 0xf, so any change rereads the fragment's adapter and the current list value and
 * passes both to bindList.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ObservableList;

import com.pellerix.voice.design.ui.frag.me.TagFrag;
import com.pellerix.voice.model.me.Tag;
import com.pellerix.voice.feedback.TagAdapter;
import com.pellerix.voice.design.viewModel.me.TagViewModel;

import java.util.List;

import vector.binding.adapter.ListViewBindingUtils;
import vector.view.scrollable.ListView;

public class TagListBinding extends FragTagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ListView listView;
    private long mDirtyFlags = -1;

    public TagListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TagListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.listView = (ListView) bindings[0];
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // Only ids 15 and 29 return true; any other id returns false without changing anything.
        if (15 == variableId) {
            setTagFragment((TagFrag) variable);
        }
        else if (29 == variableId) {
            setTagPresenter((TagViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8 is the refresh-all bit 0x8, which lies in the 0xf mask, so the first pass
                // binds the list.
                mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTags((ObservableList<Tag>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTags(ObservableList<Tag> Tags, int fieldId) {
        // fieldId 0 is the change signal from the observed LiveData; it sets bit 0x1 so that the
        // next pass reads the new value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTagFragment(@Nullable TagFrag TagFragment) {
        this.tagFragment = TagFragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setTagPresenter(@Nullable TagViewModel TagPresenter) {
        this.tagPresenter = TagPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TagFrag tagFragment = this.tagFragment;
        List<Tag> tagList = null;
        TagAdapter tagAdapter = null;
        TagViewModel tagPresenter = this.tagPresenter;
        LiveData<List<Tag>> tagListLiveData = null;

        // Example: when the LiveData posts a new list, only 0x1 is set. This block still runs,
        // because 0x1 & 0xf is nonzero, and it refetches both the adapter and the list.
        if ((dirtyFlags & 0xfL) != 0) {



                if (tagFragment != null) {
                    // read com.pellerix.voice.feedback.TagAdapter
                    tagAdapter = tagFragment.getTagAdapter();
                }
                if (tagPresenter != null) {
                    // read tagPresenter.TagList
                    tagListLiveData = tagPresenter.getTagListLive();
                }
            // Registering again on every pass keeps slot 0 pointed at the presenter's current
            // LiveData. A new presenter with a different LiveData moves the observation there, and
            // a null LiveData (no presenter) clears it.
            updateLiveDataRegistration(0, tagListLiveData);


            if (tagListLiveData != null) {
                // read TagPresenter.TagList.getValue()
                tagList = tagListLiveData.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            // The adapter is null without a fragment and the list is null without a presenter or a
            // value; both are passed to bindList as they are.
            ListViewBindingUtils.bindList(this.listView, tagAdapter, null, tagList, null, null, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): tags
        flag 1 (0x2L): fragment
        flag 2 (0x4L): tagPresenter
        flag 3 (0x8L): null
    flag mapping end*/
}
