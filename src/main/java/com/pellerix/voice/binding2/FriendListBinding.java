/*
 * Binds a friends list fragment and its view model onto a single ListView. The setters store the
 * fragment or view model, OR a bit into mDirtyFlags and request a rebind. Changes to the observed
 * friend list arrive through onFieldChange and set their own bit. executeBindings later takes and
 * clears the flags under the lock and reapplies only the view groups whose mask matches, so all
 * view updates happen there rather than in the setters.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.frag.conversation.FriendsFrag;
import com.pellerix.voice.model.message.Friend;
import com.pellerix.voice.ui.message.adapter.FriendMessageAdapter;
import com.pellerix.voice.conversation.viewmodel.FriendsViewModel;

import app.ObservableList;

import java.util.List;

import vector.binding.adapter.ListBindings;
import vector.listener.ViewIntAction;
import vector.view.scrollable.ListView;

public class FriendListBinding extends FragFriendsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ListView list;

  /**
   * Dirty bits are 0x1 for a friend list change, 0x2 for the fragment, 0x4 for the view model and
   * 0x8 for full invalidation; starting at -1 marks everything until the constructor's
   * invalidateAll replaces it with 8.
   */
  private long mDirtyFlags = -1L;

  public FriendListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated hierarchy for one bound view, and index 0 becomes the list.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FriendListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.list = (ListView) bindings[0];
    this.list.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning exactly 8 rather than ORing drops other pending bits, which is harmless
        // because both masks used in executeBindings (0xa and 0xf) contain 0x8.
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
      // Variable id 15 routes to the fragment setter and 29 to the view model; any other id is
      // rejected with false so the caller can tell it was not handled.
      case 15 : {
        setFragment((FriendsFrag) variable);
        return true;
      }
      case 29 : {
        setViewModel((FriendsViewModel) variable);
        return true;
      }
    }
    return false;
  }

  @Override
  public void setFragment(@Nullable FriendsFrag Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      // Bit 0x2 makes the next pass refresh both the item click listener (mask 0xa) and the list
      // (mask 0xf).
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable FriendsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFriends((ObservableList<Friend>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeFriends(ObservableList<Friend> Friends, int fieldId) {
    switch (fieldId) {
      // Only field id 0 of the observed list counts as a change; any other id returns false and
      // schedules nothing.
      case 0: {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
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
      // Copying and zeroing under the lock means a setter called during the pass queues a fresh
      // rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FriendsFrag fragment = mFragment;
    ViewIntAction itemClickListener = null;
    FriendMessageAdapter adapter = null;
    List<Friend> friends = null;
    LinearLayout empty = null;
    FriendsViewModel viewModel = mViewModel;
    LiveData<List<Friend>> friendsViewModelFriendList = null;

    if ((dirtyFlags & 0xfL) != 0) {
      // Example: after only setFragment, dirtyFlags is 0x2, and 0x2 & 0xa is nonzero, so the click
      // listener is fetched; a list-only change (0x1) skips it and keeps the listener already
      // bound.
      if ((dirtyFlags & 0xaL) != 0) {
        if (fragment != null) {
          itemClickListener = fragment.getItemClickListener();
        }
      }
      if (fragment != null) {
        adapter = fragment.getAdapter();
        empty = fragment.getPlaceholderLayout();
      }
      if (viewModel != null) {
        friendsViewModelFriendList = viewModel.getFriendList();
      }
      // Re-registering local field 0 on every pass moves the observation to whichever LiveData the
      // current view model returns, or clears it when that is null, so later value changes set bit
      // 0x1.
      updateLiveDataRegistration(0, friendsViewModelFriendList);
      if (friendsViewModelFriendList != null) {
        friends = friendsViewModelFriendList.getValue();
      }
    }
    if ((dirtyFlags & 0xfL) != 0) {
      // With a null fragment or view model, the adapter, placeholder or data passed here is null;
      // the empty layout resource is supplied either way.
      ListBindings.bindList(this.list, adapter, null, friends, empty, null, R.layout.layout_friends_empty);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      ListBindings.bindItemClick(this.list, itemClickListener, null, null);
    }
  }
}
