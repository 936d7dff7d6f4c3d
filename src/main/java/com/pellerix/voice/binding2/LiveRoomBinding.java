/*
 * Binds the live room screen: a background image, two animation views and five included
 * sub-layouts, all driven by an activity and a presenter (LiveRoomViewModel). Setting either
 * variable, or a change in one of three observed LiveData values, sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes a snapshot of those bits, clears them and
 * re-reads only the values whose masks match. The presenter's mic-state handler supplies the gift
 * data, the SVGA data and a user id, and its room repository supplies the background URL. Each
 * pass also pushes the activity and presenter into the included bindings and then runs their
 * pending bindings, so the whole screen settles in one pass.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.R;
import com.pellerix.voice.binding.GiftSvgaViewBindingAdapter;
import com.pellerix.voice.binding.SvgaViewBindingAdapter;
import com.pellerix.voice.design.ui.activity.live.LiveRoomActivity;
import com.pellerix.voice.model.SvgaInfo;
import com.pellerix.voice.model.live.PsmMessageDetail;
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel;
import com.pellerix.voice.event.gate.LiveRoomViewModel2;
import com.pellerix.voice.event.gate.PsmPluginImpl;
import com.pellerix.voice.view.GiftSvgaView;
import com.pellerix.voice.view.SvgaView;
import com.pellerix.voice.view.panel.view.PanelSwitchLayout;
import app.ListState;
import app.NullableString;

import vector.binding.adapter.ImageBindings;
import vector.binding.adapter.ViewBindings;
import vector.network.image.NImageView;

@SuppressWarnings("unchecked")
public class LiveRoomBinding extends com.pellerix.voice.binding2.ActivityLiveRoomBinding {

    /**
     * Describes the five included layouts hosted by the view at binding slot 2. Their bindings go
     * to slots 5 to 9 of the ten-slot array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2
            , new String[] {"layout_live_room_info", "layout_live_room_numbers", "layout_live_room_mike", "layout_live_room_public_screen", "layout_live_room_bottom_menu"
            }, new int[] {5, 6, 7, 8, 9
            }, new int[] {R.layout.layout_live_room_info, R.layout.layout_live_room_numbers, R.layout.layout_live_room_mike, R.layout.layout_live_room_public_screen, R.layout.layout_live_room_bottom_menu
            });
        // No views are looked up by id; every view used here is found through its binding tag or
        // through an include.
        sViewsWithIds = null;
    }
    @NonNull
    private final PanelSwitchLayout panelSwitchLayout;
    @NonNull
    private final LinearLayout linearLayout;
    @Nullable
    private final LiveRoomInfoBinding3 layoutInfo;
    @Nullable
    private final LayoutLiveRoomNumbersBinding layoutNumbers;
    @Nullable
    private final LiveRoomBaseBinding layoutMike;
    @Nullable
    private final LayoutLiveRoomPublicScreenBinding layoutPublicScreen;
    @Nullable
    private final LayoutLiveRoomBottomMenuBinding layoutBottomMenu;
    @NonNull
    private final GiftSvgaView giftSvgaView;
    @NonNull
    private final SvgaView svgaView;

    // dirty flags: 0x1 psm message, 0x2 svga data, 0x4 background url, 0x8 activity, 0x10 presenter, 0x20 everything
    private long mDirtyFlags = -1L;
    /**
     * Builds the ten-slot binding array from the inflated root and hands it to the private
     * constructor; the slot order decides which casts below are valid.
     */
    public LiveRoomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LiveRoomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the number of observed LiveData slots, matching local ids 0 to 2 in
        // onFieldChange, and gives the superclass the background image view from slot 1.
        super(bindingComponent, root, 3
            , (vector.network.image.NImageView) bindings[1]
            );
        // Each setTag(null) removes the binding tag from a view once mapBindings has located it.
        this.background.setTag(null);
        this.panelSwitchLayout = (com.pellerix.voice.view.panel.view.PanelSwitchLayout) bindings[0];
        this.panelSwitchLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[2];
        this.linearLayout.setTag(null);
        this.layoutInfo = (com.pellerix.voice.binding2.LiveRoomInfoBinding3) bindings[5];
        // setContainedBinding registers each include as a child of this binding, so the child's
        // rebind requests go through this one.
        setContainedBinding(this.layoutInfo);
        this.layoutNumbers = (com.pellerix.voice.binding2.LayoutLiveRoomNumbersBinding) bindings[6];
        setContainedBinding(this.layoutNumbers);
        this.layoutMike = (com.pellerix.voice.binding2.LiveRoomBaseBinding) bindings[7];
        setContainedBinding(this.layoutMike);
        this.layoutPublicScreen = (com.pellerix.voice.binding2.LayoutLiveRoomPublicScreenBinding) bindings[8];
        setContainedBinding(this.layoutPublicScreen);
        this.layoutBottomMenu = (com.pellerix.voice.binding2.LayoutLiveRoomBottomMenuBinding) bindings[9];
        setContainedBinding(this.layoutBottomMenu);
        this.giftSvgaView = (com.pellerix.voice.view.GiftSvgaView) bindings[3];
        this.giftSvgaView.setTag(null);
        this.svgaView = (com.pellerix.voice.view.SvgaView) bindings[4];
        this.svgaView.setTag(null);
        setRootTag(root);
        // invalidateAll overwrites the all-ones start value of mDirtyFlags with the single 0x20
        // bit and schedules the first full bind.
        invalidateAll();
    }

    /**
     * Forwards the owner to every included binding as well, so their LiveData observers start and
     * stop with the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutInfo.setLifecycleOwner(lifecycleOwner);
        this.layoutNumbers.setLifecycleOwner(lifecycleOwner);
        this.layoutMike.setLifecycleOwner(lifecycleOwner);
        this.layoutPublicScreen.setLifecycleOwner(lifecycleOwner);
        this.layoutBottomMenu.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Reports pending work if this binding has any dirty bit or any include still has unbound
     * changes. Its own flags are read under the lock, the children are asked in turn, and the
     * first true wins.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutInfo.hasPendingBindings()) {
            return true;
        }
        if (layoutNumbers.hasPendingBindings()) {
            return true;
        }
        if (layoutMike.hasPendingBindings()) {
            return true;
        }
        if (layoutPublicScreen.hasPendingBindings()) {
            return true;
        }
        if (layoutBottomMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Routes a variable by id to the matching setter; 15 and 29 are the same ids the setters pass
     * to notifyPropertyChanged. Any other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setActivity((com.pellerix.voice.design.ui.activity.live.LiveRoomActivity) variable);
        }
        else if (29 == variableId) {
            setPresenter((com.pellerix.voice.design.viewModel.live.LiveRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces all dirty bits with 0x20, which is part of every mask tested in executeBindings, so
     * the next pass recomputes everything. The includes are invalidated too, and then a single
     * rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        layoutInfo.invalidateAll();
        layoutNumbers.invalidateAll();
        layoutMike.invalidateAll();
        layoutPublicScreen.invalidateAll();
        layoutBottomMenu.invalidateAll();
        requestRebind();
    }

    /**
     * Called when an observed LiveData changes. The local id given at registration picks the
     * handler: id 0 marks 0x1, id 1 marks 0x2 and id 2 marks 0x4. A true result triggers a rebind;
     * unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePsmMessage((ListState<PsmMessageDetail>) object, fieldId);
            case 1 :
                return onChangeSvgaInfo((ListState<SvgaInfo>) object, fieldId);
            case 2 :
                return onChangeLiveRoomStatus((NullableString) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change, sets the gift bit; any other field id is reported as
     * no change.
     */
    private boolean onChangePsmMessage(ListState<PsmMessageDetail> PsmMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the gift handler, for bit 0x2, which is fed by the SVGA data registration.
     */
    private boolean onChangeSvgaInfo(ListState<SvgaInfo> SvgaInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 comes from registration 2, which is the room background URL.
     */
    private boolean onChangeLiveRoomStatus(NullableString LiveRoomStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    /**
     * Stores the activity, marks bit 0x8 and notifies property 15 before scheduling a rebind. Here
     * the activity is read only by the included bindings, through activityFlags in
     * executeBindings.
     */
    @Override
    public void setActivity(@Nullable com.pellerix.voice.design.ui.activity.live.LiveRoomActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Marks bit 0x10. Since 0x10 is in every mask except the activity one, a new presenter
     * re-reads and re-registers all three LiveData sources and is pushed into every include.
     */
    @Override
    public void setPresenter(@Nullable com.pellerix.voice.design.viewModel.live.LiveRoomViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing it under the lock means a change that lands while
        // binding runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveRoomActivity activity = this.mActivity;
        LiveRoomViewModel presenter = this.mPresenter;
        // 0x28 is the activity bit 0x8 plus the all bit 0x20; it decides whether the activity is
        // pushed into the includes.
        long activityFlags = dirtyFlags & 0x28L;
        String psmPluginUserId;
        PsmMessageDetail psmMessageValue;
        SvgaInfo svgaDataValue;
        int presenterTopMargin;
        String backgroundUrlValue;
        // 0x37 covers every bit except the activity one. For example, if only the background
        // LiveData fired, dirtyFlags is 0x4: 0x37 matches and 0x33 does not, so the gift and SVGA
        // values stay null and their views are left alone, while 0x34 matches and only the
        // background is reloaded.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x33L) != 0) {
                PsmPluginImpl psmPlugin;
                // A null presenter gives a null plugin, which makes the gift, user id and SVGA
                // values below null.
                if (presenter != null) {
                    psmPlugin = presenter.getMicStateHandler();
                } else {
                    psmPlugin = null;
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    LiveData psmMessage;
                    if (psmPlugin != null) {
                        psmPluginUserId = psmPlugin.getUserId();
                        psmMessage = psmPlugin.getGiftData();
                    } else {
                        psmPluginUserId = null;
                        psmMessage = null;
                    }
                    // Registration id 0 ties this LiveData to onFieldChange case 0; passing null
                    // drops whatever was registered under that id before.
                    updateLiveDataRegistration(0, psmMessage);
                    if (psmMessage != null) {
                        // getValue is null until the LiveData holds a value, and in that case
                        // bindGift receives null.
                        psmMessageValue = (PsmMessageDetail) psmMessage.getValue();
                    } else {
                        psmMessageValue = null;
                    }
                } else {
                    psmPluginUserId = null;
                    psmMessageValue = null;
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    LiveData svgaData;
                    if (psmPlugin != null) {
                        svgaData = psmPlugin.getSvgaData();
                    } else {
                        svgaData = null;
                    }
                    updateLiveDataRegistration(1, svgaData);
                    if (svgaData != null) {
                        svgaDataValue = (SvgaInfo) svgaData.getValue();
                    } else {
                        svgaDataValue = null;
                    }
                } else {
                    svgaDataValue = null;
                }
            } else {
                svgaDataValue = null;
                psmPluginUserId = null;
                psmMessageValue = null;
            }
            // The presenter's getSessionId result is used directly as the info layout's top
            // margin. It is 0 when the presenter is null or neither 0x10 nor 0x20 is set, and in
            // that last case it is not applied at all.
            presenterTopMargin = (dirtyFlags & 0x30L) != 0 && presenter != null ? presenter.getSessionId() : 0;
            if ((dirtyFlags & 0x34L) != 0) {
                LiveRoomViewModel2 roomInfo;
                if (presenter != null) {
                    roomInfo = presenter.getRoomRepository();
                } else {
                    roomInfo = null;
                }
                LiveData backgroundUrl;
                if (roomInfo != null) {
                    backgroundUrl = roomInfo.getRoomBackground();
                } else {
                    backgroundUrl = null;
                }
                // Registration id 2 maps back to bit 0x4 in onFieldChange, so later URL changes
                // only redo the background step.
                updateLiveDataRegistration(2, backgroundUrl);
                if (backgroundUrl != null) {
                    backgroundUrlValue = (String) backgroundUrl.getValue();
                } else {
                    backgroundUrlValue = null;
                }
            } else {
                backgroundUrlValue = null;
            }
        } else {
            svgaDataValue = null;
            psmPluginUserId = null;
            presenterTopMargin = 0;
            psmMessageValue = null;
            backgroundUrlValue = null;
        }
        // The default drawable is resolved from the background view's context on each pass and
        // handed to setImage along with the URL, which may be null.
        if ((dirtyFlags & 0x34L) != 0) {
            NImageView backgroundView = this.background;
            ImageBindings.setImage(backgroundView, backgroundUrlValue, null, null, null, null,
                    AppCompatResources.getDrawable(backgroundView.getContext(), R.drawable.default_ic_live_room_bg), null, null, null, null, null,
                    null, null);
        }
        // The same presenter object goes to all five includes under different setter names, and
        // the info root gets the margin computed above.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindings.setTopMargin(this.layoutInfo.getRoot(), presenterTopMargin);
            this.layoutInfo.setItem(presenter);
            this.layoutNumbers.setPresenter(presenter);
            this.layoutMike.setViewModel(presenter);
            this.layoutPublicScreen.setPresenter(presenter);
            this.layoutBottomMenu.setBottomMenuHandler(presenter);
        }
        if (activityFlags != 0) {
            this.layoutInfo.setActivity(activity);
            this.layoutNumbers.setActivity(activity);
            this.layoutMike.setActivity(activity);
            this.layoutPublicScreen.setActivity(activity);
            this.layoutBottomMenu.setActivity(activity);
        }
        // The gift view gets both the message and the current user id; both are null when no
        // plugin is available.
        if ((dirtyFlags & 0x31L) != 0) {
            com.pellerix.voice.binding.GiftSvgaViewBindingAdapter.bindGift(this.giftSvgaView, psmMessageValue, psmPluginUserId);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            com.pellerix.voice.binding.SvgaViewBindingAdapter.bindInfo(this.svgaView, svgaDataValue);
        }
        // Runs after the setters above, so each include binds the values just pushed into it
        // within this same pass.
        executeBindingsOn(layoutInfo);
        executeBindingsOn(layoutNumbers);
        executeBindingsOn(layoutMike);
        executeBindingsOn(layoutPublicScreen);
        executeBindingsOn(layoutBottomMenu);
    }
}
