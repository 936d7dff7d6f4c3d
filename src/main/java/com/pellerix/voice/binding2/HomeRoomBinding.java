/*
 * Binds the home room screen's views to two variables: a HomeRelatedFragment that supplies
 * listeners and a list adapter, and a HomeRelatedViewModel whose LiveData values drive the room
 * header, the list and the loading state. Each change is recorded as a bit in dirtyFlags: bits 0x1
 * to 0x80 for the eight observed LiveData (local field ids 0 to 7), 0x100 for the fragment, 0x200
 * for the view model and 0x400 for a full invalidation. Setters and onFieldChange only set bits
 * and request a rebind. executeBindings later takes and clears the bits under the lock, reads only
 * the values whose bits are set, re-registers those LiveData and updates the matching views.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.frag.home.HomeRelatedFragment;
import com.pellerix.voice.model.home.IHomeRoom;
import com.pellerix.voice.home.adapter.HomeRoomAdapter;
import com.pellerix.voice.design.viewModel.home.HomeRelatedViewModel;
import com.pellerix.voice.view.OuterListView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

import app.ObservableBoolean;
import app.IntSelector;
import app.ObservableList;
import app.NullableString;
import vector.binding.adapter.AppBarBindingAdapters;
import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ImageBinder;
import vector.binding.adapter.ListBindingAdapters;
import vector.listener.AppBarOffsetAction;
import vector.listener.ScrollableAction;
import vector.listener.ScrollableAction2;
import vector.listener.ViewClickAction;
import vector.listener.ViewIntAction;
import vector.network.image.CornerShaper;
import vector.network.image.ImageScaleType;
import vector.network.image.NImageView;
import vector.util2.IntSize;

/**
 * The base binding holds listView, titleView, the three views found through viewIds, and the
 * detailCallback and itemCallback fields assigned here.
 */
