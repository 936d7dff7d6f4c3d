/*
 * Binds the friend search screen: a search field, a clear icon, a list container and a result
 * list. The activity supplies the list adapter, all the listeners and a loading state. The
 * presenter supplies the keyword, the result users and a boolean that controls the clear icon.
 * Four LiveData sources are observed under local ids 0 to 3, each mapped to one dirty bit.
 * executeBindings takes a snapshot of those bits, together with the activity, presenter and all
 * bits, to decide which views to update.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.message.SearchFriendActivity;
import com.pellerix.voice.model.search.SearchUser;
import com.pellerix.voice.ui.message.adapter.SearchFriendAdapter;
import com.pellerix.voice.conversation.viewmodel.FriendSearchViewModel;
import app.NullableString;
import app.ObservableBoolean;
import app.ObservableList;

import java.util.List;

import vector.binding.adapter.ListViewBindings;
import vector.binding.adapter.TextBindings;
import vector.binding.adapter.ViewBindings;
import vector.listener.ScrollableAction;
import vector.listener.ScrollableAction2;
import vector.listener.CharSequenceChangeAction;
import vector.listener.ViewClickAction;
import vector.listener.ViewIntAction;
import vector.listener.ViewToggledAction;

@SuppressWarnings("unchecked")
public class SearchFriendBinding extends com.pellerix.voice.binding2.ActivitySearchFriendBinding {

    /**
     * No includes or id lookups; all five views are found through their binding tags, and the list
     * at slot 4 is held by the superclass.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout linearRoot;
    @NonNull
    private final android.widget.LinearLayout linearList;
    @NonNull
    private final android.widget.EditText searchEdit;
    @NonNull
    private final android.widget.ImageView clearIcon;

    // dirty flags: 0x1 clear icon visible, 0x2 users, 0x4 list visible, 0x8 keyword, 0x10 activity, 0x20 presenter, 0x40 everything
    private long mDirtyFlags = -1L;
    public SearchFriendBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchFriendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four LiveData slots, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (vector.view.scrollable.ListView) bindings[4]
            );
        this.linearRoot = (android.widget.LinearLayout) bindings[0];
        this.linearRoot.setTag(null);
        this.linearList = (android.widget.LinearLayout) bindings[1];
        this.linearList.setTag(null);
        this.searchEdit = (android.widget.EditText) bindings[2];
        this.searchEdit.setTag(null);
        this.clearIcon = (android.widget.ImageView) bindings[3];
        this.clearIcon.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * No included bindings, so pending work means only this binding's own dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Ids 15 and 29 are the ones the setters below pass to notifyPropertyChanged; other ids return
     * false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setActivity((com.pellerix.voice.design.ui.activity.message.SearchFriendActivity) variable);
        }
        else if (29 == variableId) {
            setPresenter((com.pellerix.voice.conversation.viewmodel.FriendSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is in every mask used in executeBindings, so the next pass refreshes every view and
     * listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Local ids follow the registration calls in executeBindings. Id 0 is the presenter's keyword
     * history boolean (bit 0x1), id 1 the search users (0x2), id 2 the activity's query state
     * (0x4) and id 3 the keyword (0x8). Each handler sets its bit only when fieldId is 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchText((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeUserList((ObservableList<SearchUser>) object, fieldId);
            case 2 :
                return onChangeSearchHint((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeLoading((NullableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchText(ObservableBoolean SearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserList(ObservableList<SearchUser> UserList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchHint(ObservableBoolean SearchHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(NullableString Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    /**
     * Bit 0x10 refreshes everything the activity provides: the listeners, the adapter and the
     * loading state.
     */
    @Override
    public void setActivity(@Nullable com.pellerix.voice.design.ui.activity.message.SearchFriendActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Bit 0x20 refreshes the presenter data: clear icon visibility, result list and keyword text.
     * The adapter is also fetched again from the activity, because mask 0x72 includes 0x20.
     */
    @Override
    public void setPresenter(@Nullable com.pellerix.voice.conversation.viewmodel.FriendSearchViewModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchFriendActivity activity = this.activity;
        FriendSearchViewModel presenter = this.presenter;
        ScrollableAction loadMoreListener;
        ViewIntAction itemClickListener;
        boolean loadingIsShow;
        ScrollableAction2 stateChangedListener;
        CharSequenceChangeAction searchEditTextChange;
        ViewToggledAction searchEditFocusListener;
        ViewClickAction clearIconClick;
        SearchFriendAdapter listViewModel;
        // 0x76 gathers the activity-side masks: listeners 0x50 (activity, all), adapter 0x72
        // (users, activity, presenter, all) and loading 0x54 (query state, activity, all).
        if ((dirtyFlags & 0x76L) != 0) {
            if ((dirtyFlags & 0x50L) != 0 && activity != null) {
                loadMoreListener = activity.getLoadMoreListener();
                itemClickListener = activity.getItemClickListener();
                stateChangedListener = activity.getStateListener();
                searchEditTextChange = activity.getTextWatcher();
                searchEditFocusListener = activity.getFocusListener();
                // The clear icon's click action is taken from the activity's getDrawerOpener.
                clearIconClick = activity.getDrawerOpener();
            } else {
                loadMoreListener = null;
                itemClickListener = null;
                stateChangedListener = null;
                searchEditTextChange = null;
                searchEditFocusListener = null;
                clearIconClick = null;
            }
            if ((dirtyFlags & 0x72L) != 0 && activity != null) {
                listViewModel = activity.getSearchAdapter();
            } else {
                listViewModel = null;
            }
            if ((dirtyFlags & 0x54L) != 0) {
                LiveData loading;
                if (activity != null) {
                    loading = activity.getQueryState();
                } else {
                    loading = null;
                }
                updateLiveDataRegistration(2, loading);
                // safeUnbox turns a missing LiveData or a null value into false, which passes
                // false to setVisible for the list container.
                loadingIsShow = safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
            } else {
                loadingIsShow = false;
            }
        } else {
            loadingIsShow = false;
            loadMoreListener = null;
            itemClickListener = null;
            stateChangedListener = null;
            searchEditTextChange = null;
            searchEditFocusListener = null;
            clearIconClick = null;
            listViewModel = null;
        }
        int clearIconVisibility;
        List list;
        String keywordValue;
        // 0x7b gathers the presenter-side masks: clear icon 0x61 (keyword history, presenter,
        // all), users 0x72 and keyword 0x68 (keyword, presenter, all).
        if ((dirtyFlags & 0x7bL) != 0) {
            long clearIconFlags = dirtyFlags & 0x61L;
            if (clearIconFlags != 0) {
                LiveData clearVisible;
                if (presenter != null) {
                    clearVisible = presenter.getKeywordHistory();
                } else {
                    clearVisible = null;
                }
                // Registration id 0 routes later keyword history changes back to bit 0x1.
                updateLiveDataRegistration(0, clearVisible);
                boolean clearVisibleValue = safeUnbox(clearVisible != null ? (Boolean) clearVisible.getValue() : null);
                if (clearIconFlags != 0) {
                    // The extra 0x100 or 0x80 bit is added only to the local snapshot, never to
                    // mDirtyFlags.
                    dirtyFlags |= clearVisibleValue ? 0x100L : 0x80L;
                }
                // A false or missing history value hides the clear icon with GONE, so it takes no
                // layout space; true shows it.
                if (!clearVisibleValue) {
                    clearIconVisibility = View.GONE;
                } else {
                    clearIconVisibility = View.VISIBLE;
                }
            } else {
                // This value is never applied, because the visibility is set only under 0x61 and
                // that case always goes through the branch above.
                clearIconVisibility = 0;
            }
            if ((dirtyFlags & 0x72L) != 0) {
                LiveData userList;
                if (presenter != null) {
                    userList = presenter.getSearchUsers();
                } else {
                    userList = null;
                }
                updateLiveDataRegistration(1, userList);
                if (userList != null) {
                    list = (List) userList.getValue();
                } else {
                    list = null;
                }
            } else {
                list = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData keyword;
                if (presenter != null) {
                    keyword = presenter.getKeywordState();
                } else {
                    keyword = null;
                }
                updateLiveDataRegistration(3, keyword);
                if (keyword != null) {
                    keywordValue = (String) keyword.getValue();
                } else {
                    keywordValue = null;
                }
            } else {
                keywordValue = null;
            }
        } else {
            keywordValue = null;
            clearIconVisibility = 0;
            list = null;
        }
        // For example, a new presenter alone (0x20) skips this step and the listener step, but it
        // updates the keyword, the clear icon and the list, and fetches the adapter from the
        // activity again.
        if ((dirtyFlags & 0x54L) != 0) {
            ViewBindings.setVisible(this.linearList, loadingIsShow);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.searchEdit, keywordValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            ViewBindings.setFocusChangeAction(this.searchEdit, searchEditFocusListener);
            // Only the middle callback slot of setTextChanged is filled, with the activity's text
            // watcher.
            TextBindings.setTextChanged(this.searchEdit, null, searchEditTextChange, null);
            ViewBindings.setClickAction(this.clearIcon, clearIconClick);
            ListViewBindings.setLoadMoreListener(this.list, loadMoreListener);
            ListViewBindings.setStateChangedListener(this.list, stateChangedListener);
            ListViewBindings.setItemClick(this.list, itemClickListener, null, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // This uses the GONE or VISIBLE value chosen above from the keyword history boolean.
            this.clearIcon.setVisibility(clearIconVisibility);
        }
        if ((dirtyFlags & 0x72L) != 0) {
            // Adapter, data and an empty layout resource are set together. With a null activity
            // the adapter is null, and with a null presenter the data is null.
            ListViewBindings.setAdapter(this.list, listViewModel, null, list, null, null, R.layout.layout_search_result_empty);
        }
    }
}
