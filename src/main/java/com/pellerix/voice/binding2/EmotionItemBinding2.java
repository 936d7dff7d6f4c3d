/*
 * Binds one large-emoticon cell: the icon view shows the drawable resource id of an Emotion.
 * setEmotion sets bit 0x1 and requests a rebind, invalidateAll sets 0x4, and executeBindings
 * applies the image when either bit is set. The presenter is only stored, because no view reads
 * it. Nothing is observed, so onFieldChange always returns false.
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
import com.pellerix.voice.emotion.adapter.BigEmotionAdapter;

import vector.binding.adapter.ViewBindingUtils;

public class EmotionItemBinding2 extends LayoutItemBigEmotionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final ImageView mIcon;
    /**
     * Dirty bits: 0x1 emotion, 0x4 full rebind. The field starts at -1 until the constructor's
     * invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public EmotionItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: the root layout and the icon view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds));
    }

    private EmotionItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields; neither the emotion nor the presenter is watched for property
        // changes.
        super(bindingComponent, root, 0
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mIcon = (ImageView) bindings[1];
        this.mIcon.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setEmotion((Emotion) variable);
        } else if (1 == variableId) {
            setPresenter((BigEmotionAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L << 2;
        }
        requestRebind();
    }

    @Override
    public void setPresenter(@Nullable BigEmotionAdapter Handler) {
        this.presenter = Handler;
    }

    @Override
    public void setEmotion(@Nullable Emotion Emotion) {
        this.emotion = Emotion;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object
            object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected
    void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock so that a setEmotion call during
            // binding triggers another pass.
            mDirtyFlags = 0;
        }
        Emotion Emotion = this.emotion;
        // Stays 0 when the emotion is null, so setImageResource then receives resource id 0.
        int EmotionDrawable = 0;
        if ((dirtyFlags & 0x5L) != 0) {

            if (Emotion != null) {
                EmotionDrawable = Emotion.getDrawable();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingUtils.setImageResource(this.mIcon, EmotionDrawable);
        }
    }
}
