/*
 * Binds a feedback detail screen, a container holding a list and an empty-state text, to a
 * MyFeedbackDetailActivity and a FeedbackViewModel2. Two LiveData values from the view model are
 * observed, the detail list in slot 0 and the empty view's visibility in slot 1. Setters and
 * LiveData changes set bits in mDirtyFlags. executeBindings tests masks over those bits, so each
 * change refreshes only what depends on it: the list, the empty text's visibility, or the empty
 * text's click action from the activity.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.IntSelector;
import app.ObservableList;
import com.pellerix.voice.feedback.FeedbackDetailAdapter;
import com.pellerix.voice.design.viewModel.me.FeedbackViewModel2;
import com.pellerix.voice.design.ui.activity.me.MyFeedbackDetailActivity;
import com.pellerix.voice.model.me.IFeedbackDetail;

import java.util.List;

import vector.listener.ViewClickAction;
import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ListBindingAdapters;
import vector.view.scrollable.ListView;

public class MyFeedbackDetailBinding extends ActivityMyFeedbackDetailBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView emptyText;
    @NonNull
    private final ListView feedbackList;
    // one bit per observed field or variable; set bits mark bindings to re-evaluate
    private long mDirtyFlags = -1;

    public MyFeedbackDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 views are mapped: index 0 is the container, 1 the list and 2 the empty text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MyFeedbackDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 local fields: slot 0 for the detail list LiveData and slot 1 for the
        // empty-visibility LiveData.
        super(bindingComponent, root, 2);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.feedbackList = (ListView) bindings[1];
        this.feedbackList.setTag(null);
        this.emptyText = (TextView) bindings[2];
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 means a full refresh and is included in all three masks (29, 20 and 26).
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 15 selects the activity and id 29 the view model; any other id returns false.
        if (15 == variableId) {
            setActivity((MyFeedbackDetailActivity) variable);
        } else if (29 != variableId) {
            return false;
        } else {
            setViewModel((FeedbackViewModel2) variable);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 maps to bit 1 and local field 1 to bit 2; any other id is ignored.
        if (localFieldId == 0) {
            return onChangeDetailData((ObservableList) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeActivityData((IntSelector) object, fieldId);
    }

    private boolean onChangeDetailData(ObservableList<IFeedbackDetail> detailData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActivityData(IntSelector activityData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable MyFeedbackDetailActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FeedbackViewModel2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        FeedbackDetailAdapter imageAdapter;
        ViewClickAction backClick;
        int viewEmptyTextViewVisibilityAndroidViewViewVISIBLE;
        List<IFeedbackDetail> detailDataValue;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MyFeedbackDetailActivity activity = this.activity;
        FeedbackViewModel2 viewModel = this.viewModel;
        // Mask 29 (bits 1, 4, 8 and 16) covers the list, which depends on both the activity's
        // adapter and the view model's details.
        if ((dirtyFlags & 29) != 0) {
            if (activity != null) {
                imageAdapter = activity.getImageAdapter();
            } else {
                imageAdapter = null;
            }
            // The back click depends only on the activity (mask 20, bits 4 and 16).
            if ((dirtyFlags & 20) == 0 || activity == null) {
                backClick = null;
            } else {
                backClick = activity.getBackClick();
            }
        } else {
            backClick = null;
            imageAdapter = null;
        }
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 29) != 0) {
                LiveData detailData = viewModel != null ? viewModel.getFeedbackDetailsLive() : null;
                // The slot 0 registration is refreshed only when the list mask fires, so a
                // visibility-only change (bit 2) keeps the existing list observer.
                updateLiveDataRegistration(0, detailData);
                if (detailData != null) {
                    detailDataValue = (List) detailData.getValue();
                } else {
                    detailDataValue = null;
                }
            } else {
                detailDataValue = null;
            }
            if ((dirtyFlags & 26) != 0) {
                // Mask 26 covers bits 2, 8 and 16. For example, a new visibility value gives flags
                // 2; 2 & 29 is 0, so the list is left alone, while 2 & 26 is 2, so only the text's
                // visibility is updated.
                LiveData emptyViewVisibility = viewModel != null ? viewModel.getEmptyViewVisibility() : null;
                updateLiveDataRegistration(1, emptyViewVisibility);
                // safeUnbox maps a null value to 0, which is View.VISIBLE, so the empty text shows
                // when the view model or its value is missing.
                viewEmptyTextViewVisibilityAndroidViewViewVISIBLE = ViewDataBinding.safeUnbox(emptyViewVisibility != null ? (Integer) emptyViewVisibility.getValue() : null);
            } else {
                viewEmptyTextViewVisibilityAndroidViewViewVISIBLE = 0;
            }
        } else {
            viewEmptyTextViewVisibilityAndroidViewViewVISIBLE = 0;
            detailDataValue = null;
        }
        if ((dirtyFlags & 29) != 0) {
            ListBindingAdapters.bindList(this.feedbackList, imageAdapter, null, detailDataValue, null, null, null);
        }
        if ((dirtyFlags & 26) != 0) {
            this.emptyText.setVisibility(viewEmptyTextViewVisibilityAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 20) != 0) {
            // Applied only when the activity changes or on a full refresh; with no activity set,
            // null is passed.
            BindingAdapters.bindClick(this.emptyText, backClick);
        }
    }
}
