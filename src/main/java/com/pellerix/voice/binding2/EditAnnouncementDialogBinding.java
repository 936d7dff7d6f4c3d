/*
 * Binds the announcement-editing dialog layout to a LiveRoomEditAnnouncementDialog. The dialog
 * arrives through setActivity or setVariable, and its two LiveData values fill the edit box and
 * the intro text. Setters and LiveData change callbacks only OR bits into dirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits, then refreshes just the views
 * whose bits are set. Typed text travels back through etContentCallback into the dialog's content
 * LiveData, and clicks on the two wired views reach onClick, which calls the dialog's send or
 * cancel.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.live.LiveRoomEditAnnouncementDialog;

public class EditAnnouncementDialogBinding extends LiveRoomEditAnnouncementDialogBinding implements com.pellerix.voice.generated.callback.BindingClickListener.ClickHandler {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 5 has no binding expression, so mapBindings finds this view by its id and places it
        // at index 5 of the bindings array.
        sViewsWithIds.put(R.id.title_tv, 5);
    }
    // one bit per observed field and variable whose bindings must be re-run
    private long dirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    private final ImageView closeImage;
    @androidx.annotation.NonNull
    private final TextView introTextView;
    @androidx.annotation.NonNull
    private final TextView titleTextView;
    // listeners
    @androidx.annotation.Nullable
    private final View.OnClickListener cancelClickListener;
    @androidx.annotation.Nullable
    private final View.OnClickListener confirmClickListener;

    /**
     * Public entry point: mapBindings walks the inflated tree once and fills a 6-slot array, which
     * the private constructor then splits into typed view fields.
     */
    public EditAnnouncementDialogBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super is the number of local observable slots, matching the two LiveData
     * registrations (ids 0 and 1) made in executeBindings.
     */
    private EditAnnouncementDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (EditText) bindings[2]
            , (TextView) bindings[5]
            );
        // Clearing each tag removes the layout marker that mapBindings used to locate the view, so
        // later code can use the view's tag freely.
        this.announcementEdit.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeImage = (ImageView) bindings[1];
        this.closeImage.setTag(null);
        this.introTextView = (TextView) bindings[3];
        this.introTextView.setTag(null);
        this.titleTextView = (TextView) bindings[4];
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        cancelClickListener = new com.pellerix.voice.generated.callback.BindingClickListener(this, 2);
        // The numbers 1 and 2 are the source ids that onClick switches on: 1 leads to send and 2
        // to cancel.
        confirmClickListener = new com.pellerix.voice.generated.callback.BindingClickListener(this, 1);
        // Must run last, after every view field is assigned, because it schedules executeBindings,
        // and that method dereferences those fields.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 content LiveData (local field 0), 0x2 intro statistics (local field 1), 0x4
     * activity, 0x8 full invalidation. Only fieldId 0 counts as a value change; any other id
     * returns false and marks nothing.
     */
    private boolean onChangeEtContent(app.NullableString EtContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onChangeEtContent, for local field 1, setting bit 0x2.
     */
    private boolean onChangeIntroStatistics(app.NullableString IntroStatistics, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any bit left over from a setter, a LiveData change or invalidateAll means executeBindings
     * has not yet consumed it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3 is accepted here. A false return tells the caller this layout has no such
     * variable, and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setActivity((LiveRoomEditAnnouncementDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with 0x8 alone. Every mask in executeBindings
                // includes 0x8, so the next pass reads and writes everything.
                dirtyFlags = 0x8;
        }
        requestRebind();
    }
    /**
     * Invoked by the listeners built in the constructor, with their source id. A click made while
     * no dialog is set does nothing.
     */
    @Override
    public final void onClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            case 2: {
                com.pellerix.voice.design.ui.dialog.live.LiveRoomEditAnnouncementDialog activity = this.activity;
                // activity.cancel()
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.cancel();
                }
                break;
            }
            case 1: {
                com.pellerix.voice.design.ui.dialog.live.LiveRoomEditAnnouncementDialog activity = this.activity;
                // activity.send()
                boolean activityJavaLangObjectNull = false;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.send();
                }
                break;
            }
        }
    }
    /**
     * Routes a change from a registered observable to its handler, by the slot id used in
     * updateLiveDataRegistration. Unknown slots report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEtContent((app.NullableString) object, fieldId);
            case 1 :
                return onChangeIntroStatistics((app.NullableString) object, fieldId);
        }
        return false;
    }

    @Override
    public void setActivity(@androidx.annotation.Nullable LiveRoomEditAnnouncementDialog Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x4 is part of every mask in executeBindings, so a new dialog re-reads all of
            // its getters on the next pass.
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * The dirty bits are copied and zeroed under the lock, so changes that arrive during this pass
     * set fresh bits and trigger another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.pellerix.voice.design.ui.dialog.live.LiveRoomEditAnnouncementDialog activity = this.activity;
        vector.listener.EditableAction contentAfterTextChanged = null;
        java.lang.String activityEtContentGetValue = null;
        int activityEtContentGetValueJavaLangStringLength = 0;
        java.lang.String activityIntroStatisticsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> activityEtContent = null;
        androidx.lifecycle.LiveData<java.lang.String> activityIntroStatistics = null;

        // 0xf covers all four bits. Inside it, 0xd means content, activity or full invalidation.
        // For example, a content change alone (0x1) passes 0xd but fails 0xc and 0xe, so only the
        // edit box is refreshed.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {
                        if(activity != null) {
                            // read activity.getEtContent()
                            activityEtContent = activity.getEtContent();
                        }
                    // Registering under slot 0 (or clearing it when the LiveData is null) is what
                    // makes later value changes come back through onFieldChange as field 0.
                    updateLiveDataRegistration(0, activityEtContent);


                        if(activityEtContent != null) {
                            // read activity.getEtContent().getValue()
                            activityEtContentGetValue = activityEtContent.getValue();
                        }


                        // A null value leaves the length at 0, so the selection goes to position
                        // 0. A value of "abc" gives length 3, which places the cursor after the
                        // last character.
                        if(activityEtContentGetValue != null) {
                            // read activity.getEtContent().getValue().length()
                            activityEtContentGetValueJavaLangStringLength = activityEtContentGetValue.length();
                        }
                }
        }
        // 0xc is activity or full invalidation: the after-text-changed action depends only on the
        // dialog, not on either LiveData value.
        if ((dirtyFlags & 0xcL) != 0) {

                if(activity != null) {
                    // read activity.getContentAfterTextChanged()
                    contentAfterTextChanged = activity.getContentAfterTextChanged();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if(activity != null) {
                    // read activity.getIntroStatistics()
                    activityIntroStatistics = activity.getIntroStatistics();
                }
            // Slot 1 is refreshed whenever the intro bit, the activity bit or the invalidation bit
            // is set, so a swapped dialog moves the observer to its new LiveData.
            updateLiveDataRegistration(1, activityIntroStatistics);


                if(activityIntroStatistics != null) {
                    // read activity.getIntroStatistics().getValue()
                    activityIntroStatisticsGetValue = activityIntroStatistics.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // Both calls use the value and length computed under the 0xd block above. With no
                // dialog, both are null and 0.
                vector.binding.adapter.EditTextBindingAdapter.setSelection(this.announcementEdit, activityEtContentGetValueJavaLangStringLength);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.announcementEdit, activityEtContentGetValue);
        }
        // Bit 0x8 is only set by invalidateAll, so the text watcher, auto focus and click
        // listeners are installed on full passes, not on every value change.
        if ((dirtyFlags & 0x8L) != 0) {
                vector.binding.adapter.EditTextBindingAdapter.setAutoFocus(this.announcementEdit, Boolean.TRUE);
                // Hooks etContentCallback in as the after-text-changed watcher, which closes the
                // two-way loop between the edit box and the content LiveData.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.announcementEdit, null, null, null, etContentCallback);
                this.closeImage.setOnClickListener(confirmClickListener);
                this.titleTextView.setOnClickListener(cancelClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                vector.binding.adapter.EditTextBindingAdapter.setTextChangedListeners(this.announcementEdit, null, null, contentAfterTextChanged);
        }
        // A null intro value (no dialog, or no LiveData value) is passed through as null text.
        if ((dirtyFlags & 0xeL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introTextView, activityIntroStatisticsGetValue);
        }
    }
    // callback impls
    // writes the edited text back into the dialog's content
    private androidx.databinding.InverseBindingListener etContentCallback = new androidx.databinding.InverseBindingListener() {
        // Runs after the edit box text changes. The text is read first, and it is written only
        // when both the dialog and its content LiveData are non-null, so otherwise the edit is
        // dropped.
        @Override
        public void onChange() {

            java.lang.String callbackArg = null;
            boolean etContentJavaLangObjectNull = false;
            com.pellerix.voice.design.ui.dialog.live.LiveRoomEditAnnouncementDialog activity = null;
            androidx.lifecycle.MutableLiveData<java.lang.String> etContentCallbackActivityEtContent = null;
            boolean etContentCallbackActivityJavaLangObjectNull = false;


            callbackArg = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(announcementEdit);

            activity = EditAnnouncementDialogBinding.this.activity;

            etContentJavaLangObjectNull = (activity) != (null);
            if (etContentJavaLangObjectNull) {
                etContentCallbackActivityEtContent = activity.getEtContent();

                etContentCallbackActivityJavaLangObjectNull = (etContentCallbackActivityEtContent) != (null);
                if (etContentCallbackActivityJavaLangObjectNull) {
                    // Writing the value notifies the slot 0 observer, which sets bit 0x1 and
                    // schedules a pass that pushes the text and cursor back to the edit box.
                    etContentCallbackActivityEtContent.setValue(((java.lang.String) (callbackArg)));
                }
            }
        }
    };
}
