/*
 * Binds one gift-count option row, made of a count label, three icons and a divider. It has four
 * inputs: a GiftCount observed in local field 0, an Integer count, a GiftCountAdapter presenter
 * and a Boolean selected. Each input owns one dirty bit (0x1, 0x2, 0x4 and 0x8), and 0x10 means
 * refresh all. executeBindings splits the work by mask: 0x11 redraws the label, 0x17 asks the
 * presenter for the first and second icon visibility, and 0x18 derives the third icon and the
 * divider from selected. Setters and field-change callbacks only set bits and request a rebind, so
 * several changes made before the next pass are applied together.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellerix.voice.R;
import com.pellerix.voice.model.live.GiftCount;
import com.pellerix.voice.live.adapter.GiftCountAdapter;

public class GiftCountBinding extends ItemLiveRoomGiftCountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view with id count_ll is placed in slot 6 of the seven-slot array filled by
        // mapBindings. The constructor then hands that slot to the parent as a RelativeLayout.
        sViewsWithIds.put(R.id.count_ll, 6);
    }
    // views
    @NonNull
    private final ImageView firstIcon;
    @NonNull
    private final ImageView secondIcon;
    @NonNull
    private final ImageView thirdIcon;
    @NonNull
    private final View divider;
    @NonNull
    private final RelativeLayout countContainer;
    private long mDirtyFlags = -1;

    public GiftCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GiftCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent gets one observable local field, the count_ll layout from slot 6 and the
        // count TextView from slot 3; slot 0 is the root RelativeLayout.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[3]
            );
        this.countText.setTag(null);
        this.countContainer = (RelativeLayout) bindings[0];
        this.countContainer.setTag(null);
        this.firstIcon = (ImageView) bindings[1];
        this.firstIcon.setTag(null);
        this.secondIcon = (ImageView) bindings[2];
        this.secondIcon.setTag(null);
        this.thirdIcon = (ImageView) bindings[4];
        this.thirdIcon.setTag(null);
        this.divider = (View) bindings[5];
        this.divider.setTag(null);
        setRootTag(root);
        // Calling invalidateAll last ensures that the first pass applies every expression once all
        // view fields have been assigned.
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
        switch(variableId) {
            case 10 :
                setGiftCount((com.pellerix.voice.model.live.GiftCount) variable);
                return true;
            case 21 :
                setCount((Integer) variable);
                return true;
            case 1 :
                setPresenter((GiftCountAdapter) variable);
                return true;
            case 11 :
                setSelected((Boolean) variable);
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask tested in executeBindings (0x11, 0x17 and 0x18), so
                // a full refresh touches the label, all three icons and the divider.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the GiftCount registered by setGiftCount, is observed; any other
        // field index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeGiftCount((GiftCount) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGiftCount(GiftCount GiftCount, int fieldId) {
        // fieldId 0 is a change to the whole object, and it marks both the label group and the
        // icon group dirty through bit 0x1; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GiftCount giftCount = this.giftCount;
        Integer count = this.count;
        GiftCountAdapter presenter = this.presenter;
        int firstIconVisibility = 0;
        int secondIconVisibility = 0;
        java.lang.String countGiftCountCount = null;
        int thirdIconVisibility = 0;
        Boolean selected = this.selected;
        int dividerVisibility = 0;
        boolean firstIconPresenterIsFirstSelectedGiftCountCount = false;
        boolean secondIconPresenterIsMiddleSelectedGiftCountCount = false;
        int countCount = 0;
        boolean selectedSelected = false;

        // Example: after setCount(3), only bit 0x2 is set. This block runs because 0x2 is in 0x17,
        // but 0x2 is not in 0x11, so the icons are recomputed with 3 while the label keeps its old
        // text.
        if ((dirtyFlags & 0x17L) != 0) {

                if ((dirtyFlags & 0x11L) != 0) {
                    // read giftCount.Count
                    countGiftCountCount = String.valueOf(giftCount != null ? giftCount.getCount() : 0);
                }
            // read (Integer) count
            countCount = ViewDataBinding.safeUnbox(count);
                // Without a presenter both checks stay false, so the first and second icons are
                // set to GONE.
                if (presenter != null) {
                    // read presenter.isFirstSelected(giftCount, (Integer) count)
                    firstIconPresenterIsFirstSelectedGiftCountCount = presenter.isFirstSelected(giftCount, countCount);
                    // read presenter.isMiddleSelected(giftCount, (Integer) count)
                    secondIconPresenterIsMiddleSelectedGiftCountCount = presenter.isMiddleSelected(giftCount, countCount);
                }
            if((dirtyFlags & 0x17L) != 0) {
                if(firstIconPresenterIsFirstSelectedGiftCountCount) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x17L) != 0) {
                if(secondIconPresenterIsMiddleSelectedGiftCountCount) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read presenter.isFirstSelected(giftCount, (Integer) count) ? VISIBLE : GONE
                firstIconVisibility = ((firstIconPresenterIsFirstSelectedGiftCountCount) ? (View.VISIBLE) : (View.GONE));
                // read presenter.isMiddleSelected(giftCount, (Integer) count) ? VISIBLE : GONE
                secondIconVisibility = ((secondIconPresenterIsMiddleSelectedGiftCountCount) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // read (Boolean) selected
                selectedSelected = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x18L) != 0) {
                if(selectedSelected) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }

                // The third icon and the divider always take opposite visibilities: selected true
                // shows the icon and hides the divider.
                if(selectedSelected) {
                    thirdIconVisibility = View.VISIBLE;
                } else {
                    thirdIconVisibility = View.GONE;
                }
                if(selectedSelected) {
                    dividerVisibility = View.GONE;
                } else {
                    dividerVisibility = View.VISIBLE;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {

            // The label changes only when the GiftCount changes or on a full refresh; changes to
            // count, presenter or selected never reach it.
            TextViewBindingAdapter.setText(this.countText, countGiftCountCount);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            this.firstIcon.setVisibility(firstIconVisibility);
            this.secondIcon.setVisibility(secondIconVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.thirdIcon.setVisibility(thirdIconVisibility);
            this.divider.setVisibility(dividerVisibility);
        }
    }

    @Override
    public void setPresenter(@Nullable GiftCountAdapter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x4 lies only in mask 0x17, so a new presenter recomputes the first and second
            // icons and leaves the label and the selected group untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setGiftCount(@Nullable GiftCount GiftCount) {
        // updateRegistration moves the observation in local slot 0 to the new GiftCount, so
        // notifications from a replaced instance no longer reach onChangeGiftCount.
        updateRegistration(0, GiftCount);
        this.giftCount = GiftCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            // Bit 0x8 lies only in mask 0x18, so toggling selected updates just the third icon and
            // the divider.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable Integer Count) {
        this.count = Count;
        synchronized(this) {
            // Bit 0x2 lies only in mask 0x17; the count is used solely as an argument to the
            // presenter checks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): giftCount
        flag 1 (0x2L): count
        flag 2 (0x4L): presenter
        flag 3 (0x8L): selected
        flag 4 (0x10L): null
        flag 5 (0x20L): (Boolean) selected is false
        flag 6 (0x40L): (Boolean) selected is true
        flag 7 (0x80L): presenter.isFirstSelected(giftCount, (Integer) count) is false
        flag 8 (0x100L): presenter.isFirstSelected(giftCount, (Integer) count) is true
        flag 9 (0x200L): (Boolean) selected is false
        flag 10 (0x400L): (Boolean) selected is true
        flag 11 (0x800L): presenter.isMiddleSelected(giftCount, (Integer) count) is false
        flag 12 (0x1000L): presenter.isMiddleSelected(giftCount, (Integer) count) is true
    flag mapping end*/
}
