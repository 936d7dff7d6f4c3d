/*
 * Shows an Emotion's drawable in an ImageView inside a LinearLayout row. Setters mark the changed
 * input as a bit in mDirtyFlags and request a rebind. executeBindings later swaps the flags out
 * under the lock and sets the icon only when the emotion bit (0x1) or the refresh-all bit (0x4) is
 * present. setVariable maps variable id 10 to the emotion and id 1 to the presenter.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.model.emotion.Emotion;
import com.pellerix.voice.emotion.adapter.EmojiAdapter;

import vector.binding.adapter.ViewBindingUtils;

public class EmotionItemBinding extends ItemEmojiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ImageView iconView;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports pending work even before the
     * constructor's invalidateAll narrows the value to 0x4.
     */
    private long mDirtyFlags = -1;

    public EmotionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array without an id table, because sViewsWithIds is null;
        // slot 0 is the root container and slot 1 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private EmotionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        // Clearing the tag that located each view leaves the view's tag free for other use.
        this.container.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        setRootTag(root);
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
            // An id that is neither 10 nor 1 returns false, which tells the caller this binding
            // has no such variable.
            case 10 :
                setEmotion((Emotion) variable);
                return true;
            case 1 :
                setPresenter((EmojiAdapter) variable);
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x5 mask tested by executeBindings, so the first pass sets
                // the icon even before an emotion has been supplied.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setPresenter(@Nullable EmojiAdapter Presenter) {
        this.presenter = Presenter;
    }
    @Override
    public void setEmotion(@Nullable Emotion Emotion) {
        this.emotion = Emotion;
        synchronized(this) {
            // Bit 0x1 marks the emotion as changed. notifyPropertyChanged(10) informs listeners of
            // this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock the setters use. A setter that
            // runs during a binding pass therefore sets a fresh bit and triggers another pass,
            // instead of its change being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Emotion emotion = this.emotion;
        int emotionDrawable = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null emotion the drawable stays 0, and 0 is what gets passed to
                // setImageResource.
                if (emotion != null) {
                    // read emotion.Drawable
                    emotionDrawable = emotion.getDrawable();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingUtils.setImageResource(this.iconView, emotionDrawable);
        }
    }
    /* flag mapping
        flag 0 (0x1L): emotion
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
