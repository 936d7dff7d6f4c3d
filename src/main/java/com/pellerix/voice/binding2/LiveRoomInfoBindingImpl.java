/*
 * Binds a LiveRoomActivity and a LiveRoomViewModel to a room-info header made of image views, a
 * marquee text, a title text and a divider. Every value comes from the LiveRoomViewModel2 that the
 * item returns from getRoomRepository, fetched afresh on each binding pass. Observable callbacks
 * and setItem OR bits into mDirtyFlags. executeBindings then snapshots and clears those bits,
 * re-reads the affected observables and updates only the views whose masks match. Bits 0x1 to 0x20
 * belong to the six observable slots, 0x80 to the item and 0x100 to a full invalidation.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.NullableString;
import app.ObservableBoolean;

import com.pellerix.voice.R;
import com.pellerix.voice.binding.MarqueeTextViewBindingAdapter;
import com.pellerix.voice.design.ui.activity.live.LiveRoomActivity;
import com.pellerix.voice.design.viewModel.live.LiveRoomViewModel;
import com.pellerix.voice.event.gate.LiveRoomViewModel2;
import com.pellerix.voice.view.MarqueeTextView;

import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ImageBinder;
import vector.listener.ViewClickAction;
import vector.network.image.CornerShaper;
import vector.network.image.NImageView;

public class LiveRoomInfoBindingImpl extends LiveRoomInfoBinding3 {
  
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  /**
   * All bits set until the constructor's invalidateAll overwrites it with 0x100.
   */
  private long mDirtyFlags = -1L;
  
  @NonNull
  private final ConstraintLayout infoLayout;
  
  @NonNull
  private final ImageView statusIcon;
  
  @NonNull
  private final RelativeLayout rootLayout;
  
  @NonNull
  private final ImageView coverImage;
  
  @NonNull
  private final View divider;
  
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The barrier is found by resource id at index 9 and passed to the superclass as a Barrier.
    sViewsWithIds.put(R.id.info_barrier, 9);
  }
  
  public LiveRoomInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    // 10 is the size of the bindings array, view indices 0 to 9.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
  }
  
  private LiveRoomInfoBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // 6 is the number of observable slots; the superclass receives the icon, the barrier,
    // titleText, marqueeText and avatar.
    super(bindingComponent, view, 6, (ImageView) bindings[7], (Barrier) bindings[9], (TextView) bindings[4],
        (MarqueeTextView) bindings[3], (NImageView) bindings[2]);
    this.icon.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.infoLayout = (ConstraintLayout) bindings[1];
    this.infoLayout.setTag(null);
    this.divider = (View) bindings[5];
    this.divider.setTag(null);
    this.coverImage = (ImageView) bindings[6];
    this.coverImage.setTag(null);
    this.statusIcon = (ImageView) bindings[8];
    this.statusIcon.setTag(null);
    this.titleText.setTag(null);
    this.marqueeText.setTag(null);
    this.avatar.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  
  /**
   * Slot 2: fieldId 0 sets bit 0x4 and returns true to request a rebind; the bit gates the
   * getAdminLive block that sets divider and coverImage visibility.
   */
  private boolean onChangeViewModelCount(ObservableBoolean observable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 0: bit 0x1 gates the getRoomCover block that reloads the avatar image.
   */
  private boolean onChangeViewModelTitle(NullableString observable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 3: bit 0x8 gates the getRoomIdLive block whose string goes to titleText.
   */
  private boolean onChangeViewModelCover(NullableString observable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 1: bit 0x2 gates the getRoomNameLive block that feeds the marquee text.
   */
  private boolean onChangeViewModelName(NullableString observable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 5: bit 0x20 gates the getCanCollect block that highlights statusIcon.
   */
  private boolean onChangeViewModelOwner(ObservableBoolean observable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 4: bit 0x10 gates the getOwnerLive block that sets statusIcon visibility.
   */
  private boolean onChangeViewModelLive(ObservableBoolean observable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (this.mDirtyFlags != 0L)
            return true; 
      } 
    return false;
  }
  
  /**
   * Id 15 is the activity and 29 the item; other ids return false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (15 == variableId) {
      setActivity((LiveRoomActivity)variable);
    } else {
      if (29 != variableId)
        return false; 
      setItem((LiveRoomViewModel)variable);
    } 
    return true;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 256 is 0x100, which every mask in executeBindings includes, so the next pass rebinds all
      // views.
      this.mDirtyFlags = 256L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelTitle((NullableString)observable, fieldId);
      case 1:
        return onChangeViewModelName((NullableString)observable, fieldId);
      case 2:
        return onChangeViewModelCount((ObservableBoolean)observable, fieldId);
      case 3:
        return onChangeViewModelCover((NullableString)observable, fieldId);
      case 4:
        return onChangeViewModelLive((ObservableBoolean)observable, fieldId);
      case 5:
        return onChangeViewModelOwner((ObservableBoolean)observable, fieldId);
    } 
    return false;
  }
  
  /**
   * Only stores the reference: no dirty bit is set and no rebind is requested.
   */
  @Override
  public void setActivity(@Nullable LiveRoomActivity activity) {
    this.activity = activity;
  }
  
  /**
   * Bit 0x80 appears in every mask, so a new item re-reads every observable and click action.
   */
  @Override
  public void setItem(@Nullable LiveRoomViewModel item) {
    this.item = item;
    synchronized (this) {
      this.mDirtyFlags |= 0x80L;
    } 
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  
  /**
   * Snapshot and clear happen under one lock so changes during the pass schedule another pass.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    LiveRoomViewModel item = this.item;
    int roomLiveStatusVisibility;
    boolean viewOpen;
    String cover;
    CornerShaper param;
    String title;
    String name;
    ViewClickAction micIconClick;
    int titleGone;
    ViewClickAction avatarIconClick;
    ViewClickAction exitClick;
    ViewClickAction memberClick;
    int viewAdminOpening;
    // 0x1BF is 0x100 | 0x80 | the six slot bits 0x3F; any of them means roomInfo must be fetched.
    if ((0x1BFL & dirtyFlags) != 0L) {
      LiveRoomViewModel2 roomInfo;
      if (item != null) {
        roomInfo = item.getRoomRepository(); 
      } else {
        roomInfo = null;
      }
      if ((dirtyFlags & 0x181L) != 0L) {
        NullableString coverLive;
        if (roomInfo != null) {
          coverLive = roomInfo.getRoomCover();
          // The CornerShaper is read alongside the cover so the image load below always uses the
          // current roomInfo's loader.
          param = roomInfo.getImageLoader();
        } else {
          coverLive = null;
          param = null;
        } 
        updateLiveDataRegistration(0, coverLive);
        if (coverLive != null) {
          cover = (String)coverLive.getValue(); 
        } else {
          cover = null;
        }
      } else {
        cover = null;
        param = null;
      }
      if ((dirtyFlags & 0x182L) != 0L) {
        NullableString nameState;
        if (roomInfo != null) {
          nameState = roomInfo.getRoomNameLive();
        } else {
          nameState = null;
        } 
        updateLiveDataRegistration(1, nameState);
        if (nameState != null) {
          name = (String)nameState.getValue(); 
        } else {
          name = null;
        }
      } else {
        name = null;
      }
      if ((dirtyFlags & 0x184L) != 0L) {
        ObservableBoolean adminLive;
        if (roomInfo != null) {
          adminLive = roomInfo.getAdminLive();
        } else {
          adminLive = null;
        } 
        updateLiveDataRegistration(2, adminLive);
        boolean adminLiveValue = ViewDataBinding.safeUnbox((adminLive != null) ? (Boolean)adminLive.getValue() : null);
        // Records which branch of the conditional expressions was taken
        if ((dirtyFlags & 0x184L) != 0L)
          if (adminLiveValue) {
            dirtyFlags = dirtyFlags | 0x1000L | 0x4000L;
          } else {
            dirtyFlags = dirtyFlags | 0x800L | 0x2000L;
          }  
        // Example: adminLive true gives divider 8 (GONE) and coverImage 0 (VISIBLE); false swaps
        // them.
        viewAdminOpening = adminLiveValue ? 8 : 0;
        roomLiveStatusVisibility = adminLiveValue ? 0 : 8;
      } else {
        roomLiveStatusVisibility = 0;
        viewAdminOpening = 0;
      }
      // Click actions are not observable, so they are re-read only on a new item or full
      // invalidation.
      if ((dirtyFlags & 0x180L) != 0L && roomInfo != null) {
        micIconClick = roomInfo.getThemeClick();
        avatarIconClick = roomInfo.getExitClickCommand();
        exitClick = roomInfo.getFriendClick();
        memberClick = roomInfo.getRoomClick();
      } else {
        micIconClick = null;
        avatarIconClick = null;
        exitClick = null;
        memberClick = null;
      } 
      if ((dirtyFlags & 0x188L) != 0L) {
        NullableString titleState;
        if (roomInfo != null) {
          titleState = roomInfo.getRoomIdLive();
        } else {
          titleState = null;
        } 
        updateLiveDataRegistration(3, titleState);
        if (titleState != null) {
          title = (String)titleState.getValue(); 
        } else {
          title = null;
        }
      } else {
        title = null;
      }
      if ((dirtyFlags & 0x190L) != 0L) {
        ObservableBoolean adminState;
        if (roomInfo != null) {
          adminState = roomInfo.getOwnerLive();
        } else {
          adminState = null;
        } 
        updateLiveDataRegistration(4, adminState);
        boolean adminStateValue = ViewDataBinding.safeUnbox((adminState != null) ? (Boolean)adminState.getValue() : null);
        if ((dirtyFlags & 0x190L) != 0L)
          if (adminStateValue) {
            dirtyFlags |= 0x400L;
          } else {
            dirtyFlags |= 0x200L;
          }  
        // Owner true shows statusIcon (0, VISIBLE); false hides it without keeping its space (8,
        // GONE).
        if (adminStateValue) {
          titleGone = 0;
        } else {
          titleGone = 8;
        } 
      } else {
        titleGone = 0;
      }
      if ((dirtyFlags & 0x1A0L) != 0L) {
        ObservableBoolean followState;
        if (roomInfo != null) {
          followState = roomInfo.getCanCollect();
        } else {
          followState = null;
        } 
        updateLiveDataRegistration(5, followState);
        viewOpen = ViewDataBinding.safeUnbox((followState != null) ? (Boolean)followState.getValue() : null);
      } else {
        viewOpen = false;
      }
    } else {
      viewOpen = false;
      titleGone = 0;
      memberClick = null;
      micIconClick = null;
      exitClick = null;
      title = null;
      roomLiveStatusVisibility = 0;
      viewAdminOpening = 0;
      avatarIconClick = null;
      cover = null;
      name = null;
      param = null;
    } 
    // A null roomInfo yields null actions here, clearing the previous click handlers.
    if ((dirtyFlags & 0x180L) != 0L) {
      BindingAdapters.setClickAction(this.icon, avatarIconClick);
      BindingAdapters.setClickAction(this.infoLayout, memberClick);
      BindingAdapters.setClickAction(this.coverImage, micIconClick);
      BindingAdapters.setClickListener(this.statusIcon, exitClick);
    } 
    if ((dirtyFlags & 0x184L) != 0L) {
      this.divider.setVisibility(viewAdminOpening);
      this.coverImage.setVisibility(roomLiveStatusVisibility);
    } 
    if ((0x1A0L & dirtyFlags) != 0L)
      BindingAdapters.setHighlighted(this.statusIcon, viewOpen); 
    if ((0x190L & dirtyFlags) != 0L)
      this.statusIcon.setVisibility(titleGone); 
    if ((0x188L & dirtyFlags) != 0L)
      TextViewBindingAdapter.setText(this.titleText, title); 
    if ((0x182L & dirtyFlags) != 0L)
      MarqueeTextViewBindingAdapter.bindMarquee(this.marqueeText, name, 13, ViewDataBinding.getColorFromResource(this.marqueeText, R.color.white), Boolean.valueOf(true), null, null); 
    if ((dirtyFlags & 0x181L) != 0L) {
      NImageView imageView = this.avatar;
      // Loads the cover URL into the avatar NImageView, passing the default_ic_room_cover drawable
      // and the CornerShaper taken from the same roomInfo.
      ImageBinder.loadImage(imageView, cover, null, null, null, null, AppCompatResources.getDrawable(imageView.getContext(), R.drawable.default_ic_room_cover), null, null, null, null, param, null, null);
    } 
  }
}
