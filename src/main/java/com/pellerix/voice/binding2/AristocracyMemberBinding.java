/*
 * Keeps a live-room member row's views in step with three inputs: a LiveRoomMember, an Integer
 * number and a LiveNumbersAdapter. Each setter, and each observed property change on the member,
 * sets a bit in mDirtyFlags under the object's lock and asks for a rebind. executeBindings later
 * takes a copy of the bits, clears them, and re-reads only the values whose masks it hits. The
 * member's headimgurl and aristocracy icon go to two image views through ImageBinder, its
 * aristocracyVisible flag sets the icon's visibility, and the number sets the divider's
 * visibility; the adapter supplies only the avatar's scale type and placeholder options.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AristocracyMemberBinding extends ItemLiveRoomNumbersBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only aristocracy_space is listed by id, mapped to slot 4, which the private constructor
        // hands to the parent as its Space.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pellerix.voice.R.id.aristocracy_space, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.view.View aristocracyDivider;
    @NonNull
    private final vector.network.image.NImageView aristocracyIcon;

    public AristocracyMemberBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views into an array indexed by slot, and the private constructor
        // then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AristocracyMemberBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed-object slots; slot 0 holds the member, as set in
        // setMember and read in onFieldChange. Slots 4 and 2 are the views the parent keeps.
        super(bindingComponent, root, 1
            , (android.widget.Space) bindings[4]
            , (vector.network.image.NImageView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each captured view has its tag cleared, and setRootTag then ties the root view to this
        // binding.
        this.rootLayout.setTag(null);
        this.aristocracyDivider = (android.view.View) bindings[1];
        this.aristocracyDivider.setTag(null);
        this.aristocracyIcon = (vector.network.image.NImageView) bindings[3];
        this.aristocracyIcon.setTag(null);
        this.avatar.setTag(null);
        setRootTag(root);
        // Ending with invalidateAll means the first executeBindings binds every view even if no
        // setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x20, which is part of every mask in executeBindings, so all views
                // are rebound; it replaces any pending bits rather than adding to them.
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a rebind is still owed; executeBindings clears the bits once it
        // runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setMember((com.pellerix.voice.model.live.LiveRoomMember) variable);
        }
        else if (21 == variableId) {
            setNumber((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setItem((com.pellerix.voice.live.adapter.LiveNumbersAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only registration slot 0, the member, is observed, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onMemberFieldChange((com.pellerix.voice.model.live.LiveRoomMember) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a member property id into a dirty bit: 0 marks the whole member (0x1), 7 its
     * headimgurl (0x8) and 2 its aristocracy (0x10). Returning true makes a rebind follow; other
     * ids are ignored.
     */
    private boolean onMemberFieldChange(com.pellerix.voice.model.live.LiveRoomMember Member, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 7: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 2: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMember(@Nullable com.pellerix.voice.model.live.LiveRoomMember Member) {
        // Registers the new member in slot 0 before storing it, so its later property changes
        // reach onMemberFieldChange instead of the previous member's.
        updateRegistration(0, Member);
        this.member = Member;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setNumber(@Nullable java.lang.Integer Number) {
        // The number is not observed; only this setter marks bit 0x2, which reaches just the
        // divider.
        this.number = Number;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.pellerix.voice.live.adapter.LiveNumbersAdapter Item) {
        // The adapter is not observed; bit 0x4 is only in the avatar mask 0x2d, so a new adapter
        // changes only the avatar's scale type and placeholder options.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means changes that arrive while views are
        // being updated set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pellerix.voice.model.live.LiveRoomMember member = this.member;
        java.lang.Integer number = this.number;
        com.pellerix.voice.live.adapter.LiveNumbersAdapter item = this.item;
        java.lang.String memberAristocracyIcon = null;
        int memberAristocracyVisibleViewVisibleViewGone = 0;
        java.lang.String memberHeadimgurl = null;
        boolean numberInt0 = false;
        com.pellerix.voice.model.Aristocracy memberAristocracy = null;
        boolean memberAristocracyVisible = false;
        int numberInt0ViewVisibleViewGone = 0;
        vector.network.image.ImageScaleType itemScaleType = null;
        vector.network.image.CircleShaper itemPlaceholderOptions = null;

        if ((dirtyFlags & 0x3dL) != 0) {
            // The icon URL needs the member bit (0x1), the aristocracy bit (0x10) or full
            // invalidation (0x20); a null member or null aristocracy leaves the URL null.
            if((dirtyFlags & 0x31L) != 0) {
                if (member != null) {
                    // read member.aristocracy
                    memberAristocracy = member.getAristocracy();
                }
                if(memberAristocracy != null) {
                    // read member.aristocracy.icon
                    memberAristocracyIcon = memberAristocracy.getIcon();
                }
            }
            // Mask 0x2d also includes adapter bit 0x4, so a new adapter re-reads headimgurl and
            // the avatar gets its URL and options together.
            if((dirtyFlags & 0x2dL) != 0) {
                if(member != null) {
                    // read member.headimgurl
                    memberHeadimgurl = member.getHeadimgurl();
                }
            }
            // Visibility depends only on the member itself (0x1) or full invalidation; a null
            // member counts as not visible, which gives GONE.
            if((dirtyFlags & 0x21L) != 0) {
                if (member != null) {
                    // read member.aristocracyVisible
                    memberAristocracyVisible = member.getAristocracyVisible();
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(memberAristocracyVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read member.aristocracyVisible ? View.VISIBLE : View.GONE
                memberAristocracyVisibleViewVisibleViewGone = memberAristocracyVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Worked example: number 5 gives false and the divider is GONE, while number 0 or null
        // gives true and VISIBLE.
        if ((dirtyFlags & 0x22L) != 0) {
            // read number == 0
            numberInt0 = ViewDataBinding.safeUnbox(number) == 0;
            if ((dirtyFlags & 0x22L) != 0) {
                if(numberInt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read number == 0 ? View.VISIBLE : View.GONE
            numberInt0ViewVisibleViewGone = numberInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            // With a null adapter, the scale type and placeholder options stay null when passed to
            // bindImage.
            if (item != null) {
                // read item.scaleType
                itemScaleType = item.getScaleType();
                // read item.placeholderOptions
                itemPlaceholderOptions = item.getPlaceholderOptions();
            }
        }

        // Views are written only after every value is read, each under the same mask that produced
        // its value.
        if ((dirtyFlags & 0x22L) != 0) {
            this.aristocracyDivider.setVisibility(numberInt0ViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.aristocracyIcon.setVisibility(memberAristocracyVisibleViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            vector.binding.adapter.ImageBinder.bindImage(this.aristocracyIcon, memberAristocracyIcon, null, null, null, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            // Alongside the member's headimgurl and the adapter's options, the default circle
            // avatar drawable is passed.
            vector.binding.adapter.ImageBinder.bindImage(this.avatar, memberHeadimgurl, null, null, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), com.pellerix.voice.R.drawable.default_ic_circle_avatar), null, null, itemScaleType, null, itemPlaceholderOptions, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): number
        flag 2 (0x4L): item
        flag 3 (0x8L): member.headimgurl
        flag 4 (0x10L): member.aristocracy
        flag 5 (0x20L): null
        flag 6 (0x40L): member.aristocracyVisible ? View.VISIBLE : View.GONE
        flag 7 (0x80L): member.aristocracyVisible ? View.VISIBLE : View.GONE
        flag 8 (0x100L): number == 0 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): number == 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
