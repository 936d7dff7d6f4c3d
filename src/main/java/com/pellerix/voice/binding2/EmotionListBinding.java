/*
 * Binds a layout whose only view is a ListView to two variables. A BigEmotionFrag supplies the
 * list adapter and the item click action, and an EmotionViewModel supplies the emotions LiveData
 * and the grid layout factory. Setters record which input changed as bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the instance lock and
 * pushes only the affected values into the ListView through ListBindingAdapters. The emotions
 * LiveData is observed in local slot 0, so its updates come back through onFieldChange.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ObservableList;

import com.pellerix.voice.design.ui.frag.emotion.BigEmotionFrag;
import com.pellerix.voice.model.emotion.Emotion;
import com.pellerix.voice.emotion.adapter.BigEmotionAdapter;
import com.pellerix.voice.design.viewModel.emotion.EmotionViewModel;

import java.util.List;

import vector.binding.adapter.ListBindingAdapters;
import vector.listener.ViewIntAction;
import vector.util.RecyclerLayouts;
import vector.view.scrollable.ListView;

public class EmotionListBinding extends FragBigEmotionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ListView mListView;
    /**
     * Bit 0x1 is the emotions LiveData, 0x2 the fragment, 0x4 the view model and 0x8 a full
     * rebind. It starts with every bit set, and the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1;

    public EmotionListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root view is the only bound view, so the mapped array has one entry and there are no
        // included layouts or id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private EmotionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that this binding watches one observable slot, the one later
        // used for the emotions LiveData.
        super(bindingComponent, root, 1);
        this.mListView = (ListView) bindings[0];
        this.mListView.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to bind every value.
        invalidateAll();
    }

    private boolean onChangeEmotions(ObservableList<Emotion> observableList,
                                     int fieldId)
    {
        // Only field id 0, a whole-object change, marks the list dirty; any other id is reported
        // as not handled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial full-rebind bit, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps binding variable ids to the two typed setters; an unknown id returns false so the
        // caller knows nothing was set.
        if (15 == variableId) {
            setEmotion((BigEmotionFrag) variable);
        } else if (29 == variableId) {
            setEmotionHolder((EmotionViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x8 alone is enough: every mask tested in
            // executeBindings (0xf, 0xa, 0xc) includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slot 0 is the only registered observable, so every other slot id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeEmotions((ObservableList<Emotion>) observable, fieldId);
        }
        return false;
    }

    @Override
    public void setEmotion(@Nullable BigEmotionFrag Emotion) {
        this.emotion = Emotion;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear about variable id 15 at once, while the view update waits
        // for the scheduled rebind that consumes bit 0x2.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setEmotionHolder(@Nullable EmotionViewModel EmotionHolder) {
        this.emotionHolder = EmotionHolder;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed in one locked step. A setter that runs during this pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BigEmotionFrag emotion = this.emotion;
        EmotionViewModel emotionHolder = this.emotionHolder;
        ViewIntAction emotionClick = null;
        List<Emotion> emotionsValue = null;
        RecyclerLayouts.LayoutManagerFactory gridConfig = null;
        BigEmotionAdapter adapter = null;
        LiveData<List<Emotion>> emotions = null;

        // For example, after only setEmotionHolder, dirtyFlags is 0x4. This block runs, but 0x4 &
        // 0xa is 0 so the click action is not read, while 0x4 & 0xc is non-zero so the grid config
        // is read.
        if ((dirtyFlags & 0xfL) != 0) {
            if (((dirtyFlags & 0xaL) != 0) && (emotion != null)) {
                // read emotion.emotionClick
                emotionClick = emotion.getEmotionClick();
            }

            if (emotion != null) {
                // read emotion.adapter
                adapter = emotion.getAdapter();
            }


            if (emotionHolder != null) {
                // read emotionHolder.emotions
                emotions = emotionHolder.getEmotions();
            }
            // Registering on every pass keeps slot 0 on whichever LiveData the current view model
            // returns; passing null drops the earlier registration.
            updateLiveDataRegistration(0, emotions);


            // emotionsValue stays null when there is no view model or when the LiveData holds no
            // value yet.
            if (emotions != null) {
                // read emotionHolder.emotions.value
                emotionsValue = emotions.getValue();
            }
            if (((dirtyFlags & 0xcL) != 0) && (emotionHolder != null)) {
                // read emotionHolder.gridConfig
                gridConfig = emotionHolder.getGridConfig();
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs for any dirty bit, so the adapter and the current list are always pushed
            // together, even when only one of them changed.
            ListBindingAdapters.bindAdapter(this.mListView, adapter, null, emotionsValue, null, null, null);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Only a fragment change or a full rebind (0x2 or 0x8) resets the item click listener.
            ListBindingAdapters.bindListener(this.mListView, emotionClick, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Only a view model change or a full rebind (0x4 or 0x8) replaces the layout manager.
            ListBindingAdapters.bindLayoutManager(this.mListView, gridConfig, false);
        }
    }
}
