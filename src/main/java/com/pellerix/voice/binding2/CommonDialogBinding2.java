/*
 * Binds a four-view dialog layout to a CommonDialogActivity and a LoadingViewModel, and pushes
 * values into the views only when a dirty bit says they changed. Each setter, and each change in
 * the observed loading LiveData, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * then swaps the flags for zero under the lock and updates only the views whose bits are set. A
 * true loading value hides visibilityGroup, and the activity supplies the title text and the click
 * action on messageText. invalidateAll runs at the end of construction to force the first full
 * pass.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.ObservableBoolean;

import com.pellerix.voice.design.ui.activity.CommonDialogActivity;
import com.pellerix.voice.viewmodel.LoadingViewModel;

import vector.binding.adapter.BindingAdapters;
import vector.listener.ViewClickAction;

public class CommonDialogBinding2 extends CommonDialogBinding{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final LinearLayout visibilityGroup;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView messageText;
    // 1: loading data changed, 2: activity, 4: presenter, 8: rebind everything
    private long mDirtyFlags = -1L;

    public CommonDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 4 views from the root into an array; the private constructor
        // reads them by index in this order: container, visibilityGroup, titleText, messageText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CommonDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up reserves one observed local field, slot 0, which executeBindings fills
        // with the presenter's loading LiveData.
        super(bindingComponent, root, 1);
        this.container = (LinearLayout)bindings[0];
        // Each view's tag is cleared once the view has been captured from the bindings array.
        this.container.setTag((Object)null);
        this.visibilityGroup = (LinearLayout)bindings[1];
        this.visibilityGroup.setTag((Object)null);
        this.titleText = (TextView)bindings[2];
        this.titleText.setTag((Object)null);
        this.messageText = (TextView)bindings[3];
        this.messageText.setTag((Object)null);
        // setRootTag links the root view to this binding, so a later lookup of the binding from
        // that view finds this instance.
        this.setRootTag(root);
        // Replaces the -1 start value with the full-rebind bit 8 and schedules the first
        // executeBindings pass.
        this.invalidateAll();
    }

    /**
     * Runs when the LiveData in local slot 0 reports a change. Only fieldId 0 counts: it marks bit
     * 1 so the next pass recomputes visibility, and the true result asks the caller for a rebind.
     */
    private boolean onChangePresenterLoading(ObservableBoolean loading, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
          // Any set bit means executeBindings still has work, including the -1 start value before
          // invalidateAll replaces it.
          return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 15 and 29 are the variable ids this layout accepts, for the activity and the presenter;
        // any other id is refused with false.
        if(15 == variableId) {
            this.setActivity((CommonDialogActivity)variable);
        } else {
            if(29 != variableId) {
                return false;
            }

            this.setPresenter((LoadingViewModel)variable);
        }

        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because bit 8 alone is enough: both masks tested in
            // executeBindings, 13 and 10, include it.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Only local slot 0 is ever registered, so any other id reports no change.
        switch(localFieldId) {
            case 0:
                return this.onChangePresenterLoading((ObservableBoolean)observable, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setActivity(@Nullable CommonDialogActivity Activity) {
        // The field is stored before the bit is set, so the pass triggered by the rebind request
        // reads the new activity.
        this.mActivity = Activity;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        // Notifies listeners of property 15, then requests a rebind that will see bit 2.
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable LoadingViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
      String androidDatabindingAdaptersTextViewSetTextTitleText = null;
        ViewClickAction uIMessageDialogSetEventActivityMessageClick = null;
        long dirtyFlags;
        // The flags are copied and zeroed together under the lock. A change that arrives during
        // this pass sets fresh bits and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CommonDialogActivity Activity = this.mActivity;
        LoadingViewModel Presenter = this.mPresenter;
        int visibilityGroupVisibilityVfalseVVISIBLEVGONE = 0;
        // 13 covers bits 1, 4 and 8: a loading change, a new presenter, or a full rebind.
        long dirtyFlagsAndL13 = dirtyFlags & 13L;
        Boolean prguidelibraryUIObservableUtilsObservableBooleanProgromGetValuePresenterLoading = null;
        if(dirtyFlagsAndL13 != 0L) {
            LiveData prguidelibraryUIObservableUtilsObservableBooleanProgromGetValuePresenterLoading1 = Presenter != null? Presenter.getLoading():null;
            // Registering slot 0 again on every such pass moves observation to the current
            // presenter's LiveData, or drops it when the presenter or its LiveData is null.
            this.updateLiveDataRegistration(0, prguidelibraryUIObservableUtilsObservableBooleanProgromGetValuePresenterLoading1);
            if(prguidelibraryUIObservableUtilsObservableBooleanProgromGetValuePresenterLoading1 != null) {
                prguidelibraryUIObservableUtilsObservableBooleanProgromGetValuePresenterLoading = (Boolean) prguidelibraryUIObservableUtilsObservableBooleanProgromGetValuePresenterLoading1.getValue();
            }

            // safeUnbox turns a null value into false, so missing loading data leaves the group
            // visible.
            boolean safeUnboxPresenterLoading = ViewDataBinding.safeUnbox(prguidelibraryUIObservableUtilsObservableBooleanProgromGetValuePresenterLoading);
            if(dirtyFlagsAndL13 != 0L) {
                if(safeUnboxPresenterLoading) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if(safeUnboxPresenterLoading) {
                // 8 is View.GONE; otherwise the value stays 0, View.VISIBLE. For example, loading
                // true gives GONE, while false or null gives VISIBLE.
                visibilityGroupVisibilityVfalseVVISIBLEVGONE = 8;
            }

        }

        if((dirtyFlags & 13L) != 0L) {
            this.visibilityGroup.setVisibility(visibilityGroupVisibilityVfalseVVISIBLEVGONE);
        }

        // 10 covers bits 2 and 8. After setPresenter alone the flags are 4, so 4 & 10 is 0 and the
        // title and click action are left as they were.
        if((dirtyFlags & 10L) != 0L) {
            if(Activity != null) {
                androidDatabindingAdaptersTextViewSetTextTitleText = Activity.getContent();
                uIMessageDialogSetEventActivityMessageClick = Activity.getExitClick();
            }

            // With a null activity both values stay null, so the title text is set to null and a
            // null click action is passed on.
            TextViewBindingAdapter.setText(this.titleText, androidDatabindingAdaptersTextViewSetTextTitleText);
            BindingAdapters.setOnClickAction(this.messageText, uIMessageDialogSetEventActivityMessageClick);
        }

    }
}
