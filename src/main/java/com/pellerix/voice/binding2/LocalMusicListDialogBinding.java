/*
 * Drives a local music list dialog's views from a LocalMusicListDialog: a header with back and
 * refresh controls, a search input that takes the title's place while searching, a list, a count
 * text and an add button. Seven LiveData values from the dialog use observer slots 0 to 6, and
 * each one marks its own bit from 0x1 to 0x40 in mDirtyFlags; 0x80 marks setDialog and 0x100 a
 * full invalidation. executeBindings takes a snapshot of those bits, re-reads only the affected
 * values and pushes them to the views. Text typed into the search input flows back to the dialog
 * through searchTextWatcher, and clicks from the back and line views arrive in onClick.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.live.music.LocalMusicListDialog;
import com.pellerix.voice.generated.callback.BindingClickListener;
import com.pellerix.voice.model.live.Music;
import com.pellerix.voice.live.adapter.music.LocalMusicAdapter;

import java.util.List;

import app.ObservableBoolean;
import app.ObservableList;
import app.NullableString;
import vector.binding.adapter.EditTextBindingAdapters;
import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ListViewBindingAdapters;
import vector.binding.adapter.ViewBindingAdapters;
import vector.listener.EditableAction;
import vector.listener.TextViewIntBooleanAction;
import vector.listener.ViewClickAction;
import vector.listener.ViewIntAction;
import vector.view.scrollable.ListView;

public class LocalMusicListDialogBinding extends DialogLocalMusicListBinding
        implements BindingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These three views are found by resource ID instead of by tag, and the numbers are the
        // bindings-array indices they land in.
        sViewsWithIds.put(R.id.title_tv, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.bg, 13);
    }

    private final LinearLayout rootLayout;
    private final View lineView;
    private final LinearLayout searchBarLayout;
    private final ImageView backButton;
    private final ImageView refreshButton;
    private final ImageView searchIcon;
    private final ListView localMusicList;
    private final TextView addButton;
    private final View.OnClickListener refreshListener;
    private final View.OnClickListener backListener;
    /**
     * Carries the search text back to the dialog: on each edit it writes the input's string into
     * the dialog's searchMusicContent MutableLiveData. That LiveData is observed in slot 1, so the
     * write marks 0x2 and the next pass sets the same text back; the androidx setText skips an
     * equal text, so the round trip settles. Nothing is written when no dialog is set or its
     * LiveData is null.
     */
    private InverseBindingListener searchTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String s = TextViewBindingAdapter.getTextString(searchInput);
            // The field is read once into a local so that a setDialog on another thread cannot
            // turn it null between the check and the call.
            LocalMusicListDialog dialog1 = dialog;
            boolean joinSearch = dialog1 != null;
            if (joinSearch) {
                MutableLiveData<String> searchContent = dialog1.getSearchMusicContent();
                if (searchContent != null) {
                    searchContent.setValue(s);
                }
            }
        }
    };
    private long mDirtyFlags = -1;

    public LocalMusicListDialogBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // 14 is the size of the bindings array, covering tagged indices 0 to 10 and the ID-mapped
        // indices 11 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14,
                sIncludes, sViewsWithIds));
    }

    private LocalMusicListDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed here is the number of observer slots, matching the seven cases in
        // onFieldChange and the slots 0 to 6 used by updateLiveDataRegistration.
        super(bindingComponent, root, 7
                , (View) bindings[13]
                , (View) bindings[12]
                , (EditText) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[11]
                , (TextView) bindings[8]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lineView = (View) bindings[1];
        this.lineView.setTag(null);
        this.searchBarLayout = (LinearLayout) bindings[10];
        this.searchBarLayout.setTag(null);
        this.backButton = (ImageView) bindings[2];
        this.backButton.setTag(null);
        this.refreshButton = (ImageView) bindings[3];
        this.refreshButton.setTag(null);
        this.searchIcon = (ImageView) bindings[5];
        this.searchIcon.setTag(null);
        this.localMusicList = (ListView) bindings[7];
        this.localMusicList.setTag(null);
        this.addButton = (TextView) bindings[9];
        this.addButton.setTag(null);
        // searchInput, titleText and countText are superclass fields set by the super call above,
        // so their tags can only be cleared after that call.
        this.searchInput.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // listeners
        this.refreshListener = new BindingClickListener(this, 1);
        this.backListener = new BindingClickListener(this, 2);
        // Sets only 0x100. Every mask in executeBindings includes it, so the first pass binds
        // every view and installs the one-time listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable ID 3 is accepted; other IDs return false and change nothing.
        if (3 == variableId) {
            setDialog((LocalMusicListDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the registrations in executeBindings: 0 loading, 1
        // searchMusicContent, 2 localMusics, 3 listViewVisible, 4 totalContent, 5 searching and 6
        // allSelected.
        switch (localFieldId) {
            case 0:
                return onChangeSearchContent((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeSearchText((NullableString) object, fieldId);
            case 2:
                return onChangeLocalMusics((ObservableList<Music>) object, fieldId);
            case 3:
                return onChangeTotalContent((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeRefreshing((NullableString) object, fieldId);
            case 5:
                return onChangeListVisibility((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeMusicListEmptyState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler from here to setDialog marks its bit only for fieldId 0 and returns true so a
     * rebind is scheduled; any other fieldId returns false.
     */
    private boolean onChangeSearchContent(ObservableBoolean Object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchText(NullableString Object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLocalMusics(ObservableList<Music> Object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTotalContent(ObservableBoolean Object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRefreshing(NullableString Object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListVisibility(ObservableBoolean Object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMusicListEmptyState(ObservableBoolean Object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDialog(@Nullable LocalMusicListDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            // 0x80 is in every mask in executeBindings except the 0x100 block, so a new dialog
            // re-reads every value and re-registers every LiveData.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so changes during this pass set fresh
        // bits and schedule another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocalMusicListDialog dialog = this.dialog;
        int searchBarVisibility = 0;
        String searchMusicContent = null;
        int listViewVisibility = 0;
        EditableAction onSearchAfterTextChange = null;
        int statusBarHeight = 0;
        ViewClickAction onClickAdd = null;
        Boolean searching = null;
        ViewIntAction localMusicItemClick = null;
        LocalMusicAdapter adapter = null;
        String totalContent = null;
        TextViewIntBooleanAction onClickSearchAction = null;
        int searchIconVisibility = 0;
        List<Music> localMusics = null;
        ViewClickAction onClickSearch = null;
        boolean allSelected = false;
        ViewClickAction onClickRefresh = null;
        int titleTextVisibility = 0;
        int searchInputVisibility = 0;

        // 0x1ff is the union of all nine input bits, 0x1 through 0x100.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x184 is dialog (0x80), invalidation (0x100) and localMusics (0x4) together, so the
            // adapter is re-read along with the list even when only the list data changed.
            if ((dirtyFlags & 0x184L) != 0) {
                // read dialog.adapter and dialog.localMusics
                LiveData<List<Music>> localMusicsData = null;
                if (dialog != null) {
                    adapter = dialog.getAdapter();
                    localMusicsData = dialog.getLocalMusics();
                }
                // Re-registering slot 2 detaches the observer from any LiveData bound before; a
                // null argument just unregisters.
                updateLiveDataRegistration(2, localMusicsData);

                if (localMusicsData != null) {
                    localMusics = localMusicsData.getValue();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                // read dialog.loading
                LiveData<Boolean> loadingData = dialog != null ? dialog.getLoading() : null;
                updateLiveDataRegistration(0, loadingData);

                // safeUnbox maps a null LiveData or value to false, so the search bar layout is
                // GONE with no dialog and VISIBLE only while loading holds true.
                boolean loading = safeUnbox(loadingData != null ? loadingData.getValue() : null);
                if ((dirtyFlags & 0x181L) != 0) {
                    if (loading) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                searchBarVisibility = loading ? View.VISIBLE : View.GONE;
            }
            // These getters return plain values, not LiveData, so they are refreshed only when the
            // dialog is replaced (0x80) or everything is invalidated (0x100), never by a data
            // change.
            if ((dirtyFlags & 0x180L) != 0) {

                if (dialog != null) {
                    onSearchAfterTextChange = dialog.getOnSearchAfterTextChange();
                    statusBarHeight = dialog.getStatusBarHeight();
                    localMusicItemClick = dialog.getLocalMusicItemClick();
                    onClickAdd = dialog.getOnClickAdd();
                    onClickSearch = dialog.getOnClickSearch();
                    onClickSearchAction = dialog.getOnClickSearchAction();
                    onClickRefresh = dialog.getOnClickRefresh();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                // read dialog.searchMusicContent
                LiveData<String> searchMusicContentData = dialog != null ? dialog.getSearchMusicContent() : null;
                updateLiveDataRegistration(1, searchMusicContentData);

                if (searchMusicContentData != null) {
                    searchMusicContent = searchMusicContentData.getValue();
                }
                // A null text counts as not empty and leaves the search icon visible; the icon is
                // hidden only for a non-null text of zero length.
                boolean searchMusicContentEmpty = searchMusicContent != null ? searchMusicContent.isEmpty() : false;
                if ((dirtyFlags & 0x182L) != 0) {
                    if (searchMusicContentEmpty) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                searchIconVisibility = searchMusicContentEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                // read dialog.listViewVisible
                LiveData<Boolean> listViewVisibleData = dialog != null ? dialog.getListViewVisible() : null;
                updateLiveDataRegistration(3, listViewVisibleData);

                // Example: a null in listViewVisible unboxes to false and makes the list GONE, and
                // true makes it VISIBLE.
                boolean listViewVisible = safeUnbox(listViewVisibleData != null ? listViewVisibleData.getValue() : null);
                if ((dirtyFlags & 0x188L) != 0) {
                    if (listViewVisible) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                listViewVisibility = listViewVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                // read dialog.totalContent
                LiveData<String> totalContentData = dialog != null ? dialog.getTotalContent() : null;
                updateLiveDataRegistration(4, totalContentData);

                if (totalContentData != null) {
                    totalContent = totalContentData.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                // read dialog.searching
                LiveData<Boolean> searchingData = dialog != null ? dialog.getSearching() : null;
                updateLiveDataRegistration(5, searchingData);

                if (searchingData != null) {
                    searching = searchingData.getValue();
                }
                // One value drives two views in opposite directions: true shows the search input
                // and hides the title, false does the reverse, so one of the two is always
                // visible.
                boolean searchingUnboxed = safeUnbox(searching);
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (searchingUnboxed) {
                        dirtyFlags |= 0x1000L | 0x10000L;
                    } else {
                        dirtyFlags |= 0x800L | 0x8000L;
                    }
                }
                searchInputVisibility = searchingUnboxed ? View.VISIBLE : View.GONE;
                titleTextVisibility = searchingUnboxed ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                // read dialog.allSelected
                LiveData<Boolean> allSelectedData = dialog != null ? dialog.getAllSelected() : null;
                updateLiveDataRegistration(6, allSelectedData);

                allSelected = safeUnbox(allSelectedData != null ? allSelectedData.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // With no dialog set, this block passes null handlers and a status bar height of 0.
            ViewBindingAdapters.setStatusBarHeight(lineView, statusBarHeight);
            ViewBindingAdapters.setOnClick(refreshButton, onClickRefresh);
            ListViewBindingAdapters.setOnItemClick(localMusicList, localMusicItemClick, null, null);
            ViewBindingAdapters.setOnClick(addButton, onClickAdd);
            EditTextBindingAdapters.setOnEditorAction(searchInput, onClickSearchAction);
            EditTextBindingAdapters.setTextWatcher(searchInput, null, null, onSearchAfterTextChange);
            ViewBindingAdapters.setOnClick(titleText, onClickSearch);
        }
        // Listeners, focusability and the text watcher don't depend on the dialog value, so they
        // are installed only on full invalidation; the click listeners look up the dialog when
        // clicked.
        if ((dirtyFlags & 0x100L) != 0) {
            // bindings applied only once, after invalidateAll()
            lineView.setOnClickListener(refreshListener);
            backButton.setOnClickListener(backListener);
            BindingAdapters.setAutoMirrored(backButton, Boolean.TRUE);
            ViewBindingAdapters.setFocusable(searchInput, true);
            // Passed as the last, text-changed listener, so every edit of searchInput runs
            // searchTextWatcher.onChange.
            TextViewBindingAdapter.setTextWatcher(searchInput, null, null, null, searchTextWatcher);
            ViewBindingAdapters.setFocusable(titleText, false);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            searchBarLayout.setVisibility(searchBarVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            searchIcon.setVisibility(searchIconVisibility);
            TextViewBindingAdapter.setText(searchInput, searchMusicContent);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            localMusicList.setVisibility(listViewVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // Rebound when the list data, the dialog or everything changes; localMusics is null
            // when there is no dialog or the LiveData has no value yet.
            ListViewBindingAdapters.setAdapter(localMusicList, adapter, null, localMusics, null, null, R.layout.layout_local_music_empty);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // The add button is enabled only while allSelected holds true, and a null value counts
            // as false.
            ViewBindingAdapters.setEnabled(addButton, allSelected);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // setFocused gets the boxed value, so null reaches it unchanged, while the
            // visibilities use the unboxed false.
            EditTextBindingAdapters.setFocused(searchInput, searching);
            searchInput.setVisibility(searchInputVisibility);
            titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // countText shows the totalContent string as given, or null when there is no dialog or
            // no value.
            TextViewBindingAdapter.setText(countText, totalContent);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Both IDs close the dialog: 1 comes from the listener on lineView and 2 from the back
        // button. With no dialog set, a click does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // dialog
                LocalMusicListDialog dialog1 = dialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = (dialog1) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog1.close();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // dialog
                LocalMusicListDialog dialog1 = dialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = (dialog1) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog1.close();
                }
                break;
            }
        }
    }
}