public class HomeRoomBinding extends FragHomeRelatedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // mapBindings fills slots 10 to 12 from views found by these ids, and the constructor
        // hands those three slots to the base class.
        viewIds.put(R.id.toolbar_layout, 10);
        viewIds.put(R.id.home_related_ic_room_avatar, 11);
        viewIds.put(R.id.home_related_tv_room_name, 12);
    }

    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final AppBarLayout appBarLayout;
    @NonNull
    private final LinearLayout roomInfoLayout;
    @NonNull
    private final RelativeLayout loadingLayout;
    @NonNull
    private final NImageView roomCoverView;
    @NonNull
    private final ImageView roomAvatarView;
    @NonNull
    private final TextView roomNameView;
    @NonNull
    private final TextView roomDescriptionView;
    /**
     * Starts with every bit set, so hasPendingBindings is true before any binding has run; the
     * constructor's invalidateAll then narrows it to 0x400.
     */
    private long dirtyFlags = -1L;

    public HomeRoomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 13 is the size of the bindings array, one slot for each index 0 to 12 that the private
        // constructor reads.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, includedLayouts, viewIds));
    }

    private HomeRoomBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 8 is the number of observable local fields, matching ids 0 to 7 in onFieldChange and
        // in the updateLiveDataRegistration calls.
        super(bindingComponent, view, 8, (RelativeLayout) bindings[11], (OuterListView) bindings[9], (LinearLayout) bindings[12], (TextView) bindings[8], (CollapsingToolbarLayout) bindings[10]);
        this.listView.setTag(null);
        this.titleView.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.roomInfoLayout = (LinearLayout) bindings[2];
        this.roomInfoLayout.setTag(null);
        this.loadingLayout = (RelativeLayout) bindings[3];
        this.loadingLayout.setTag(null);
        this.roomCoverView = (NImageView) bindings[4];
        this.roomCoverView.setTag(null);
        this.roomAvatarView = (ImageView) bindings[5];
        this.roomAvatarView.setTag(null);
        this.roomNameView = (TextView) bindings[6];
        this.roomNameView.setTag(null);
        this.roomDescriptionView = (TextView) bindings[7];
        this.roomDescriptionView.setTag(null);
        setRootTag(view);
        // invalidateAll must run after every field is assigned, so that the first executeBindings
        // finds all views set and runs every block.
        invalidateAll();
    }

    /**
     * Local field 0 is the view model's progress-visible LiveData. Bit 0x1 selects the 0x601
     * block, which toggles roomInfoLayout and loadingLayout. Any other field id returns false, so
     * no rebind is requested.
     */
    private boolean onChangeEmptyFlag(ObservableBoolean ObservableBoolean, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4 is the items LiveData. Bit 0x10 reruns the adapter block (mask 0x710), which
     * also fetches the fragment's model again.
     */
    private boolean onChangeRoomList(ObservableList<IHomeRoom> ObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5 is the loading LiveData; bit 0x20 drives the visibility of listView.
     */
    private boolean onChangeRoomSelected(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 7 is the cover LiveData; bit 0x80 reloads the cover image and rereads the view
     * model's image settings.
     */
    private boolean onChangeRoomCover(NullableString NullableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 6 is the intro LiveData; bit 0x40 updates roomDescriptionView.
     */
    private boolean onChangeRoomSubtitle(NullableString NullableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3 is the lock-visibility LiveData; bit 0x8 updates the visibility of
     * roomAvatarView.
     */
    private boolean onChangeRoomIconRes(IntSelector IntSelector, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1 is the name LiveData; bit 0x2 updates roomNameView.
     */
    private boolean onChangeRoomName(NullableString NullableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 is the user-number LiveData; bit 0x4 updates the text of titleView.
     */
    private boolean onChangeRoomDescription(NullableString NullableString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters write under, so a bit set on another thread is
        // seen.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (15 == variableId) {
            setDetailCallback((HomeRelatedFragment) value);
        } else if (29 == variableId) {
            setItemCallback((HomeRelatedViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing into them. Every mask in executeBindings
            // includes 0x400, so the next pass rebinds everything.
            this.dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmptyFlag((ObservableBoolean) observable, fieldId);
            case 1:
                return onChangeRoomName((NullableString) observable, fieldId);
            case 2:
                return onChangeRoomDescription((NullableString) observable, fieldId);
            case 3:
                return onChangeRoomIconRes((IntSelector) observable, fieldId);
            case 4:
                return onChangeRoomList((ObservableList) observable, fieldId);
            case 5:
                return onChangeRoomSelected((ObservableBoolean) observable, fieldId);
            case 6:
                return onChangeRoomSubtitle((NullableString) observable, fieldId);
            case 7:
                return onChangeRoomCover((NullableString) observable, fieldId);
        }
        return false;
    }

    @Override
    public void setDetailCallback(@Nullable HomeRelatedFragment Detail) {
        // The field is stored before bit 0x100 is set, so executeBindings never sees the bit
        // without the new value. Bit 0x100 is only in masks 0x500 and 0x710, so a new fragment
        // rewires the listeners and the adapter but leaves the view-model views alone.
        this.detailCallback = Detail;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setItemCallback(@Nullable HomeRelatedViewModel Item) {
        // Bit 0x200 is in every view-model mask and in 0x710, but not in 0x500. A new view model
        // therefore rereads and re-registers all eight LiveData without touching the listeners.
        this.itemCallback = Item;
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flags under the lock. A change that arrives while binding sets a
        // fresh bit and schedules another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeRelatedFragment detail = this.detailCallback;
        HomeRelatedViewModel viewModel = this.itemCallback;
        ScrollableAction detailGetLoadMoreListener = null;
        AppBarOffsetAction detailGetLoadMoreListener2 = null;
        ViewIntAction detailGetRefreshListener = null;
        ScrollableAction2 detailGetRoomItemClickListener = null;
        ViewClickAction detailGetCreateRoomClickListener = null;
        ViewClickAction detailGetHelpClickListener = null;
        HomeRoomAdapter detailGetModel = null;
        // Mask 0x710 covers the fragment, the view model, the item list and a full invalidation.
        // Example: if only the items changed, the flags are 0x10, so the listener block (0x500) is
        // skipped but getModel() is fetched again for setAdapter.
        if ((dirtyFlags & 0x710L) != 0L) {
            if ((dirtyFlags & 0x500L) != 0L) {
                // Listeners are read only when the fragment changed or everything is invalid. With
                // a null fragment they all stay null, and null is handed to the adapters below.
                if (detail != null) {
                    detailGetLoadMoreListener = detail.getRefreshListener();
                    detailGetLoadMoreListener2 = detail.getAppBarOffsetListener();
                    detailGetRefreshListener = detail.getRoomItemClickListener();
                    detailGetRoomItemClickListener = detail.getLoadMoreListener();
                    detailGetCreateRoomClickListener = detail.getCreateRoomClickListener();
                    detailGetHelpClickListener = detail.getHelpClickListener();
                }
            }
            if (detail != null) {
                detailGetModel = detail.getModel();
            }
        }
        List listRoomModel = null;
        boolean viewModelLoadingGet = false;
        int viewModelLockVisibilityGet = 0;
        String viewModelNameGet = null;
        String viewModelUserNumGet = null;
        String viewModelIntroGet = null;
        String viewModelCoverGet = null;
        int i = 0;
        int i2 = 0;
        IntSize coverTransform = null;
        CornerShaper imageLoader = null;
        ImageScaleType scaleType = null;
        // Any local whose block does not run keeps its default (null, false or 0). Its view is not
        // touched, because the apply steps below test the same masks.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            if ((dirtyFlags & 0x601L) != 0L) {
                LiveData viewModelProgressVisible = null;
                if (viewModel != null) {
                    viewModelProgressVisible = viewModel.getProgressVisible();
                }
                // Registering under local id 0 routes this LiveData's changes to case 0 of
                // onFieldChange. Passing null drops the earlier registration, so switching to a
                // null view model stops the updates.
                updateLiveDataRegistration(0, viewModelProgressVisible);
                // safeUnbox turns a missing value into false, so with no view model or no value
                // yet, progress reads as false.
                boolean viewModelProgressVisibleGet = safeUnbox(viewModelProgressVisible != null ? (Boolean) viewModelProgressVisible.getValue() : null);
                if ((dirtyFlags & 0x601L) != 0L) {
                    // records which visibility branch was taken
                    if (viewModelProgressVisibleGet) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    }
                }
                // These are Android visibility codes: 0 is VISIBLE and 8 is GONE. Example:
                // progress true gives i = 0 and i2 = 8, so roomInfoLayout shows and loadingLayout
                // hides; false gives the reverse.
                i = viewModelProgressVisibleGet ? 0 : 8;
                if (viewModelProgressVisibleGet) {
                    i2 = 8;
                } else {
                    i2 = 0;
                }
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                LiveData viewModelCover = null;
                if (viewModel != null) {
                    // The transform, loader and scale type are plain getters, not LiveData. They
                    // are reread only when bit 0x80, 0x200 or 0x400 is set.
                    coverTransform = viewModel.getCoverTransform();
                    imageLoader = viewModel.getImageLoader();
                    scaleType = viewModel.getScaleType();
                    viewModelCover = viewModel.getCover();
                }
                updateLiveDataRegistration(7, viewModelCover);
                if (viewModelCover != null) {
                    viewModelCoverGet = (String) viewModelCover.getValue();
                }
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                LiveData viewModelName = null;
                if (viewModel != null) {
                    viewModelName = viewModel.getName();
                }
                updateLiveDataRegistration(1, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = (String) viewModelName.getValue();
                }
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                LiveData viewModelUserNum = null;
                if (viewModel != null) {
                    viewModelUserNum = viewModel.getUserNum();
                }
                updateLiveDataRegistration(2, viewModelUserNum);
                if (viewModelUserNum != null) {
                    viewModelUserNumGet = (String) viewModelUserNum.getValue();
                }
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                LiveData viewModelLockVisibility = null;
                if (viewModel != null) {
                    viewModelLockVisibility = viewModel.getLockVisibility();
                }
                updateLiveDataRegistration(3, viewModelLockVisibility);
                // A missing lock-visibility value unboxes to 0, which is VISIBLE, so
                // roomAvatarView shows.
                viewModelLockVisibilityGet = safeUnbox(viewModelLockVisibility != null ? (Integer) viewModelLockVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x710L) != 0L) {
                LiveData viewModelItems = null;
                if (viewModel != null) {
                    viewModelItems = viewModel.getItems();
                }
                updateLiveDataRegistration(4, viewModelItems);
                if (viewModelItems != null) {
                    listRoomModel = (List<IHomeRoom>) viewModelItems.getValue();
                }
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                LiveData viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(5, viewModelLoading);
                viewModelLoadingGet = safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                LiveData viewModelIntro = null;
                if (viewModel != null) {
                    viewModelIntro = viewModel.getIntro();
                }
                updateLiveDataRegistration(6, viewModelIntro);
                if (viewModelIntro != null) {
                    viewModelIntroGet = (String) viewModelIntro.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            // listView visibility follows the loading LiveData; false is passed when that LiveData
            // or its value is absent.
            BindingAdapters.setVisible(this.listView, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x500L) != 0L) {
            // The pairing follows the getters called above, not the local names:
            // getLoadMoreListener goes to setOnLoadMore, getRefreshListener to setOnScroll,
            // getRoomItemClickListener to setOnItemClick, and getAppBarOffsetListener to the app
            // bar.
            ListBindingAdapters.setOnLoadMore(this.listView, detailGetRoomItemClickListener);
            ListBindingAdapters.setOnScroll(this.listView, detailGetLoadMoreListener);
            ListBindingAdapters.setOnItemClick(this.listView, detailGetRefreshListener, null, null);
            AppBarBindingAdapters.setOnOffsetChanged(this.appBarLayout, detailGetLoadMoreListener2);
            // roomInfoLayout gets the create-room action and loadingLayout gets the help action,
            // through two different adapter methods.
            BindingAdapters.setOnClickAction(this.roomInfoLayout, detailGetCreateRoomClickListener);
            BindingAdapters.setOnClick(this.loadingLayout, detailGetHelpClickListener);
        }
        if ((dirtyFlags & 0x710L) != 0L) {
            // The fragment's adapter and the item list are passed together, with
            // R.layout.layout_home_empty as a layout argument. The list is null when the items
            // LiveData has no value.
            ListBindingAdapters.setAdapter(this.listView, detailGetModel, null, listRoomModel, null, null, R.layout.layout_home_empty);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            // titleView shows the user-number string, not the room name.
            TextViewBindingAdapter.setText(this.titleView, viewModelUserNumGet);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            this.roomInfoLayout.setVisibility(i);
            this.loadingLayout.setVisibility(i2);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            NImageView nImageView = this.roomCoverView;
            // The default cover drawable is resolved from the view's context on each cover rebind,
            // and a null cover string is passed as is.
            ImageBinder.setImage(nImageView, viewModelCoverGet, null, null, null, null, AppCompatResources.getDrawable(nImageView.getContext(), R.drawable.default_ic_room_cover), null, null, scaleType, null, imageLoader, coverTransform, null);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            // The int from the LiveData is used directly as a View visibility code.
            this.roomAvatarView.setVisibility(viewModelLockVisibilityGet);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            TextViewBindingAdapter.setText(this.roomNameView, viewModelNameGet);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            TextViewBindingAdapter.setText(this.roomDescriptionView, viewModelIntroGet);
        }
    }
}
