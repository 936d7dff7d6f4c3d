/*
 * Binds one profile tag to a single TextView that shows the TagContent's tag text and selected
 * state, and routes clicks on it to a ProfileEditTagAdapter. The TagContent is observed in local
 * field 0. Its setter and whole-object changes set bit 0x1, the presenter setter sets 0x2, and 0x4
 * means refresh all. A click passes from the OnClickListener built in the constructor, through
 * BindingClickListener with source id 1, to _internalCallbackOnClick. That method reads the
 * presenter and the content at click time.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellerix.voice.generated.callback.BindingClickListener;
import com.pellerix.voice.model.me.TagContent;
import com.pellerix.voice.feedback.ProfileEditTagAdapter;

import vector.binding.adapter.BindingAdapters;

public class TagContentItemBinding extends ItemProfileEditTagBinding  implements BindingClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView tagView;
    /**
     * One listener serves the whole lifetime of the binding. Because it calls back into this
     * object instead of holding values, later setter calls change what a click does without the
     * listener being reinstalled.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    private long mDirtyFlags = -1;

    public TagContentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TagContentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.tagView = (TextView) bindings[0];
        this.tagView.setTag(null);
        setRootTag(root);
        // The listener is built after the view field is set and before invalidateAll, so the first
        // binding pass has a listener to attach.
        this.clickListener = new BindingClickListener(this, 1);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch(variableId) {
            case 10 :
                setTagContent((com.pellerix.voice.model.me.TagContent) variable);
                return true;
            case 1 :
                setPresenter((ProfileEditTagAdapter) variable);
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that installs the click listener, and it also lies in the
                // 0x5 mask. The first pass therefore attaches the listener and writes the text and
                // selection.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((TagContent) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(TagContent Content, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable ProfileEditTagAdapter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x2 lies in neither mask tested by executeBindings. The presenter is read only
            // when a click arrives, so replacing it causes no redraw.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTagContent(@Nullable TagContent Content) {
        // updateRegistration moves the observation in slot 0 to the new content, so only the
        // current TagContent can mark this row dirty.
        updateRegistration(0, Content);
        this.tagContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentTag = null;
        TagContent content = this.tagContent;
        boolean contentIsSelected = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null content leaves the text null and the selection false.
                if (content != null) {
                    // read content.Selected
                    contentIsSelected = content.isSelected();
                    // read com.pellerix.voice.model.me.Tag
                    contentTag = content.getTag();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full refresh; later content changes keep the same
            // listener.
            this.tagView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tagView, contentTag);
            BindingAdapters.setSelected(this.tagView, contentIsSelected);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        TagContent content = this.tagContent;
        ProfileEditTagAdapter presenter = this.presenter;

        boolean presenterJavaLangObjectNull = false;



        // With no presenter the click is dropped. The content can still be null, and it is passed
        // on as it is.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.notifyClick(content);
        }
    }
    /* flag mapping
        flag 0 (0x1L): tagContent
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
