/*
 * Binds a two-option picker to a LanguageActivity, the only variable it accepts. The activity
 * supplies two click actions and two LiveData<Boolean> check states. A change to either state, or
 * a new activity, ORs a bit into dirtyFlags and requests a rebind. executeBindings then refreshes
 * the click listeners and the selected state of the two icons according to those bits. The bits
 * are: 1 Arabic state, 2 English state, 4 activity, 8 full refresh.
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
import androidx.lifecycle.LiveData;

import app.ObservableBoolean;

import com.pellerix.voice.design.ui.activity.me.LanguageActivity;

import vector.listener.ViewClickAction;
import vector.binding.adapter.BindingAdapters;

public class LanguageBinding extends LanguageActivityBinding {

    /**
     * There are no includes and no views found by id alone; all five views are found by tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // Bit mask of bindings that still have to be executed
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootContainer;
    @NonNull
    private final LinearLayout firstOptionContainer;
    @NonNull
    private final ImageView firstOptionIcon;
    @NonNull
    private final LinearLayout secondOptionContainer;
    @NonNull
    private final ImageView secondOptionIcon;

    public LanguageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Handles observed slot 0, which executeBindings registers with the activity's Arabic check
     * state. Field id 0 sets bit 1 and asks for a rebind, and any other field id returns false.
     */
    private boolean onChangeFirstOption(ObservableBoolean checked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles observed slot 1, which is registered with the English check state, and sets bit 2.
     */
    private boolean onChangeSecondOption(ObservableBoolean checked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // Only id 15 is recognised, the same id setActivity passes to notifyPropertyChanged; any
        // other id returns false.
        if (15 == variableId) {
            this.setActivity((LanguageActivity) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone passes every mask in executeBindings (15, 12, 13 and 14). When called
            // from the constructor it replaces the initial -1.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return this.onChangeFirstOption((ObservableBoolean) object, fieldId);
        case 1:
            return this.onChangeSecondOption((ObservableBoolean) object, fieldId);
        default:
            return false;
        }
    }

    @Override
    public void setActivity(@Nullable LanguageActivity activity) {
        // The field is assigned before bit 4 is set, so the next pass reads the new activity.
        this.activity = activity;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LanguageActivity activity = this.activity;
        // englishChecked starts false because it is only assigned when mask 14 matches, and it is
        // only read under that same mask.
        boolean englishChecked = false;
        ViewClickAction arabicClick;
        ViewClickAction englishClick;
        boolean arabicChecked;
        // Mask 15 covers every bit, so this block is skipped only when nothing is pending.
        if ((15L & flags) != 0L) {
            // Mask 12 is bits 4 and 8, so the click actions are fetched again only for a new
            // activity or a full refresh.
            if ((flags & 12L) != 0L && activity != null) {
                arabicClick = activity.getArabicClick();
                englishClick = activity.getEnglishClick();
            } else {
                arabicClick = null;
                englishClick = null;
            }

            // Mask 13 is bits 1, 4 and 8. For example, when the Arabic state changes, bit 1 is
            // set, and 1 & 13 = 1 so the state is read again. Meanwhile 1 & 12 and 1 & 14 are both
            // 0, so the listeners and the English icon are left alone.
            if ((flags & 13L) != 0L) {
                LiveData data;
                if (activity != null) {
                    data = activity.getArabicChecked();
                } else {
                    data = null;
                }
                // A new activity brings new LiveData, so slot 0 is registered again each time this
                // read runs, and a null activity stops observation.
                this.updateLiveDataRegistration(0, data);
                // A null activity, a null LiveData and a null value all give false.
                arabicChecked = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                arabicChecked = false;
            }

            if ((flags & 14L) != 0L) {
                LiveData data;
                if (activity != null) {
                    data = activity.getEnglishChecked();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(1, data);
                englishChecked = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            }
        } else {
            arabicClick = null;
            englishClick = null;
            arabicChecked = false;
        }

        // firstOptionContainer receives the English action and secondOptionContainer the Arabic
        // one, and the icons below keep the same pairing.
        if ((12L & flags) != 0L) {
            BindingAdapters.setOnClick(this.firstOptionContainer, englishClick);
            BindingAdapters.setOnClick(this.secondOptionContainer, arabicClick);
        }

        if ((flags & 14L) != 0L) {
            BindingAdapters.setSelected(this.firstOptionIcon, englishChecked);
        }

        if ((flags & 13L) != 0L) {
            BindingAdapters.setSelected(this.secondOptionIcon, arabicChecked);
        }
    }

    private LanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots, matching registrations 0 and 1.
        super(bindingComponent, root, 2);
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.firstOptionContainer = (LinearLayout) bindings[1];
        this.firstOptionContainer.setTag(null);
        this.firstOptionIcon = (ImageView) bindings[2];
        this.firstOptionIcon.setTag(null);
        this.secondOptionContainer = (LinearLayout) bindings[3];
        this.secondOptionContainer.setTag(null);
        this.secondOptionIcon = (ImageView) bindings[4];
        this.secondOptionIcon.setTag(null);
        this.setRootTag(root);
        // Schedules the first full bind with bit 8.
        this.invalidateAll();
    }
}
