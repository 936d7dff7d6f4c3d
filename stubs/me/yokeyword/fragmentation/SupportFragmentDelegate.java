// Stand-in for Fragmentation's (me.yokeyword.fragmentation) SupportFragmentDelegate: tracks when its
// fragment becomes visible to the user (lazy init on the first time), and starts, pops, shows and
// hides support fragments through the androidx FragmentManagers, each named by its class.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragmentDelegate {
    private final ISupportFragment support;
    private final Fragment fragment;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FragmentActivity activity;
    private FragmentAnimator animator;
    private Bundle savedState;
    private Bundle newBundle;
    private boolean visible;
    private boolean lazyInitDone;
    private ISupportFragment resultTarget;
    private int requestCode;
    private int resultCode = ISupportFragment.RESULT_CANCELED;
    private Bundle resultData;

    public SupportFragmentDelegate(ISupportFragment support) {
        this.support = support;
        this.fragment = (Fragment) support;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public void onAttach(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        animator = support.onCreateFragmentAnimator();
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        handler.post(() -> support.onEnterAnimationEnd(savedInstanceState));
    }

    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return nextAnim != 0 && activity != null ? AnimationUtils.loadAnimation(activity, nextAnim) : null;
    }

    public void onResume() {
        if (!fragment.isHidden() && fragment.getUserVisibleHint()) {
            dispatchVisible(true);
        }
    }

    public void onPause() {
        dispatchVisible(false);
    }

    public void onHiddenChanged(boolean hidden) {
        if (fragment.isResumed()) {
            dispatchVisible(!hidden);
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (fragment.isResumed()) {
            dispatchVisible(isVisibleToUser);
        }
    }

    private void dispatchVisible(boolean visible) {
        if (this.visible == visible) {
            return;
        }
        this.visible = visible;
        if (!visible) {
            support.onSupportInvisible();
            return;
        }
        if (!lazyInitDone) {
            lazyInitDone = true;
            support.onLazyInitView(savedState);
        }
        if (newBundle != null) {
            Bundle args = newBundle;
            newBundle = null;
            support.onNewBundle(args);
        }
        support.onSupportVisible();
    }

    public boolean isSupportVisible() {
        return visible;
    }

    public void onDestroyView() {
        dispatchVisible(false);
    }

    public void onDestroy() {
        if (resultTarget != null) {
            resultTarget.onFragmentResult(requestCode, resultCode, resultData);
            resultTarget = null;
        }
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public void onNewBundle(Bundle args) {
    }

    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        return animator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        animator = fragmentAnimator;
    }

    /** A child support fragment on top gets the back press first. */
    public boolean onBackPressedSupport() {
        ISupportFragment top = SupportHelper.getTopFragment(fragment.getChildFragmentManager());
        return top != null && top.onBackPressedSupport();
    }

    public void putNewBundle(Bundle newBundle) {
        this.newBundle = newBundle;
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void enqueueAction(Runnable runnable) {
        handler.post(runnable);
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction(this);
    }

    public void hideSoftInput() {
        View view = fragment.getView();
        if (view != null) {
            inputMethods().hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showSoftInput(final View view) {
        view.requestFocus();
        handler.post(() -> inputMethods().showSoftInput(view, InputMethodManager.SHOW_IMPLICIT));
    }

    private InputMethodManager inputMethods() {
        return (InputMethodManager) fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    // ---- start, replace and pop in the manager that holds this fragment ----

    public void start(ISupportFragment toFragment) {
        startWith(toFragment, 0, 0, 0, false);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        startWith(toFragment, 0, 0, 0, false);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        SupportFragmentDelegate target = toFragment.getSupportDelegate();
        target.resultTarget = support;
        target.requestCode = requestCode;
        startWith(toFragment, 0, 0, 0, false);
    }

    public void startWithPop(ISupportFragment toFragment) {
        startWith(toFragment, 0, 0, 0, true);
    }

    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, () -> startWith(toFragment, 0, 0, 0, false));
    }

    void startWith(ISupportFragment toFragment, int requestCode, int enter, int exit, boolean removeSelf) {
        String tag = toFragment.getClass().getName();
        FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction();
        if (enter != 0 || exit != 0) {
            transaction.setCustomAnimations(enter, exit);
        }
        transaction.add(fragment.getId(), (Fragment) toFragment, tag);
        if (removeSelf) {
            transaction.remove(fragment);
        } else {
            transaction.hide(fragment);
        }
        transaction.addToBackStack(tag).commitAllowingStateLoss();
    }

    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        String tag = toFragment.getClass().getName();
        FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction()
                .replace(fragment.getId(), (Fragment) toFragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    public void pop() {
        fragment.getParentFragmentManager().popBackStack();
    }

    public void popChild() {
        fragment.getChildFragmentManager().popBackStack();
    }

    public void popTo(Class<?> cls, boolean includeSelf) {
        popTo(cls, includeSelf, null);
    }

    public void popTo(Class<?> cls, boolean includeSelf, Runnable afterPopRunnable) {
        popTo(fragment.getParentFragmentManager(), cls, includeSelf, afterPopRunnable);
    }

    public void popTo(Class<?> cls, boolean includeSelf, Runnable afterPopRunnable, int popAnim) {
        popTo(cls, includeSelf, afterPopRunnable);
    }

    public void popToChild(Class<?> cls, boolean includeSelf) {
        popToChild(cls, includeSelf, null);
    }

    public void popToChild(Class<?> cls, boolean includeSelf, Runnable afterPopRunnable) {
        popTo(fragment.getChildFragmentManager(), cls, includeSelf, afterPopRunnable);
    }

    public void popToChild(Class<?> cls, boolean includeSelf, Runnable afterPopRunnable, int popAnim) {
        popToChild(cls, includeSelf, afterPopRunnable);
    }

    private void popTo(FragmentManager manager, Class<?> cls, boolean includeSelf, Runnable afterPopRunnable) {
        manager.popBackStack(cls.getName(), includeSelf ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        if (afterPopRunnable != null) {
            handler.post(afterPopRunnable);
        }
    }

    // ---- root fragments in this fragment's own child manager ----

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, false, false);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        String tag = toFragment.getClass().getName();
        FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction()
                .add(containerId, (Fragment) toFragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment to = (Fragment) toFragments[i];
            transaction.add(containerId, to, to.getClass().getName());
            if (i != showPosition) {
                transaction.hide(to);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    public void showHideFragment(ISupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    /** With no fragment to hide, every other child support fragment is hidden. */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentManager manager = fragment.getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction().show((Fragment) showFragment);
        if (hideFragment != null) {
            transaction.hide((Fragment) hideFragment);
        } else {
            for (Fragment f : manager.getFragments()) {
                if (f != showFragment && f instanceof ISupportFragment) {
                    transaction.hide(f);
                }
            }
        }
        transaction.commitAllowingStateLoss();
    }
}
