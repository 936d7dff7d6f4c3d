/*
 * Binds a LiveRoomMember and a LiveBlackListAdapter to one list row. The row has an avatar loaded
 * with the adapter's scale type and shaper, two text views, a badge that follows the member's sex,
 * and a click target. Setters and observed member changes set bits in dirtyFlags. executeBindings
 * then recomputes only the groups whose masks intersect those bits. The member is observed as
 * local field 0, while the adapter is held as a plain variable. A click on idText hands the
 * current member to the adapter's dispatchClick.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.generated.callback.BindingClickListener;
import com.pellerix.voice.model.live.LiveRoomMember;
import com.pellerix.voice.live.adapter.LiveBlackListAdapter;

import vector.network.image.CircleShaper;
import vector.network.image.ImageScaleType;
import vector.network.image.NImageView;

public class LiveRoomMemberItemBinding3 extends ItemLiveRoomBlackListBinding implements BindingClickListener.ClickHandler {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @androidx.annotation.Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    private final ImageView badge;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bit 0x1 means the member was replaced or fully changed, 0x2 the adapter was replaced, 0x4
     * member field id 7 changed, 0x8 member field id 13 changed, and 0x10 a full refresh.
     */
    private long dirtyFlags = -1L;

    public LiveRoomMemberItemBinding3(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six views are mapped. Indices 1, 2, 4 and 5 are passed to the superclass constructor,
        // while 0 and 3 are kept in this class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private LiveRoomMemberItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 1
                , (NImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
        );
        this.avatar.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badge = (ImageView) bindings[3];
        this.badge.setTag(null);
        this.levelText.setTag(null);
        this.idText.setTag(null);
        setRootTag(root);
        // The listener is created once with source id 1 and is attached to idText during the first
        // bind.
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveRoomMember memberSexJavaLangObjectSex1JavaLangObjectCaOGetUidStrOGetHeadimgurl = member;
        LiveBlackListAdapter itemGetSize3GetScaleType = item;
        int memberSex = 0;
        int memberSex1 = 0;
        java.lang.String memberUidStr = null;
        boolean memberSex1JavaLangObjectUid1JavaLangObjectCaO = false;
        java.lang.String memberHeadimgurl = null;
        ImageScaleType itemGetScaleType = null;
        CircleShaper itemGetSize3 = null;
        java.lang.String memberNickname = null;

        // Mask 0x1f covers every bit that the setters and observers can set, so the reads below
        // run whenever anything is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x11 gives these results. For sex 1 the badge is VISIBLE and selected. For sex
            // 2 it is VISIBLE and not selected. For sex 0, including a null member, it is GONE and
            // not selected.
            if ((dirtyFlags & 0x11L) != 0) {


                if (memberSexJavaLangObjectSex1JavaLangObjectCaOGetUidStrOGetHeadimgurl != null) {
                    // read member.sex
                    memberSex = memberSexJavaLangObjectSex1JavaLangObjectCaOGetUidStrOGetHeadimgurl.getSex();
                    // read member.uid_str
                    memberUidStr = memberSexJavaLangObjectSex1JavaLangObjectCaOGetUidStrOGetHeadimgurl.getUidStr();
                }

                // read member.sex == 1
                memberSex1JavaLangObjectUid1JavaLangObjectCaO = memberSex == 1;
                boolean memberSexInt0 = memberSex == 0;
                if ((dirtyFlags & 0x11L) != 0) {
                    dirtyFlags |= memberSexInt0 ? 0x40L : 0x20L;
                }
                // badge is hidden while member.sex == 0
                memberSex1 = memberSexInt0 ? View.GONE : View.VISIBLE;
            }
            // Mask 0x17 reloads the avatar when the member, the adapter, member field 7 or a full
            // refresh is dirty. The URL comes from the member, while the size and scale type come
            // from the adapter.
            if ((dirtyFlags & 0x17L) != 0) {


                if (memberSexJavaLangObjectSex1JavaLangObjectCaOGetUidStrOGetHeadimgurl != null) {
                    // read member.headimgurl
                    memberHeadimgurl = memberSexJavaLangObjectSex1JavaLangObjectCaOGetUidStrOGetHeadimgurl.getHeadimgurl();
                }
                // A null adapter leaves the shaper and scale type null, so only the URL and the
                // default drawable reach loadImage.
                if (itemGetSize3GetScaleType != null) {
                    // read item.size3
                    itemGetSize3 = itemGetSize3GetScaleType.getSize3();
                    // read item.scaleType
                    itemGetScaleType = itemGetSize3GetScaleType.getScaleType();
                }
            }
            // Mask 0x19 limits the nickname read to member changes, member field 13 and a full
            // refresh.
            if ((dirtyFlags & 0x19L) != 0) {


                if (memberSexJavaLangObjectSex1JavaLangObjectCaOGetUidStrOGetHeadimgurl != null) {
                    // read member.nickname
                    memberNickname = memberSexJavaLangObjectSex1JavaLangObjectCaOGetUidStrOGetHeadimgurl.getNickname();
                }
            }
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // The default circle-avatar drawable is resolved from the avatar's own context on
            // every reload and passed along with the URL, scale type and shaper.
            vector.binding.adapter.ImageAdapter.loadImage(this.avatar, memberHeadimgurl, null, null, null, null,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.default_ic_circle_avatar),
                    null, null, itemGetScaleType, null, itemGetSize3, null, null);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, memberUidStr);
            this.badge.setVisibility(memberSex1);
            vector.binding.adapter.ViewAdapter.setSelected(this.badge, memberSex1JavaLangObjectUid1JavaLangObjectCaO);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, memberNickname);
        }
        // Only invalidateAll sets 0x10, so the click listener is attached during the constructor's
        // first pass and later setter calls do not attach it again.
        if ((dirtyFlags & 0x10L) != 0) {

            this.idText.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Both variables are read at click time, so the click carries the member bound now rather
        // than one captured at bind time.
        LiveRoomMember member = this.member;
        LiveBlackListAdapter item = this.item;
        boolean itemJavaLangObjectNull = false;

        // With no adapter the click is dropped. sourceId is not checked because this row creates
        // only one listener.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            item.dispatchClick(member);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setMember((LiveRoomMember) variable);
        } else if (1 == variableId) {
            setItem((LiveBlackListAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMember(@androidx.annotation.Nullable LiveRoomMember Member) {
        updateRegistration(0, Member);
        this.member = Member;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setItem(@androidx.annotation.Nullable LiveBlackListAdapter Item) {

        // The adapter is not observed: only this setter marks bit 0x2, and changes inside the
        // adapter do not trigger a rebind.
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChange((LiveRoomMember) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 dirties every member-based group, id 7 only the avatar group, and id 13 only the
     * nickname group. Any other id returns false and causes no rebind.
     */
    private boolean onFieldChange(LiveRoomMember Member, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 7: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 13: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

}
