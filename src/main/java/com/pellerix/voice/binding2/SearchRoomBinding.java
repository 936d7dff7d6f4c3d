package com.pellerix.voice.binding2;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellerix.voice.R;
import com.pellerix.voice.model.search.SearchRoom;
import com.pellerix.voice.ui.search.adapter.SearchRoomItem;

import vector.binding.adapter.ImageBindingAdapter;
import vector.util2.IntSize;
import vector.network.image.CornerShaper;
import vector.network.image.NImageView;
import vector.network.image.ImageScaleType;

/**
 * Binds a SearchRoom and its SearchRoomItem view model onto one search result row. Each view is
 * picked by its index in the bindings array.
 */
public class SearchRoomBinding extends SearchRoomItemBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final LinearLayout roomContainer;
    @androidx.annotation.NonNull
    private final NImageView roomCover;
    @androidx.annotation.NonNull
    private final TextView roomIntro;
    @androidx.annotation.NonNull
    private final ImageView lockIcon;
    @androidx.annotation.NonNull
    private final TextView roomName;
    @androidx.annotation.NonNull
    private final TextView roomUserNum;
    // Bit 1: room, bit 2: view model, bit 4: rebind everything.
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SearchRoomBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 7 is the number of bound views, indices 0 to 6. There are no included layouts or
        // extra view ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SearchRoomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 3 goes to the parent class as avatarImage, which is why it is not assigned here.
        super(bindingComponent, root, 0
                , (NImageView) bindings[3]
        );
        // Everything counts as dirty while the fields are filled in. invalidateAll below then
        // narrows this to the rebind-everything bit.
        this.mDirtyFlags = -1L;
        this.avatarImage.setTag(null);
        this.roomContainer = (LinearLayout) bindings[0];
        this.roomContainer.setTag(null);
        this.roomCover = (NImageView) bindings[1];
        this.roomCover.setTag(null);
        this.lockIcon = (ImageView) bindings[2];
        this.lockIcon.setTag(null);
        this.roomName = (TextView) bindings[4];
        this.roomName.setTag(null);
        this.roomIntro = (TextView) bindings[5];
        this.roomIntro.setTag(null);
        this.roomUserNum = (TextView) bindings[6];
        this.roomUserNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 10 and 1 are the generated variable ids for room and viewModel. Any other id leaves
        // state untouched and returns false.
        if (10 == variableId) {
            setRoom((SearchRoom) variable);
        } else if (1 == variableId) {
            setViewModel((SearchRoomItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 4 is in every mask in executeBindings and
            // so already covers bits 1 and 2.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable SearchRoomItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setRoom(@androidx.annotation.Nullable SearchRoom Room) {
        this.room = Room;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String roomUrl = null;
        String roomName = null;
        String userNum = null;
        String intro = null;
        int lockVisible = 0;
        String userAvatar = null;

        // Take the flags and clear them under the lock, so a setter that runs during binding sets
        // new bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SearchRoom Room = this.room;
        SearchRoomItem ViewModel = this.viewModel;

        ImageScaleType nameMode = null;
        boolean lock = false;
        CornerShaper imageOption = null;
        IntSize size = null;
        IntSize nicknameSize = null;
        SpannableString roomNameText = null;

        // Mask 7 (room, view model or all): the cover, avatar and highlighted name read both
        // objects.
        if ((dirtyFlags & 7) != 0) {
            if (Room != null) {
                roomUrl = Room.getRoomCover();
            }

            if (ViewModel != null) {
                nameMode = ViewModel.getScaleType();
                nicknameSize = ViewModel.getNameGradient();
                size = ViewModel.getBackgroundGradient();
                imageOption = ViewModel.getImageLoader();
            }

            if (Room != null) {
                userAvatar = Room.getCountry();
            }

            if (Room != null) {
                roomName = Room.getRoomName();
            }
            if (ViewModel != null) {
                // When the room is null, highlightName still runs and receives a null name.
                roomNameText = ViewModel.highlight(roomName);
            }
        }

        // Mask 5 (room or all): a change to the view model alone leaves the user count, intro and
        // lock icon untouched.
        if ((dirtyFlags & 5) != 0) {
            if (Room != null) {
                userNum = Room.getRoomUserNum();
            }
            if (Room != null) {
                intro = Room.getRoomIntro();
            }
            if (Room != null) {
                lock = Room.getLock();
            }

            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= lock ? 16 : 8;
            }

            // 0 is VISIBLE and 8 is GONE. A null room gives lock false, so the icon is hidden.
            lockVisible = lock ? 0 : 8;
        }

        if ((dirtyFlags & 7) != 0) {
            // The avatar slot shows the room's country value, sized by the view model. With no
            // view model, size is null.
            ImageBindingAdapter.loadImage(this.avatarImage, userAvatar, null, null, null, null,
                    null, null, null, null,
                    null, null, size, null);
            ImageBindingAdapter.loadImage(this.roomCover, roomUrl, null, null, null, null,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(roomCover.getContext(), R.drawable.default_ic_room_cover), null, null, nameMode,
                    null, imageOption, nicknameSize, null);

            TextViewBindingAdapter.setText(this.roomName, roomNameText);
        }

        if ((dirtyFlags & 5) != 0) {

            this.lockIcon.setVisibility(lockVisible);

            TextViewBindingAdapter.setText(this.roomIntro, intro);
            TextViewBindingAdapter.setText(this.roomUserNum, userNum);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
