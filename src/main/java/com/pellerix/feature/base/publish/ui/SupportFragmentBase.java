/*
 * AppCompatDialogFragment that implements the fragmentation library's ISupportFragment by
 * forwarding its interface calls, lifecycle callbacks and navigation helpers to one
 * SupportFragmentDelegate built with this fragment. In creation-side callbacks super runs before
 * the delegate, while onDestroy and onDestroyView call the delegate first. onCreateAnimation and
 * onBackPressedSupport return the delegate's answer directly. Several helpers with distinct names,
 * such as popToWithRunnable or startWithRequest, map onto overloads of a single delegate method.
 */
package com.pellerix.feature.base.publish.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragmentBase extends AppCompatDialogFragment implements ISupportFragment {
    /**
     * Created as a field initializer, so it exists before any lifecycle callback; package-private
     * and also returned by getSupportDelegate.
     */
    final SupportFragmentDelegate delegate = new SupportFragmentDelegate(this);
    /**
     * Filled only in onAttach(Activity), from the delegate after it has been attached; null before
     * that.
     */
    protected FragmentActivity mActivity;

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // A subclass override of these hooks that skips super also skips the delegate's handling.
        this.delegate.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onNewBundle(Bundle args) {
        this.delegate.onNewBundle(args);
    }

    @Override
    public void onSupportInvisible() {
        this.delegate.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        this.delegate.onSupportVisible();
    }

    public SupportFragmentBase() {
        super();
    }

    public void pop() {
        this.delegate.pop();
    }

    public void popChild() {
        this.delegate.popChild();
    }

    public void popTo(Class<?> cls, boolean includeSelf) {
        this.delegate.popTo(cls, includeSelf);
    }

    public void popToWithRunnable(Class<?> cls, boolean includeSelf, Runnable afterPopRunnable) {
        // The pop and popToChild variants differ only in the overload they reach: one adds a
        // Runnable run after popping, the next also passes a popAnim int.
        this.delegate.popTo(cls, includeSelf, afterPopRunnable);
    }

    public void popToWithDelay(Class<?> cls, boolean includeSelf, Runnable afterPopRunnable, int popAnim) {
        this.delegate.popTo(cls, includeSelf, afterPopRunnable, popAnim);
    }

    public void popToChild(Class<?> cls, boolean includeSelf) {
        this.delegate.popToChild(cls, includeSelf);
    }

    public void popToChildWithRunnable(Class<?> cls, boolean includeSelf, Runnable afterPopRunnable) {
        this.delegate.popToChild(cls, includeSelf, afterPopRunnable);
    }

    public void popToChildWithDelay(Class<?> cls, boolean includeSelf, Runnable afterPopRunnable, int popAnim) {
        this.delegate.popToChild(cls, includeSelf, afterPopRunnable, popAnim);
    }

    @Override
    public void post(Runnable runnable) {
        this.delegate.post(runnable);
    }

    @Override
    public void putNewBundle(Bundle newBundle) {
        this.delegate.putNewBundle(newBundle);
    }

    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        this.delegate.replaceFragment(toFragment, addToBackStack);
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.delegate.setFragmentAnimator(fragmentAnimator);
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.delegate.setFragmentResult(resultCode, bundle);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        this.delegate.showHideFragment(showFragment);
    }

    public void showHideFragmentPair(ISupportFragment showFragment, ISupportFragment hideFragment) {
        this.delegate.showHideFragment(showFragment, hideFragment);
    }

    public void start(ISupportFragment toFragment) {
        this.delegate.start(toFragment);
    }

    public void startWithRequest(ISupportFragment toFragment, int requestCode) {
        // The int goes to the delegate's two-argument start, not to startForResult, which is the
        // separate method below.
        this.delegate.start(toFragment, requestCode);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        this.delegate.startForResult(toFragment, requestCode);
    }

    public void startWithPop(ISupportFragment toFragment) {
        this.delegate.startWithPop(toFragment);
    }

    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        this.delegate.startWithPopTo(toFragment, targetFragmentClass, includeTargetFragment);
    }

    @Deprecated
    @Override
    public void enqueueAction(Runnable action) {
        delegate.enqueueAction(action);
    }

    @Override
    public ExtraTransaction extraTransaction() {
        return delegate.extraTransaction();
    }

    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        // findChildFragment searches the child manager and findFragment this fragment's own
        // manager; each returns what SupportHelper finds for the class, cast to T.
        return (T) SupportHelper.findFragment(getChildFragmentManager(), fragmentClass);
    }

    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) SupportHelper.findFragment(getFragmentManager(), fragmentClass);
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return delegate.getFragmentAnimator();
    }

    public ISupportFragment getPreFragment() {
        return SupportHelper.getPreFragment(this);
    }

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return delegate;
    }

    public ISupportFragment getTopChildFragment() {
        return SupportHelper.getTopFragment(getChildFragmentManager());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Delegate calls follow super in these callbacks, so the fragment's own state is set up
        // first.
        delegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        delegate.onAttach(activity);
        // Read from the delegate only after delegate.onAttach, so the delegate has already
        // recorded the activity.
        mActivity = delegate.getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.onCreate(savedInstanceState);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Returns the delegate's animation instead of super's, letting the library drive enter and
        // exit transitions.
        return delegate.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onDestroy() {
        // Delegate first, then super: the reverse of the order used during creation.
        delegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        delegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        delegate.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        delegate.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        delegate.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        delegate.onSaveInstanceState(outState);
    }

    public ISupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(getFragmentManager());
    }

    protected void hideSoftInput() {
        delegate.hideSoftInput();
    }

    @Override
    public final boolean isSupportVisible() {
        return delegate.isSupportVisible();
    }

    protected void showSoftInput(final View view) {
        delegate.showSoftInput(view);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwarded after super, like the other callbacks, so the delegate's visibility tracking
        // sees hint changes.
        delegate.setUserVisibleHint(isVisibleToUser);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        // showPosition picks which of the toFragments loaded into containerId is shown.
        delegate.loadMultipleRootFragment(containerId, showPosition, toFragments);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        delegate.loadRootFragment(containerId, toFragment);
    }

    public void loadRootFragmentAnimated(int containerId, ISupportFragment toFragment, boolean addToBack, boolean allowAnim) {
        delegate.loadRootFragment(containerId, toFragment, addToBack, allowAnim);
    }

    @Override
    public boolean onBackPressedSupport() {
        // The delegate's boolean tells the caller whether this fragment consumed the back press.
        return delegate.onBackPressedSupport();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return delegate.onCreateFragmentAnimator();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Result and enter-animation callbacks are forwarded unchanged; subclasses override them
        // to receive the values.
        delegate.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        delegate.onEnterAnimationEnd(savedInstanceState);
    }

}
