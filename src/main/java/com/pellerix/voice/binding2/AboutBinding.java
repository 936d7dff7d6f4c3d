/*
 * Keeps the eight views of the about screen in step with an AboutActivity and an AboutViewModel.
 * The setters and the observed-value callbacks only OR a bit into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, then refreshes only the views
 * whose masks match. The activity supplies the click listeners and the title and summary texts.
 * The view model's state and info-text LiveData drive the visibility and the text of versionText.
 * The bits are: 1 state, 2 info text, 4 activity, 8 view model, 16 full refresh.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.NullableString;
import app.ObservableBoolean;

import com.pellerix.voice.design.ui.activity.me.AboutActivity;
import com.pellerix.voice.design.viewModel.me.AboutViewModel;

import vector.listener.ViewClickAction;
import vector.listener.ViewPredicate;
import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ViewBindingUtils;

public class AboutBinding extends AboutActivityBinding {

    /**
     * There are no included layouts and no views found by id alone, so mapBindings finds all eight
     * views through their tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // Bit mask of bindings that still have to be executed
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView versionText;
    @NonNull
    private final LinearLayout linkContainer;
    @NonNull
    private final ImageView linkIcon;
    @NonNull
    private final LinearLayout arrowContainer;
    @NonNull
    private final ImageView arrowIcon;
    @NonNull
    private final TextView summaryText;

    /**
     * mapBindings collects the 8 tagged views of root into an array in index order. The private
     * constructor below casts that array into the fields, so the count must equal the highest
     * index used there plus one.
     */
    public AboutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange for observed slot 1. Field id 0 means the whole observed
     * object changed, so bit 2 schedules the info-text refresh and true tells the caller a rebind
     * is needed. Any other field id is ignored and returns false.
     */
    private boolean onChangeAboutItem(NullableString item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Follows the same contract for observed slot 0, but marks bit 1 so that the visibility of
     * versionText is recomputed.
     */
    private boolean onChangeAboutFlag(ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit waits, and reads under the same lock that the setters and
        // callbacks write under.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 15 and 29 are the same ids the two setters pass to notifyPropertyChanged. Any other
        // id returns false so the caller knows this layout has no such variable, and a wrong
        // object type fails the cast with ClassCastException.
        if (15 == variableId) {
            this.setActivity((AboutActivity) variable);
        } else {
            if (29 != variableId) {
                return false;
            }
            this.setViewModel((AboutViewModel) variable);
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because bit 16 alone passes every mask in executeBindings
            // (20, 27, 25, 26 and 16), so a full rebind needs no other bits.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers are the first argument of updateLiveDataRegistration in
        // executeBindings: 0 for the view model's state and 1 for its info text.
        switch (localFieldId) {
        case 0:
            return this.onChangeAboutFlag((ObservableBoolean) object, fieldId);
        case 1:
            return this.onChangeAboutItem((NullableString) object, fieldId);
        default:
            return false;
        }
    }

    @Override
    public void setActivity(@Nullable AboutActivity activity) {
        // The field is assigned before the bit is set, so a pass that sees bit 4 also sees the new
        // activity. requestRebind only schedules the work, and executeBindings runs later.
        this.activity = activity;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AboutViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Taking a snapshot and clearing it under the lock means a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AboutActivity activity = this.activity;
        AboutViewModel viewModel = this.viewModel;
        ViewClickAction easterEggClick;
        ViewClickAction privacyClick;
        String copyrightText;
        ViewClickAction logoutClick;
        ViewPredicate copyRoomIdListener;
        ViewClickAction termsClick;
        String versionLabel;
        // Mask 20 is bits 4 and 16, so only a new activity or a full refresh fetches the listeners
        // and texts again. With a null activity all of them stay null, and the views below get
        // cleared text and listeners.
        if ((flags & 20L) != 0L && activity != null) {
            easterEggClick = activity.getEasterEggClickListener();
            privacyClick = activity.getPrivacyClickListener();
            copyrightText = activity.getCopyrightText();
            logoutClick = activity.getLogoutClickListener();
            copyRoomIdListener = activity.getCopyRoomIdListener();
            termsClick = activity.getTermsClickListener();
            versionLabel = activity.getVersionText();
        } else {
            versionLabel = null;
            easterEggClick = null;
            privacyClick = null;
            copyrightText = null;
            logoutClick = null;
            copyRoomIdListener = null;
            termsClick = null;
        }

        int stateVisibility = 0;
        String infoText;
        // Mask 27 covers every bit except 4, so a change of activity alone skips both LiveData
        // reads.
        if ((flags & 27L) != 0L) {
            // Mask 25 is bits 1, 8 and 16. For example, a new view model sets bit 8, and 8 & 25 =
            // 8, so the state LiveData is looked up and registered again.
            long stateFlags = flags & 25L;
            if (stateFlags != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getState();
                } else {
                    data = null;
                }
                // Registering in slot 0 replaces any LiveData observed earlier in that slot, and
                // stops observation when data is null.
                this.updateLiveDataRegistration(0, data);
                // safeUnbox turns a null LiveData or a null value into false, so a state that is
                // not set hides versionText.
                boolean state = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (stateFlags != 0L) {
                    // These bits record the chosen branch in the local copy only; dirtyFlags
                    // itself is not touched.
                    flags |= state ? 64L : 32L;
                }
                if (!state) {
                    // 8 is View.GONE, and the default 0 is View.VISIBLE.
                    stateVisibility = 8;
                }
            }
            // Mask 26 is bits 2, 8 and 16.
            if ((flags & 26L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getInfoText();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(1, data);
                if (data != null) {
                    infoText = (String) data.getValue();
                } else {
                    infoText = null;
                }
            } else {
                infoText = null;
            }
        } else {
            stateVisibility = 0;
            infoText = null;
        }

        // The text for titleText and summaryText and every click and long-click listener come from
        // the activity, so they are applied under the same mask 20 they were read under.
        if ((20L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, versionLabel);
            BindingAdapters.setOnClick(this.versionText, easterEggClick);
            BindingAdapters.setOnLongClick(this.versionText, copyRoomIdListener);
            BindingAdapters.setOnClick(this.linkContainer, termsClick);
            BindingAdapters.setOnClick(this.arrowContainer, privacyClick);
            TextViewBindingAdapter.setText(this.summaryText, copyrightText);
            BindingAdapters.setOnClick(this.summaryText, logoutClick);
        }

        if ((flags & 26L) != 0L) {
            TextViewBindingAdapter.setText(this.versionText, infoText);
        }

        // This uses the mask of its own read, so the default 0 is never written when
        // stateVisibility was not computed.
        if ((flags & 25L) != 0L) {
            this.versionText.setVisibility(stateVisibility);
        }

        // Bit 16 comes from invalidateAll, so both icons are enabled on each full refresh.
        if ((flags & 16L) != 0L) {
            ViewBindingUtils.setEnabled(this.linkIcon, true);
            ViewBindingUtils.setEnabled(this.arrowIcon, true);
        }
    }

    private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots, matching slots 0 and 1 registered in executeBindings.
        super(bindingComponent, root, 2);
        this.container = (LinearLayout) bindings[0];
        // Clears the tags mapBindings used to find each view, which is repeated for every view
        // below.
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.versionText = (TextView) bindings[2];
        this.versionText.setTag(null);
        this.linkContainer = (LinearLayout) bindings[3];
        this.linkContainer.setTag(null);
        this.linkIcon = (ImageView) bindings[4];
        this.linkIcon.setTag(null);
        this.arrowContainer = (LinearLayout) bindings[5];
        this.arrowContainer.setTag(null);
        this.arrowIcon = (ImageView) bindings[6];
        this.arrowIcon.setTag(null);
        this.summaryText = (TextView) bindings[7];
        this.summaryText.setTag(null);
        // Ties the root view to this binding.
        this.setRootTag(root);
        // Replaces the initial -1 in dirtyFlags with bit 16 alone. Because 16 passes every mask,
        // the first pass still fills every view.
        this.invalidateAll();
    }
}
