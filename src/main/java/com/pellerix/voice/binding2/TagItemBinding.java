/*
 * Binds a tag row: a title from the Tag, a subtitle chosen by a TagAdapter, and a FlexLayout
 * filled with the tag's content entries. The Tag is observed, so its change notifications mark the
 * row dirty just as setTag does. Dirty bits record which inputs changed, and executeBindings reads
 * the tag and adapter once per pass and refreshes only the views that depend on the changed
 * inputs.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellerix.voice.binding.FlexLayoutBindingAdapter;
import com.pellerix.voice.model.me.Tag;
import com.pellerix.voice.feedback.TagAdapter;
import com.pellerix.voice.feedback.TagContentAdapter;
import com.pellerix.voice.view.FlexLayout;

import java.util.List;

public class TagItemBinding extends LayoutItemTagBinding {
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
    /**
     * Dirty bits: 0x1 means the tag changed or notified, 0x2 means the adapter changed, and 0x4
     * means a full refresh. The constructor's invalidateAll replaces the -1 start value.
     */
    private long dirtyFlags = -1;
    @androidx.annotation.NonNull
    private final TextView titleView;
    @androidx.annotation.NonNull
    private final TextView subtitleView;
    @androidx.annotation.NonNull
    private final FlexLayout flexLayout;

    public TagItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count of 4 covers the container, title, subtitle and flex layout, at indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TagItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, number 0, is used to observe the current Tag.
        super(bindingComponent, root, 1);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        subtitleView = (TextView) bindings[2];
        subtitleView.setTag(null);
        flexLayout = (FlexLayout) bindings[3];
        flexLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment clears other pending bits, and 0x4 falls inside both the 0x5 and 0x7
            // masks, so every view is refreshed.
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
        // Only ids 10 and 1 are accepted, and any other id returns false.
        if (10 == variableId) {
            setTag((Tag) variable);
        } else if (1 == variableId) {
            setTagItem((TagAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTagItem(@androidx.annotation.Nullable TagAdapter TagItem) {
        this.tagItem = TagItem;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setTag(@androidx.annotation.Nullable Tag tag) {
        // This runs before the field is stored and moves observation in slot 0 from the previous
        // tag to the new one.
        updateRegistration(0, tag);
        this.tag = tag;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onTagChanged((Tag) object, fieldId);
            }
        }
        return false;
    }

    private boolean onTagChanged(Tag tag, int fieldId) {
        // Only fieldId 0, a notification that covers the whole object, marks the tag dirty. A
        // change to a single property returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String tagTag = null;
        Tag tag = this.tag;
        List<com.pellerix.voice.model.me.TagContent> tagData = null;
        TagAdapter tagItem = this.tagItem;
        java.lang.String selectionText = null;
        TagContentAdapter contentAdapter = null;

        // Mask 0x5 is tag change or full refresh. The title depends only on the tag, so an
        // adapter-only change (0x2) leaves it alone.
        if ((dirtyFlags & 0x5) != 0) {

                if (tag != null) {
                    // read tag.tag
                    tagTag = tag.getTag();
                }
        }
        // Mask 0x7 includes the adapter bit, because the subtitle and the content list need both
        // the tag and the adapter.
        if ((dirtyFlags & 0x7) != 0) {

                // read tag.data
                tagData = tag != null ? tag.getData() : null;


                if (tagItem != null) {
                    // read tagItem.createContentAdapter()
                    contentAdapter = tagItem.createContentAdapter();
                    // read tagItem.getSelectionText(tag)
                    selectionText = tagItem.getSelectionText(tag);
                }
        }
        // Example: setTagItem alone leaves flags at 0x2, so this test fails and the title stays,
        // while the 0x7 test passes and the subtitle and flex layout refresh.
        if ((dirtyFlags & 0x5) != 0) {

            TextViewBindingAdapter.setText(this.titleView, tagTag);
        }
        if ((dirtyFlags & 0x7) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, selectionText);
            // When tagItem is null the adapter and selection text stay null. When tag is null the
            // data is null, and those nulls are passed on as is.
            FlexLayoutBindingAdapter.bindAdapterData(this.flexLayout, contentAdapter, tagData);
        }
    }
}
