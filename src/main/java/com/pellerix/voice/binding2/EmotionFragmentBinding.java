/*
 * Binds an EmotionFrag and a StatusViewModel to a layout holding a ViewPager and three image
 * views. The fragment supplies the pager adapter, pager config and three click actions; the view
 * model supplies two LiveData values, a Boolean that picks which of two tab images is visible and
 * an Integer page index that drives the pager. The page index flows both ways: executeBindings
 * moves the pager to the LiveData value, and pageChangeListener writes the pager's current item
 * back into the same LiveData. Dirty bits decide which steps a pass repeats, and the private
 * constructor triggers a full first pass.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.IntSelector;
import app.ObservableBoolean;

import com.pellerix.voice.design.ui.frag.emotion.EmotionFrag;
import com.pellerix.voice.design.viewModel.emotion.StatusViewModel;

import vector.listener.ViewClickAction;
import vector.binding.adapter.ViewBindings;
import vector.binding.adapter.ViewPagerBindingAdapter;
import vector.pager.adapter.PagerFragmentAdapter;
import vector.pager.adapter.PagerConfig;
import vector.view.pager.ViewPager;

public class EmotionFragmentBinding extends EmotionFragBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;
    @androidx.annotation.NonNull
    private final ViewPager mboundView1;
    @androidx.annotation.NonNull
    private final ImageView mboundView2;
    @androidx.annotation.NonNull
    private final ImageView mboundView3;
    // writes the pager's current item back into viewModel.getCount()
    private InverseBindingListener pageChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Does nothing while no view model or no count LiveData is set; a write notifies the
            // LiveData observer at slot 1, which sets bit 0x2 and schedules setCurrentItem with
            // the page the pager already shows.
            int pageNo = ViewPagerBindingAdapter.getCurrentItem(EmotionFragmentBinding.this.mboundView1);
            // is viewModel != null
            StatusViewModel viewModel = EmotionFragmentBinding.this.viewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                // is viewModel.getCount() != null
                MutableLiveData viewModelPageIndex = viewModel.getCount();
                if ((viewModelPageIndex == null ? 0 : 1) != 0) {
                    viewModelPageIndex.setValue(pageNo);
                }
            }
        }
    };
    // 0x1 emojiMode, 0x2 pageIndex, 0x4 fragment, 0x8 viewModel, 0x10 one-time bindings
    private long mDirtyFlags = -1L;

    public EmotionFragmentBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Reached for slot 1, the page-index LiveData; field id 0 sets 0x2, so only the page position
     * steps run again.
     */
    private boolean onSecondaryChanged(IntSelector Secondary, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Reached for slot 0, the Boolean LiveData; field id 0 sets 0x1, which re-runs the visibility
     * step.
     */
    private boolean onPrimaryChanged(ObservableBoolean Primary, int fieldId) {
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
        // Ids 15 and 29 match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (15 == variableId) {
            setFragment((com.pellerix.voice.design.ui.frag.emotion.EmotionFrag) variable);
        } else if (29 == variableId) {
            setViewModel((com.pellerix.voice.design.viewModel.emotion.StatusViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone reaches every block, since each mask in executeBindings (0x14, 0x1b,
            // 0x19, 0x1a, 0x10) includes it, and it is the only bit that runs the one-time pager
            // setup.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPrimaryChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onSecondaryChanged((IntSelector) object, fieldId);
        }
        return false;
    }

    @Override
    public void setFragment(@androidx.annotation.Nullable com.pellerix.voice.design.ui.frag.emotion.EmotionFrag Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.pellerix.voice.design.viewModel.emotion.StatusViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 makes the next pass re-read and re-register both LiveData values, so
            // swapping view models moves the observers to the new model.
            mDirtyFlags |= 0x8L;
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
        EmotionFrag fragment = this.fragment;
        StatusViewModel viewModel = this.viewModel;
        // Fragment values are read only when bit 0x4 or 0x10 is set; otherwise they stay null and
        // are also not written.
        long dirtyFlags1 = dirtyFlags & 0x14L;
        ViewClickAction fragmentEmojiTabClick;
        PagerConfig fragmentPagerConfig;
        PagerFragmentAdapter fragmentEmojiAdapter;
        ViewClickAction fragmentStickerTabClick;
        ViewClickAction fragmentDeleteClick;
        // A null fragment leaves every action and the adapter null, and those nulls are passed on
        // to the views.
        if (dirtyFlags1 != 0 && fragment != null) {
            // read fragment's pager setup and click actions
            fragmentPagerConfig = fragment.getPagerHolder();
            fragmentEmojiAdapter = fragment.getEmojiAdapter();
            fragmentStickerTabClick = fragment.getStickerTabClick();
            fragmentDeleteClick = fragment.getDeleteClick();
            fragmentEmojiTabClick = fragment.getEmojiTabClick();
        } else {
            fragmentEmojiTabClick = null;
            fragmentStickerTabClick = null;
            fragmentDeleteClick = null;
            fragmentEmojiAdapter = null;
            fragmentPagerConfig = null;
        }
        boolean viewModelEmojiMode;
        boolean viewModelEmojiModeNot;
        int viewModelPageIndex;
        // 0x1b covers both LiveData branches; each inner mask adds only its own bit, 0x19 for the
        // Boolean and 0x1a for the page index.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.getEnabled()
                LiveData viewModelEmojiModeData = viewModel == null ? null : viewModel.getEnabled();
                // Registering at slot 0 replaces any earlier LiveData there, so only the current
                // view model's value is observed; a null view model registers null.
                updateLiveDataRegistration(0, viewModelEmojiModeData);
                // A missing LiveData or value unboxes to false, which hides imageView and shows
                // mboundView2.
                viewModelEmojiMode = ViewDataBinding.safeUnbox(viewModelEmojiModeData != null ? (Boolean) viewModelEmojiModeData.getValue() : null);
                viewModelEmojiModeNot = ViewDataBinding.safeUnbox(!viewModelEmojiMode);
            } else {
                viewModelEmojiMode = false;
                viewModelEmojiModeNot = false;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.getCount()
                LiveData viewModelPageIndexData = viewModel == null ? null : viewModel.getCount();
                updateLiveDataRegistration(1, viewModelPageIndexData);
                // A missing LiveData or value unboxes to 0, which moves the pager to the first
                // item.
                viewModelPageIndex = ViewDataBinding.safeUnbox(viewModelPageIndexData != null ? (Integer) viewModelPageIndexData.getValue() : null);
            } else {
                viewModelPageIndex = 0;
            }
        } else {
            viewModelPageIndex = 0;
            viewModelEmojiMode = false;
            viewModelEmojiModeNot = false;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The two tabs get opposite visibility: true shows imageView and hides mboundView2.
            ViewBindings.setVisible(this.imageView, viewModelEmojiMode);
            ViewBindings.setVisible(this.mboundView2, viewModelEmojiModeNot);
        }
        if (dirtyFlags1 != 0) {
            ViewBindings.setClickAction(this.imageView, fragmentEmojiTabClick);
            // The adapter and config are set before setCurrentItem in the same pass, so a page
            // index pending alongside them is applied to the new adapter.
            ViewPagerBindingAdapter.setAdapter(this.mboundView1, null, fragmentEmojiAdapter, fragmentPagerConfig, null, null);
            ViewBindings.setClickAction(this.mboundView2, fragmentStickerTabClick);
            ViewBindings.setClickAction(this.mboundView3, fragmentDeleteClick);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only a full invalidation reaches this block, including the one at construction, so
            // scrolling is disabled and the inverse listener is attached then.
            ViewPagerBindingAdapter.setScrollEnabled(this.mboundView1, false);
            ViewPagerBindingAdapter.setOnPageChangeListener(this.mboundView1, null, null, null, pageChangeListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Runs on a page-index or view-model change; a page change written by
            // pageChangeListener comes back here with the same index.
            ViewPagerBindingAdapter.setCurrentItem(this.mboundView1, viewModelPageIndex, Boolean.FALSE);
        }
    }

    private EmotionFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class gets 2 observable slots, for the two LiveData values, and takes
        // bindings[2] as imageView, so the remaining views come from indices 0, 1, 3 and 4.
        super(bindingComponent, root, 2
                , (ImageView) bindings[2]
        );
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ViewPager) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[4];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // invalidate all binding items
        invalidateAll();
    }
}
