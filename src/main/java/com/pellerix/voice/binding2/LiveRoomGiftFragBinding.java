/*
 * Binds the live room gift fragment layout to a LiveRoomGiftFrag. The gift list gets the
 * fragment's adapter, gift data, item listener and layout decoration, and an empty-state image
 * follows the fragment's empty LiveData. setFragment, or a change in either registered LiveData,
 * marks a bit in dirtyFlags and requests a rebind. executeBindings snapshots and clears the bits,
 * reads only the values whose bits are set, then pushes them to the views. The bits are 0x1 for
 * gift LiveData, 0x2 for empty LiveData, 0x4 for fragment and 0x8 for full invalidation.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.design.ui.frag.live.LiveRoomGiftFrag;
import com.pellerix.voice.live.adapter.LiveGiftAdapter;
import com.pellerix.voice.model.live.Gift;

import app.IntSelector;
import app.ObservableList;

import vector.binding.adapter.ListViewBindingAdapters;
import vector.listener.ViewIntAction;
import vector.util.RecyclerLayouts.LayoutManagerFactory;
import vector.view.scrollable.ListView;

public class LiveRoomGiftFragBinding extends FragLiveRoomGiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Starts as all ones until the constructor's invalidateAll narrows it to 0x8.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final ListView giftList;

    @NonNull
    private final ImageView emptyImage;

    public LiveRoomGiftFragBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots (root, list and empty image) are all found through binding tags, since there
        // is no id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private LiveRoomGiftFragBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Two local fields are declared, matching the gift and empty LiveData registrations at
        // indices 0 and 1.
        super(bindingComponent, root, 2);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.giftList = (ListView) bindings[1];
        this.giftList.setTag(null);
        this.emptyImage = (ImageView) bindings[2];
        this.emptyImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 15 is the fragment; any other id is rejected with false.
        if (15 == variableId) {
            setFragment((LiveRoomGiftFrag) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable LiveRoomGiftFrag Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // Marks every fragment-derived binding dirty, because all three masks 0xd, 0xc and 0xe
            // include 0x4.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId
    ) {
        // localFieldId is the index given to updateLiveDataRegistration, so 0 is the gift LiveData
        // and 1 the empty LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeGiftList((ObservableList<Gift>) object, fieldId);
            case 1 :
                return onChangeCount((IntSelector) object, fieldId);
        }
        return false;
    }

    private boolean onChangeGiftList(ObservableList<Gift> GiftList, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the observed value itself changed, which dirties the adapter
            // binding under mask 0xd.
            case 0 :
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                return true;
        }
        return false;
    }
    private boolean onChangeCount(IntSelector Count, int fieldId) {
        switch (fieldId) {
            case 0 :
                    synchronized(this) {
                        dirtyFlags |= 0x2L;
                    }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData giftListGet1 = null;
        LiveGiftAdapter fragmentGiftAdapter = null;
        LiveRoomGiftFrag fragment = this.fragment;
        androidx.lifecycle.LiveData countGet1 = null;
        int countValueVNull = 0;
        LayoutManagerFactory fragmentSpaceDecoration = null;
        Integer countValue = null;
        ViewIntAction fragmentOnItemSelected = null;
        java.util.List<com.pellerix.voice.model.live.Gift> giftListValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8, so a new gift value, a new fragment or a full rebind reloads
            // the adapter and list.
            if ((dirtyFlags & 0xdL) != 0) {

                        if (fragment != null) {
                            // read fragment.giftAdapter
                            fragmentGiftAdapter = fragment.getGiftAdapter();
                            // read fragment.giftLiveData
                            giftListGet1 = fragment.getGiftLiveData();
                        }
                        // Registers an observer on the gift LiveData at field 0. With a null
                        // fragment this passes null, so nothing is observed at that slot.
                        updateLiveDataRegistration(0, giftListGet1);


                        if (giftListGet1 != null) {
                            // read fragment.giftLiveData.getValue()
                            giftListValue = (java.util.List<com.pellerix.voice.model.live.Gift>) giftListGet1.getValue();
                        }
            }
            // 0xc omits both LiveData bits, since the decoration and item listener come only from
            // the fragment.
            if ((dirtyFlags & 0xcL) != 0) {

                        if (fragment != null) {
                            // read fragment.spaceDecoration
                            fragmentSpaceDecoration = fragment.getSpaceDecoration();
                            // read fragment.onItemSelected
                            fragmentOnItemSelected = fragment.getItemClickListener();
                        }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                        if (fragment != null) {
                            // read fragment.emptyLiveData
                            countGet1 = fragment.getEmptyLiveData();
                        }
                        // Registers the empty LiveData at field 1, so its changes return as bit
                        // 0x2.
                        updateLiveDataRegistration(1, countGet1);


                        if (countGet1 != null) {
                            // read fragment.emptyLiveData.getValue()
                            countValue = (Integer) countGet1.getValue();
                        }


                        // read safeUnbox(fragment.emptyLiveData.getValue())
                        countValueVNull = ViewDataBinding.safeUnbox(countValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Scrolling is disabled only under bit 0x8, which setFragment never sets, so this runs
            // on full invalidation only.
            ListViewBindingAdapters.setScrollEnabled(this.giftList, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ListViewBindingAdapters.setAdapter(this.giftList, fragmentGiftAdapter, null, giftListValue, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ListViewBindingAdapters.setOnItemSelected(this.giftList, fragmentOnItemSelected, null, null);
            ListViewBindingAdapters.setLayoutManager(this.giftList, fragmentSpaceDecoration, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The unboxed integer is used directly as the visibility. A missing LiveData or null
            // value unboxes to 0, which is View.VISIBLE.
            this.emptyImage.setVisibility(countValueVNull);
        }
    }
}
