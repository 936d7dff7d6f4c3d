/*
 * Binds one member cell in a gift recipient list. The NImageView loads the member's head image
 * with the circle avatar placeholder, using a scale type and shaper from the
 * LiveGiftNumberAdapter, and a TextView shows the nickname. Two ImageViews are shown or hidden by
 * the adapter's first- and middle-selected checks for the member and number, and an ImageView and
 * a View swap visibility on the selected flag. Only the member is observed, in slot 0, with
 * property ids 7 and 13 marking its head image and nickname separately; number, gift and selected
 * are plain variables that each set their own bit. executeBindings tests bit masks so each view is
 * rebuilt only when one of its inputs changed.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.model.live.LiveRoomMember;
import com.pellerix.voice.live.adapter.LiveGiftNumberAdapter;

import vector.network.image.CircleShaper;
import vector.network.image.ImageScaleType;
import vector.network.image.NImageView;

public class LiveRoomMemberBinding3 extends LayoutItemLiveRoomGiftNumberBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view with id item_ll is found by this id rather than a binding tag and stored at
        // index 7; the constructor hands it to the parent class.
        sViewsWithIds.put(R.id.item_ll, 7);
    }

    // views
    @androidx.annotation.NonNull
    private final RelativeLayout mboundView0;
    @androidx.annotation.NonNull
    private final ImageView mboundView1;
    @androidx.annotation.NonNull
    private final ImageView mboundView2;
    @androidx.annotation.NonNull
    private final NImageView mboundView3;
    @androidx.annotation.NonNull
    private final TextView mboundView4;
    @androidx.annotation.NonNull
    private final ImageView mboundView5;
    @androidx.annotation.NonNull
    private final View mboundView6;

    public LiveRoomMemberBinding3(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Count 8 covers indices 0 to 7: the seven tagged views plus item_ll.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LiveRoomMemberBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields (the member); the LinearLayout from index 7 becomes
        // the parent's field.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[7]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (vector.network.image.NImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // invalidate all pending bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the setup bit and lies in every mask executeBindings tests, so the first
            // pass binds all views.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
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
        // Ids 10, 21, 1 and 11 select member, number, gift and selected. Each cast throws
        // ClassCastException if a value of another type is passed, and unknown ids return false.
        if (10 == variableId) {
            setMember((LiveRoomMember) variable);
        } else if (21 == variableId) {
            setNumber((Integer) variable);
        } else if (1 == variableId) {
            setGift((LiveGiftNumberAdapter) variable);
        } else if (11 == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMember(@androidx.annotation.Nullable LiveRoomMember Member) {
        // Moves slot 0 observation to the new member, so only its notifications reach
        // onChangeMember.
        updateRegistration(0, Member);
        this.member = Member;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setNumber(@androidx.annotation.Nullable Integer Number) {
        // Number, gift and selected are not observed; changes take effect only through their
        // setters.
        this.number = Number;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setGift(@androidx.annotation.Nullable LiveGiftNumberAdapter Gift) {
        this.gift = Gift;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setSelected(@androidx.annotation.Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMember((LiveRoomMember) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMember(LiveRoomMember Member, int fieldId) {
        // BR._all marks the whole member (0x1), and ids 7 and 13 set the head image (0x10) and
        // nickname (0x20) bits of the flag mapping. Any other id returns false.
        if (fieldId == com.pellerix.voice.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pellerix.voice.model.live.LiveRoomMember member = this.member;
        java.lang.Integer number = this.number;
        LiveGiftNumberAdapter gift = this.gift;
        java.lang.Boolean selected = this.selected;
        int numberInt = 0;
        java.lang.String memberHeadimgurl = null;
        java.lang.String memberNickname = null;
        boolean selectedBoolean = false;
        boolean giftIsFirstSelectedMemberNumberInt = false;
        boolean giftIsMiddleSelectedMemberNumberInt = false;
        int mboundView1VISIBLEMboundView1GONE = 0;
        int mboundView2VISIBLEMboundView2GONE = 0;
        int selectedVISIBLEMboundView5GONE = 0;
        int selectedGONEMboundView6VISIBLE = 0;
        CircleShaper gift5Size5 = null;
        ImageScaleType gift5ScaleType = null;

        // 0x77 is every input bit except selected (0x8), so a selected-only change skips these
        // member and number reads.
        if ((dirtyFlags & 0x77L) != 0) {


            if ((dirtyFlags & 0x47L) != 0) {

                // read ViewDataBinding.safeUnbox(number)
                numberInt = ViewDataBinding.safeUnbox(number);
            }
            // 0x55 is member, head image, gift and setup: the bits the avatar bind depends on.
            if ((dirtyFlags & 0x55L) != 0) {

                if (member != null) {
                    // read member.getHeadimgurl()
                    memberHeadimgurl = member.getHeadimgurl();
                }
            }
            // 0x61 is member, nickname and setup. For example, a head image notification gives
            // 0x10, and 0x10 & 0x61 is 0, so the nickname is not reread.
            if ((dirtyFlags & 0x61L) != 0) {

                if (member != null) {
                    // read member.getNickname()
                    memberNickname = member.getNickname();
                }
            }
        }

        // 0x57 is the union of the visibility mask 0x47 and the avatar mask 0x55, so both groups
        // of adapter reads below share this test.
        if ((dirtyFlags & 0x57L) != 0) {

            if ((dirtyFlags & 0x47L) != 0) {
                // With a null gift both checks stay false, so both marker views end up GONE.
                if (gift != null) {
                    // read gift.isFirstSelected(member,number)
                    giftIsFirstSelectedMemberNumberInt = gift.isFirstSelected(member, numberInt);
                    // read gift.isMiddleSelected(member,number)
                    giftIsMiddleSelectedMemberNumberInt = gift.isMiddleSelected(member, numberInt);
                }

                if (giftIsFirstSelectedMemberNumberInt) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
                if ((dirtyFlags & 0x47L) != 0) {
                    if (giftIsMiddleSelectedMemberNumberInt) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                // For example, if isFirstSelected is true and isMiddleSelected is false,
                // mboundView1 becomes VISIBLE and mboundView2 GONE.
                if (giftIsFirstSelectedMemberNumberInt) {
                    mboundView1VISIBLEMboundView1GONE = android.view.View.VISIBLE;
                } else {
                    mboundView1VISIBLEMboundView1GONE = android.view.View.GONE;
                }
                if (giftIsMiddleSelectedMemberNumberInt) {
                    mboundView2VISIBLEMboundView2GONE = android.view.View.VISIBLE;
                } else {
                    mboundView2VISIBLEMboundView2GONE = android.view.View.GONE;
                }
            }
            if ((dirtyFlags & 0x55L) != 0) {

                // With a null gift the shaper and scale type stay null and reach bindImage as
                // null.
                if (gift != null) {
                    // read gift.getSize5()
                    gift5Size5 = gift.getSize5();
                    // read gift.getScaleType()
                    gift5ScaleType = gift.getScaleType();
                }
            }
        }
        // 0x48 is selected plus setup; safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x48L) != 0) {

            // read ViewDataBinding.safeUnbox(selected)
            selectedBoolean = ViewDataBinding.safeUnbox(selected);
            if (selectedBoolean) {
                dirtyFlags |= 0x100L | 0x1000L;
            } else {
                dirtyFlags |= 0x80L | 0x800L;
            }

            // Exactly one of mboundView5 and mboundView6 is visible: true shows mboundView5, while
            // false or null shows mboundView6.
            if (selectedBoolean) {
                selectedVISIBLEMboundView5GONE = android.view.View.VISIBLE;
                selectedGONEMboundView6VISIBLE = android.view.View.GONE;
            } else {
                selectedVISIBLEMboundView5GONE = android.view.View.GONE;
                selectedGONEMboundView6VISIBLE = android.view.View.VISIBLE;
            }
        }

        // 0x47 is member, number, gift and setup, so a head image or nickname notification alone
        // (0x10 or 0x20) does not recompute these visibilities.
        if ((dirtyFlags & 0x47L) != 0) {

            this.mboundView1.setVisibility(mboundView1VISIBLEMboundView1GONE);
            this.mboundView2.setVisibility(mboundView2VISIBLEMboundView2GONE);
        }
        if ((dirtyFlags & 0x55L) != 0) {

            // The gift's shaper goes in the argument position where the friend row passes image
            // options, and the image size argument is null here.
            vector.binding.adapter.ImageBinder.bindImage(this.mboundView3, memberHeadimgurl, null, null, null, null,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.default_ic_circle_avatar),
                    null, null, gift5ScaleType, null, gift5Size5, null, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // A null member sets the nickname text to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, memberNickname);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // Runs only for the selected or setup bits, so member, number or gift changes do not
            // touch these two views.
            this.mboundView5.setVisibility(selectedVISIBLEMboundView5GONE);
            this.mboundView6.setVisibility(selectedGONEMboundView6VISIBLE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): number
        flag 2 (0x4L): gift
        flag 3 (0x8L): selected
        flag 4 (0x10L): member.headimgurl
        flag 5 (0x20L): member.nickname
        flag 6 (0x40L): null
    flag mapping end*/
}
