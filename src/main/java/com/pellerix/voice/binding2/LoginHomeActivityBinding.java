/*
 * Wires the login home layout to its LoginHomeActivity. Each time the activity is set,
 * executeBindings reads the activity's click actions and one int, and applies them to the left
 * image, two row layouts, three icons, two text views and the root's top padding. The layout has
 * no observable fields, so the only triggers are setActivity (bit 0x1) and invalidateAll (bit
 * 0x2). Both of these request a rebind, which runs executeBindings with the pending bits.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.login.LoginHomeActivity;

import vector.binding.adapter.BindingAdapters;
import vector.listener.ViewClickAction;

public class LoginHomeActivityBinding extends ActivityLoginHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The logo view is mapped by its id rather than by a binding tag. It lands in array slot
        // 9, after the root at 0 and the tagged views at 1 to 8.
        sViewsWithIds.put(R.id.login_home_iv_logo, 9);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final RelativeLayout topLayout;
    @NonNull
    private final RelativeLayout bottomLayout;
    @NonNull
    private final ImageView imageView1;
    @NonNull
    private final ImageView imageView2;
    @NonNull
    private final ImageView imageView3;
    @NonNull
    private final TextView textView1;
    @NonNull
    private final TextView textView2;

    private long mDirtyFlags = -1L;

    public LoginHomeActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: indices 0 to 8 from tags plus the logo at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LoginHomeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 9 go to the superclass's view fields, and the remaining slots become the
        // private views below. The layout has zero observable slots.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1], (ImageView) bindings[9]);
        // Clears the tag that mapped this view, leaving each view's tag null once it has been
        // matched.
        this.leftImage.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        topLayout = (RelativeLayout) bindings[2];
        topLayout.setTag(null);
        bottomLayout = (RelativeLayout) bindings[3];
        bottomLayout.setTag(null);
        imageView1 = (ImageView) bindings[4];
        imageView1.setTag(null);
        imageView2 = (ImageView) bindings[5];
        imageView2.setTag(null);
        imageView3 = (ImageView) bindings[6];
        imageView3.setTag(null);
        textView1 = (TextView) bindings[7];
        textView1.setTag(null);
        textView2 = (TextView) bindings[8];
        textView2.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // 15 is the binding variable id of the activity
        if (15 == variableId) {
            setActivity((com.pellerix.voice.design.ui.activity.login.LoginHomeActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit; it alone is enough to pass the 0x3 mask in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here (zero slots), so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void setActivity(@Nullable com.pellerix.voice.design.ui.activity.login.LoginHomeActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags = (mDirtyFlags | (long) (0x1L));
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and reset together under the lock, so a setActivity that lands mid-pass leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // get data bindings variables
        com.pellerix.voice.design.ui.activity.login.LoginHomeActivity activity = this.mActivity;
        // get properties
        ViewClickAction value = null;
        ViewClickAction value1 = null;
        ViewClickAction value2 = null;
        ViewClickAction value3 = null;
        ViewClickAction value4 = null;
        ViewClickAction value5 = null;
        ViewClickAction value6 = null;
        ViewClickAction value7 = null;
        int value8 = 0;
        // 0x3 matches either a new activity or a full invalidation. If the activity is null, every
        // action stays null and value8 stays 0, and those are what the adapters below receive.
        if ((dirtyFlags & 0x3L) != 0) {
            if (activity != null) {
                // read activity.phoneClick
                value = activity.getPhoneClick();
                // read activity.exitClick
                value1 = activity.getExitClick();
                // read activity.googleClick
                value2 = activity.getGoogleClick();
                // read activity.facebookClick
                value3 = activity.getFacebookClick();
                // read activity.privacyClick
                value4 = activity.getPrivacyClick();
                // read activity.twitterClick
                value5 = activity.getTwitterClick();
                // read activity.instanceId
                value8 = activity.getInstanceId();
                // read activity.termsClick
                value6 = activity.getTermsClick();
                // read activity.snapClick
                value7 = activity.getSnapClick();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Pairings: exitClick on leftImage, googleClick and facebookClick on the two row
            // layouts, phone, snap and twitter on the three icons, and terms and privacy on the
            // two texts.
            BindingAdapters.bindClick(this.leftImage, value1);
            // The int read from getInstanceId is applied as the root layout's top padding.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.rootLayout, value8);
            BindingAdapters.setClickAction(this.topLayout, value2);
            BindingAdapters.setClickAction(this.bottomLayout, value3);
            BindingAdapters.setClickAction(this.imageView1, value);
            BindingAdapters.setClickAction(this.imageView2, value7);
            BindingAdapters.setClickAction(this.imageView3, value5);
            BindingAdapters.setClickAction(this.textView1, value6);
            BindingAdapters.setClickAction(this.textView2, value4);
        }
    }

    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
