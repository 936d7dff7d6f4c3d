package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ObservableList;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.me.FollowersActivity;
import com.pellerix.voice.model.me.UserInfo;
import com.pellerix.voice.feedback.FollowerAdapter;
import com.pellerix.voice.design.viewModel.me.FollowerViewModel;

import java.util.List;

import vector.binding.adapter.ListViewBindingAdapter;
import vector.listener.ScrollableAction;
import vector.listener.ScrollableAction2;
import vector.listener.ViewIntAction;
import vector.view.scrollable.ListView;

/**
 * Binds a ListView to FollowersActivity and FollowerViewModel. The dirty bits are: 0x1 when the
 * followerItems value changes, 0x2 when the activity is set, 0x4 when the viewModel is set, and
 * 0x8 for a full invalidation.
 */
public class FollowersBindingImpl extends ActivityFollowersBinding {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with every bit set. The constructor replaces this with 0x8 through invalidateAll.
   */
  private long mDirtyFlags = -1L;
  public FollowersBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));}

  private FollowersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the count of observed local fields. Only the followerItems LiveData is observed, in
    // slot 0.
    super(bindingComponent, root, 1
        , (ListView) bindings[0]
        );
    this.listView.setTag(null);
    setRootTag(root);
    // This is the last step, so the first binding pass covers every expression.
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

  /**
   * Ids 15 and 29 are the same ids passed to notifyPropertyChanged below. Any other id returns
   * false and changes nothing.
   */
  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
      if (15 == variableId) {
        setActivity((FollowersActivity) variable);
      }
      else if (29 == variableId) {
        setViewModel((FollowerViewModel) variable);
      }
      else {
        variableSet = false;
          }
      return variableSet;
  }

  @Override
  public void setActivity(@androidx.annotation.Nullable FollowersActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@androidx.annotation.Nullable FollowerViewModel ViewModel) {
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
        return onChangeFollowerItems((ObservableList) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, a change of the whole value, marks bit 0x1. Other ids are ignored and return
   * false.
   */
  private boolean onChangeFollowerItems(ObservableList<UserInfo> viewModelFollowerItems, int fieldId) {
    switch (fieldId) {
      case 0:
        {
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
    // Flags are copied and cleared under the lock. A change that arrives during binding therefore
    // sets fresh bits and schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FollowersActivity activity = mActivity;
    List<UserInfo> viewModelFollowerItems = null;
    LiveData viewModelFollowerItemsLiveData = null;
    FollowerViewModel viewModel = mViewModel;
    FollowerAdapter userAdapter = null;
    ScrollableAction refreshListener = null;
    ViewIntAction itemClickListener = null;
    ScrollableAction2 loadListener = null;

    if ((dirtyFlags & 0xfL) != 0) {
      // 0xa means the activity was set or everything was invalidated. The listeners are read only
      // in those cases.
      if ((dirtyFlags & 0xaL) != 0 && activity != null) {
        // read activity refreshListener
        refreshListener = activity.getRefreshListener();
        // read activity itemClickListener
        itemClickListener = activity.getItemClickListener();
        // read activity loadListener
        loadListener = activity.getLoadListener();
      }
      if (activity != null) {
        // read activity userAdapter
        userAdapter = activity.getUserAdapter();
      }
      if (viewModel != null) {
        // read viewModel.followerItems
        viewModelFollowerItemsLiveData = viewModel.getFollowerItems();
      }
      // Registers slot 0 with the current LiveData, replacing any earlier registration. A null
      // LiveData stops observation.
      updateLiveDataRegistration(0, viewModelFollowerItemsLiveData);
      if (viewModelFollowerItemsLiveData != null) {
        // read viewModel.followerItems.getValue()
        viewModelFollowerItems = (List<UserInfo>) viewModelFollowerItemsLiveData.getValue();
      }
    }
    if ((dirtyFlags & 0xaL) != 0) {
      ListViewBindingAdapter.setOnRefreshListener(this.listView, refreshListener);
      ListViewBindingAdapter.setOnLoadListener(this.listView, loadListener);
      ListViewBindingAdapter.setOnItemClickListener(this.listView, itemClickListener, null, null);
    }
    if ((dirtyFlags & 0xfL) != 0) {
      // Any dirty bit rebinds the items. If the viewModel, the LiveData or its value is missing,
      // null items are passed, and layout_followers_empty is given as the empty view.
      ListViewBindingAdapter.bindItems(this.listView, userAdapter, null, viewModelFollowerItems, null, null, R.layout.layout_followers_empty);
    }
  }

  /* flag mapping
      flag 0 (0x1L): viewModel.followerItems
      flag 1 (0x2L): activity
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
