/*
 * Shows one selectable tag as text and reports taps to a presenter. setTag registers the tag for
 * change notification and sets a dirty bit, and executeBindings copies its text and selected state
 * into the single text view. The click listener built in the constructor routes taps to onClick,
 * which reads the current tag and presenter at tap time, so a presenter change needs no rebind.
 * The listener itself is attached only on a full rebind.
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

import com.pellerix.voice.feedback.TagContentAdapter;
import com.pellerix.voice.generated.callback.BindingClickListener;
import com.pellerix.voice.model.me.TagContent;

import vector.binding.adapter.BindingAdapters;

public class TagItemBinding2 extends ItemTagContentBinding
        implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created once with source id 1 and this binding as its handler; onClick does not look at the
     * id, since there is only one clickable view.
     */
    @Nullable
    private final View.OnClickListener mCallback;
    @NonNull
    private final TextView tagView;
    /**
     * Bits: 1 tag, 2 presenter, 4 full rebind. Starting at -1 keeps the binding pending until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public TagItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TagItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.tagView = (TextView) bindings[0];
        this.tagView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new BindingClickListener(this, 1);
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
        // Id 10 is the tag and id 1 the presenter; any other id returns false.
        if (10 == variableId) {
            setTag((TagContent) variable);
        } else if (1 == variableId) {
            setPresenter((TagContentAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Fields are read at tap time. A null tag is still passed to the presenter, while a null
        // presenter drops the click.
        TagContent tag = this.mTag;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        TagContentAdapter presenter = this.mPresenter;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.notifyClick((tag));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered tag, is observed; any other slot returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTag((TagContent) object, fieldId);
    }

    private boolean onChangeTag(TagContent tag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @SuppressWarnings("ALL")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean tagSelected = false;
        String tagTag = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TagContent tag = this.mTag;
        // 0x5 = 1+4, a new or changed tag or a full rebind. With a null tag the text becomes null
        // and selection false.
        if ((dirtyFlags & 0x5L) != 0) {


            if (tag != null) {
                // read tag.selected
                tagSelected = tag.isSelected();
                // read tag.tag
                tagTag = tag.getTag();
            }
        }
        // Bit 4 is set only by invalidateAll, which the constructor calls, so the listener is
        // attached on the first pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tagView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setText(android.widget.TextView,tag)
            TextViewBindingAdapter.setText(this.tagView, tagTag);

            BindingAdapters.selected(this.tagView, tagSelected);
        }
    }

    @Override
    public void setPresenter(@Nullable TagContentAdapter presenter) {
        // Bit 2 matches no mask in executeBindings, because the presenter is only read in onClick.
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setTag(@Nullable TagContent tag) {
        // Registering first moves change observation from the previous tag to this one.
        updateRegistration(0, tag);
        this.mTag = tag;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(10);
        super.requestRebind();
    }
}
