/*
 * Binds a user search fragment and its view model onto the inherited list view. The fragment
 * supplies the paging scroll action, state action and item click, and the view model's LiveData
 * supplies the result list. The setters and the observed list OR bits into mDirtyFlags and request
 * a rebind. executeBindings drains the bits under the lock and reapplies only the listener group
 * or list group whose mask is hit.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.frag.search.SearchUserFragment;
import com.pellerix.voice.model.search.SearchUser;
import com.pellerix.voice.ui.search.adapter.SearchUserItem;
import com.pellerix.voice.search2.SearchUserViewModel;

import app.ObservableList;

import java.util.List;

import vector.binding.adapter.ListBindings;
import vector.listener.ScrollableAction;
import vector.listener.ScrollableAction2;
import vector.listener.ViewIntAction;
import vector.view.scrollable.ListView;

public class SearchResultBinding2 extends FragSearchUserBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Dirty bits are 0x1 for an observed search list change, 0x2 for the fragment, 0x4 for the view
   * model and 0x8 for full invalidation.
   */
  private long mDirtyFlags = -1L;

  public SearchResultBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private SearchResultBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The one mapped view, index 0, becomes the superclass listView.
    super(bindingComponent, root, 1
        , (ListView) bindings[0]
        );
    this.listView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 8 wipes other bits, but 0xa and 0xf both contain 0x8, so nothing pending is
        // skipped.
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
      // Id 15 maps to the fragment and 29 to the view model, matching the ids the setters pass to
      // notifyPropertyChanged.
      case 15 : {
        setFragment((SearchUserFragment) variable);
        return true;
      }
      case 29 : {
        setSearchViewModel((SearchUserViewModel) variable);
        return true;
      }
    }
    return false;
  }

  @Override
  public void setFragment(@Nullable SearchUserFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setSearchViewModel(@Nullable SearchUserViewModel SearchViewModel) {
    this.mSearchViewModel = SearchViewModel;
    synchronized(this) {
      // Bit 0x4 is only in the 0xf list mask, so a new view model refreshes the data without
      // rebinding the fragment's listeners.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSearchUsers((ObservableList<SearchUser>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSearchUsers(ObservableList<SearchUser> SearchUsers, int fieldId) {
    switch (fieldId) {
      // Only field id 0 marks the list dirty; other ids return false.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ScrollableAction scrollListener = null;
    ViewIntAction width = null;
    SearchUserItem layout = null;
    ScrollableAction2 stateCondition = null;
    List<SearchUser> searchUserListGetValue = null;
    SearchUserFragment fragment = mFragment;
    SearchUserViewModel searchViewModel = mSearchViewModel;
    LiveData<List<SearchUser>> searchViewModelSearchUserList = null;

    if ((dirtyFlags & 0xfL) != 0) {
      // The three listener getters share mask 0xa, so they are read only when the fragment changed
      // or on invalidation; otherwise the locals stay null and are not bound.
      if ((dirtyFlags & 0xaL) != 0) {
        if (fragment != null) {
          scrollListener = fragment.getPager();
          width = fragment.getListBinder();
          stateCondition = fragment.getStateListener();
        }
      }
      if (fragment != null) {
        layout = fragment.getAdapter();
      }
      if (searchViewModel != null) {
        searchViewModelSearchUserList = searchViewModel.getSearchUserList();
      }
      // Registration is redone on each pass, so observation follows the current view model's
      // LiveData and is cleared when that is null.
      updateLiveDataRegistration(0, searchViewModelSearchUserList);
      if (searchViewModelSearchUserList != null) {
        searchUserListGetValue = searchViewModelSearchUserList.getValue();
      }
    }
    // Example: a list change alone gives 0x1; 0x1 & 0xa is zero so the listeners are not touched,
    // while 0x1 & 0xf reapplies the list with the fragment's adapter fetched again.
    if ((dirtyFlags & 0xaL) != 0) {
      ListBindings.bindScrollAction(this.listView, scrollListener);
      ListBindings.bindStateAction(this.listView, stateCondition);
      ListBindings.bindItemClick(this.listView, width, null, null);
    }
    if ((dirtyFlags & 0xfL) != 0) {
      // No placeholder view is passed here, only the empty layout resource.
      ListBindings.bindList(this.listView, layout, null, searchUserListGetValue, null, null, R.layout.layout_search_result_empty);
    }
  }
}
