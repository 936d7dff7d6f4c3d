/*
 * Binds a search-history row to one TextView. It shows the keyword as the text and forwards taps
 * on that view to SearchHistoryItem.invokeClick. Setters store a value, set a dirty bit and
 * request a rebind. executeBindings then takes and clears the bits under the object lock and
 * updates only the views those bits affect.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellerix.voice.generated.callback.BindingClickListener;
import com.pellerix.voice.ui.search.adapter.SearchHistoryItem;

public class SimpleTextItemBinding extends LayoutItemSearchHistoryBinding implements BindingClickListener.ClickHandler {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @androidx.annotation.NonNull
    private final LinearLayout container;
    @androidx.annotation.Nullable
    private final View.OnClickListener clickListener;
    @androidx.annotation.NonNull
    private final TextView textView;
    /**
     * Dirty bits: 0x1 means the keyword changed, 0x2 means the item changed, and 0x4 means a full
     * refresh. The -1 start value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public SimpleTextItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count of 2 covers the root container at index 0 and the text view at index 1,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SimpleTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        textView = (TextView) bindings[1];
        textView.setTag(null);
        setRootTag(root);
        // Built once per binding. The id 1 comes back as onClick's which argument, which this
        // class does not check.
        clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR. This drops any other pending bits, and 0x4 on its
            // own already covers both the listener and the text.
            dirtyFlags = 0x4;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 10 and 1 are accepted, and any other id returns false. A value of the wrong
        // type throws ClassCastException at the cast.
        if (10 == variableId) {
            setKeyword((String) variable);
        } else if (1 == variableId) {
            setSearchHistoryItem((SearchHistoryItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchHistoryItem(@androidx.annotation.Nullable SearchHistoryItem SearchHistoryItem) {
        this.searchHistoryItem = SearchHistoryItem;
        synchronized (this) {
            // Bit 0x2 matches neither mask in executeBindings, so a new item updates no view.
            // Instead, onClick reads the field when the tap happens.
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setKeyword(@androidx.annotation.Nullable String keyword) {
        this.keyword = keyword;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the bits under the lock means a setter that runs during binding
            // sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String keyword = this.keyword;
        if ((dirtyFlags & 0x4) != 0) {
            textView.setOnClickListener(clickListener);
        }
        // Mask 0x5 is keyword or full refresh. For example, flags 0x1 update only the text, while
        // 0x4 sets the listener and the text.
        if ((dirtyFlags & 0x5) != 0) {
            TextViewBindingAdapter.setText(textView, keyword);
        }
    }

    @Override
    public final void onClick(int which, View view) {
        // Both fields are read at tap time. If no item is set the tap does nothing, and a null
        // keyword is passed on as is.
        String keyword = this.keyword;

        SearchHistoryItem searchHistoryItem = this.searchHistoryItem;
        boolean searchHistoryItemNotNull = (searchHistoryItem != null);
        if (searchHistoryItemNotNull) {
            searchHistoryItem.invokeClick(keyword);
        }
    }
}
