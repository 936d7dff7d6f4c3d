/*
 * Binds the music search section of a playlist dialog: an edit box, a clear button and a result
 * list, all fed from LiveData and callbacks the dialog exposes. setDialog sets a dirty bit, and
 * executeBindings reads the search text, result list and focus flag from the dialog's LiveData and
 * registers observers on them, so later changes set their own bits. Typing flows back through
 * mTextAttrChanged into the dialog's search-text LiveData, which dirties the input bit and rebinds
 * the text and visibility. The text watcher is attached only on a full rebind, which the
 * constructor triggers through invalidateAll.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ObservableBoolean;
import app.ObservableList;
import app.NullableString;

import com.pellerix.voice.R;
import com.pellerix.voice.live.adapter.music.MusicPlayingAdapter;
import com.pellerix.voice.design.ui.dialog.live.music.MusicPlayListDialog;
import com.pellerix.voice.model.live.Music;

import java.util.List;

import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.EditTextBindingAdapters;
import vector.binding.adapter.ListViewBindingAdapters;
import vector.listener.EditableAction;
import vector.listener.ViewClickAction;
import vector.listener.TextViewIntBooleanAction;
import vector.listener.ViewIntAction;
import vector.view.scrollable.ListView;

public class SearchMusicDialogBinding extends ItemSearchMusicListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout constraintLayout;
    @NonNull
    private final ImageView clearContentView;
    @NonNull
    private final ListView searchMusicList;
    // writes the edited text back into the dialog's search input
    private InverseBindingListener mTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text edit. If the dialog or its LiveData is null, the typed text is not
            // stored anywhere.
            String textString = TextViewBindingAdapter.getTextString(SearchMusicDialogBinding.this.searchEditText);
            MusicPlayListDialog dialog = SearchMusicDialogBinding.this.mDialog;
            boolean dialogJavaLangObjectNull = false;
            MutableLiveData dialogGetSearchInputEtContent = null;
            boolean dialogGetSearchInputEtContentJavaLangObjectNull = false;

            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {
                dialogGetSearchInputEtContent = dialog.getSearchInputEtContent();

                dialogGetSearchInputEtContentJavaLangObjectNull = (dialogGetSearchInputEtContent) != (null);
                if (dialogGetSearchInputEtContentJavaLangObjectNull) {

                    // MutableLiveData.setValue must run on the main thread, which holds for
                    // text-watcher callbacks.
                    dialogGetSearchInputEtContent.setValue(((textString)));
                }
            }
        }
    };
    /**
     * Bits: 1 search text, 2 result list, 4 focus flag, 8 dialog, 16 full rebind. Starting at -1
     * keeps bindings pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public SearchMusicDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SearchMusicDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields hold the three LiveData observers; bindings[1] is the superclass
        // search edit text.
        super(bindingComponent, root, 3
                , (EditText) bindings[1]
        );
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.clearContentView = (ImageView) bindings[2];
        this.clearContentView.setTag(null);
        this.searchMusicList = (ListView) bindings[3];
        this.searchMusicList.setTag(null);
        this.searchEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3, the dialog, is accepted; every other id reports false.
        if (3 == variableId) {
            setDialog((MusicPlayListDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the only bit in the 0x10 mask, so only this path attaches the text watcher and
            // marks the edit box selected; partial rebinds never do.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the LiveData registrations: 0 search text, 1 result list, 2 focus flag.
        switch (localFieldId) {
            case 0:
                return onChangeSearchInput((NullableString) object, fieldId);
            case 1:
                return onChangeSearchMusicList((ObservableList) object, fieldId);
            case 2:
                return onChangeSearchAction((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearchInput(NullableString searchInput, int fieldId) {
        // Field id 0 means the observed value as a whole changed; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchMusicList(ObservableList<Music> searchMusicList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchAction(ObservableBoolean searchAction, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDialog(@Nullable MusicPlayListDialog dialog) {
        // Bit 8 is in every mask except 0x10, so a new dialog re-reads and re-registers all
        // LiveData and replaces every listener.
        this.mDialog = dialog;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @SuppressWarnings("ALL")
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MusicPlayListDialog dialog = this.mDialog;
        int searchVisible = 0;
        String searchInput;
        Boolean searchAction;
        List searchMusicList;
        MusicPlayingAdapter searchPlayingAdapter;
        ViewIntAction onClickSearchMusicItem;
        TextViewIntBooleanAction onClickSearchAction;
        EditableAction onSearchAfterTextChange;
        ViewClickAction onClickDeleteContent;

        // 0x1f covers all five bits, so this branch is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x19 = 16+8+1, so text and visibility are recomputed for a new dialog, a full rebind
            // or a change in the search-text LiveData.
            long dirtySearchInput = dirtyFlags & 0x19L;
            if (dirtySearchInput != 0L) {
                LiveData searchInputEtContent;
                if (dialog != null) {
                    searchInputEtContent = dialog.getSearchInputEtContent();
                } else {
                    searchInputEtContent = null;
                }
                // Registration repeats on every pass, so a new dialog's LiveData replaces the old
                // observer and a null one removes it.
                updateLiveDataRegistration(0, searchInputEtContent);

                if (searchInputEtContent != null) {
                    searchInput = (String) searchInputEtContent.getValue();
                } else {
                    searchInput = null;
                }

                boolean searchInputEmpty;
                // A null input counts as non-empty. For example, null leaves searchVisible at 0
                // (View.VISIBLE), "" sets View.GONE, and "abc" stays visible.
                if (searchInput != null) {
                    searchInputEmpty = searchInput.isEmpty();
                } else {
                    searchInputEmpty = false;
                }

                if (dirtySearchInput != 0L) {
                    if (searchInputEmpty) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // an empty search hides the clear button and the result list
                if (searchInputEmpty) {
                    searchVisible = View.GONE;
                }
            } else {
                searchInput = null;
            }
            // 0x1a = 16+8+2. The playing adapter is read alongside the list, so both are updated
            // together.
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData searchMusicListLiveData;
                if (dialog != null) {
                    searchMusicListLiveData = dialog.getSearchMusicList();
                    searchPlayingAdapter = dialog.getSearchPlayingAdapter();
                } else {
                    searchMusicListLiveData = null;
                    searchPlayingAdapter = null;
                }
                updateLiveDataRegistration(1, searchMusicListLiveData);

                searchMusicList = searchMusicListLiveData != null ? (List) searchMusicListLiveData.getValue() : null;
            } else {
                searchMusicList = null;
                searchPlayingAdapter = null;
            }
            // Listeners depend only on the dialog (0x18). With a null dialog all four become null
            // and the views lose their handlers.
            if ((dirtyFlags & 0x18L) != 0L && dialog != null) {
                onClickSearchMusicItem = dialog.getOnClickSearchMusicItem();
                onClickSearchAction = dialog.getOnClickSearchAction();
                onSearchAfterTextChange = dialog.getOnSearchAfterTextChange();
                onClickDeleteContent = dialog.getOnClickDeleteContent();
            } else {
                onClickSearchMusicItem = null;
                onClickSearchAction = null;
                onSearchAfterTextChange = null;
                onClickDeleteContent = null;
            }
            // 0x1c = 16+8+4. The dialog's search-visible LiveData decides the focus state of the
            // edit box.
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData searchActionLiveData;
                if (dialog != null) {
                    searchActionLiveData = dialog.getSearchVisible();
                } else {
                    searchActionLiveData = null;
                }
                updateLiveDataRegistration(2, searchActionLiveData);

                searchAction = searchActionLiveData != null ? (Boolean) searchActionLiveData.getValue() : null;
            } else {
                searchAction = null;
            }
        } else {
            searchAction = null;
            searchInput = null;
            onClickSearchMusicItem = null;
            onClickSearchAction = null;
            onSearchAfterTextChange = null;
            onClickDeleteContent = null;
            searchPlayingAdapter = null;
            searchMusicList = null;
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            BindingAdapters.onClick(clearContentView, onClickDeleteContent);
            // The null arguments leave the other item-click and text-change slots unset; only the
            // dialog's callbacks are wired.
            ListViewBindingAdapters.itemClick(this.searchMusicList, onClickSearchMusicItem, null, null);
            EditTextBindingAdapters.editorAction(searchEditText, onClickSearchAction);
            EditTextBindingAdapters.textChange(searchEditText, null, null, onSearchAfterTextChange);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            clearContentView.setVisibility(searchVisible);
            this.searchMusicList.setVisibility(searchVisible);
            // TextViewBindingAdapter.setText leaves the view unchanged when the text is equal, so
            // writing back the value just typed does not loop through the watcher.
            TextViewBindingAdapter.setText(searchEditText, searchInput);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            // Hands the result list, the dialog's playing adapter and the layout_local_music_empty
            // layout to the list view in one call, so a new list or adapter re-applies all three.
            ListViewBindingAdapters.adapter(this.searchMusicList, searchPlayingAdapter, null, searchMusicList, null, null, R.layout.layout_local_music_empty);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            // searchAction is null when the dialog or its value is absent, and that null is passed
            // on as is.
            EditTextBindingAdapters.focus(searchEditText, searchAction);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            BindingAdapters.selected(searchEditText, true);
            // Only the after-change slot is filled, with mTextAttrChanged copying each edit into
            // the dialog.
            TextViewBindingAdapter.setTextWatcher(searchEditText, null, null, null, mTextAttrChanged);
        }
    }
}
