/*
 * Binds one gift item from a Gift object and a LiveGiftAdapter presenter: its selected state,
 * type-dependent icon visibility, cover image and price text. setGift also registers the gift as
 * observable local field 0, so field changes on it reach onChangeGift and set dirty bits without a
 * new setGift call. executeBindings reads the flags once and refreshes each view group only when a
 * bit in its mask is set.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellerix.voice.R;
import com.pellerix.voice.binding.ViewAnimationBindings;
import com.pellerix.voice.model.live.Gift;
import com.pellerix.voice.live.adapter.LiveGiftAdapter;

import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ImageBinder;
import vector.network.image.ImageScaleType;
import vector.network.image.NImageView;

public class GiftItemBinding extends ItemLiveRoomGiftBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  private final NImageView cover;

  /**
   * Dirty bits are 0x1 for the gift being replaced or its field 0 changing, 0x2 for the presenter,
   * 0x4 for gift field 23 changing and 0x8 for full invalidation.
   */
  private long mDirtyFlags = -1L;

  public GiftItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private GiftItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The four mapped views are split: index 2 (icon) and index 1 (name) go to the superclass
    // fields, while index 0 and index 3 are kept here as root and cover.
    super(bindingComponent, root, 1
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        );
    this.giftIcon.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.cover = (NImageView) bindings[3];
    this.cover.setTag(null);
    this.giftName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    switch(variableId) {
      case 10 : {
        setGift((Gift) variable);
        return true;
      }
      case 1 : {
        setPresenter((LiveGiftAdapter) variable);
        return true;
      }
    }
    return false;
  }

  @Override
  public void setPresenter(@Nullable LiveGiftAdapter Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setGift(@Nullable Gift Gift) {
    // Registering before storing the field makes a previous gift stop being observed and the new
    // one start; a null gift just clears the observation.
    updateRegistration(0, Gift);
    this.gift = Gift;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeGift((Gift) object, fieldId);
    }
    return false;
  }

  private boolean onChangeGift(Gift Gift, int fieldId) {
    switch (fieldId) {
      case 0: {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
        }
      // Field id 23 sets only bit 0x4, which is in the selected-state mask 0xd but not in 0x9 or
      // 0xb, so it refreshes selection and the breathe animation without reloading the image or
      // text.
      case 23: {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
        }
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
    java.lang.String presenterGetPriceTextGift = null;
    java.lang.String giftGetUrl = null;
    ImageScaleType presenterGetScaleType = null;
    boolean giftSelected = false;
    boolean giftTypeEqual2 = false;
    int giftTypeEqual2GiftTypeView0x00000008VISIBLE0x00000000 = 0;
    Gift gift = this.gift;
    LiveGiftAdapter presenter = this.presenter;
    // Type defaults to 0 for a null gift, which is not 2, so the icon stays visible.
    int Type = 0;

    if ((dirtyFlags & 0xfL) != 0) {
      if ((dirtyFlags & 0xdL) != 0) {
        if (gift != null) {
          // read gift.selected
          giftSelected = gift.getSelected();
        }
      }
      // Example: a gift of type 2 gives View.GONE for the icon; type 0, any other value or a null
      // gift gives View.VISIBLE.
      if ((dirtyFlags & 0x9L) != 0) {
        if (gift != null) {
          // read gift.type
          Type = gift.getType();
        }


        // read gift.type == 2
        giftTypeEqual2 = (Type) == (2);
        if((dirtyFlags & 0x9L) != 0) {
          if(giftTypeEqual2) {
              dirtyFlags |= 0x20L;
          }
          else {
              dirtyFlags |= 0x10L;
          }
        }
        // read gift.type == 2 ? View.GONE : View.VISIBLE
        giftTypeEqual2GiftTypeView0x00000008VISIBLE0x00000000 = ((giftTypeEqual2) ? (View.GONE) : (View.VISIBLE));
      }
      if ((dirtyFlags & 0xbL) != 0) {
        if (gift != null) {
          // read gift.url
          giftGetUrl = gift.getUrl();
        }
      }
    }
    // This block sits outside the 0xf check but uses the same 0xb mask, so a presenter change
    // alone (0x2) recomputes scale type and price text; with a null presenter both stay null and
    // the name text is cleared.
    if ((dirtyFlags & 0xbL) != 0) {
      // The gift is passed to getPriceText as it is, even when null.
      if(presenter != null) {
        // read presenter.getScaleType()
        presenterGetScaleType = presenter.getScaleType();
        // read presenter.getPriceText(gift)
        presenterGetPriceTextGift = presenter.getPriceText(gift);
      }
    }
    if ((dirtyFlags & 0x9L) != 0) {
      this.giftIcon.setVisibility(giftTypeEqual2GiftTypeView0x00000008VISIBLE0x00000000);
    }
    // Example: if only field 23 changed, dirtyFlags is 0x4; 0x4 & 0xd is nonzero so selection is
    // reapplied, while 0x4 & 0x9 and 0x4 & 0xb are zero and the icon, image and text are left as
    // they were.
    if ((dirtyFlags & 0xdL) != 0) {
      // The root's selected state and the cover's breathe animation both follow the same
      // giftSelected value, which is false when the gift is null.
      BindingAdapters.bindSelected(this.root, giftSelected);
      ViewAnimationBindings.bindBreathe(this.cover, giftSelected);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      // The default gift drawable is resolved from the cover's context on each rebind and handed
      // to the image binder alongside the URL and the presenter's scale type.
      ImageBinder.bindImage(this.cover,
          giftGetUrl, null, null, null, null,
          androidx.appcompat.content.res.AppCompatResources.getDrawable(this.cover.getContext(), (R.drawable.default_ic_gift)), null, null,
          presenterGetScaleType, null, null, null, null
      );
      TextViewBindingAdapter.setText(this.giftName, presenterGetPriceTextGift);
    }
  }
}
