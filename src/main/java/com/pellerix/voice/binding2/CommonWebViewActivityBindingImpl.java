/*
 * Binds a web-view screen's header, navigation bar and WebView to two variables. One is an
 * activity that supplies the URL and the click and WebView listeners. The other is a
 * NavBarViewModel whose LiveData fields supply texts, icons and visibilities. Setting a variable
 * or a LiveData change sets a bit in mDirtyFlags and requests a rebind; executeBindings later
 * takes and clears those bits and pushes only the affected values onto the views. Each LiveData is
 * registered under a fixed id 0–10 and onFieldChange turns id n into bit 1<<n, so the registration
 * ids and the switch cases must stay in step.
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

import com.pellerix.voice.design.ui.activity.CommonWebViewActivity;
import com.pellerix.voice.viewmodel.NavBarViewModel;

import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ImageBinder;
import vector.binding.adapter.TextViewBindings;
import vector.binding.adapter.ViewBindingUtils;
import vector.binding.adapter.WebViewBindings;
import vector.listener.IntegerAction;
import vector.listener.StringAction;
import vector.listener.ViewClickAction;
import vector.listener.WebViewStringAction;
import vector.listener.WebViewUrlAction;
import vector.listener.WebViewUrlPredicate;
import vector.network.image.NImageView;
import vector.view.WebViewEx;

public class CommonWebViewActivityBindingImpl extends ActivityCommonWebViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-change bits: bit n for n from 0 to 10 marks the LiveData registered under id n, and
     * the three bits above mark the variables and a full rebind; apart from the constructor's
     * first write, every access holds this binding's lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final NImageView mboundView8;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * mapBindings walks the hierarchy under view and returns the 11 bound views in an array, which
     * the private constructor then splits into fields.
     */
    public CommonWebViewActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Views are taken by array index: four go to the superclass as its public fields and the rest
     * to the private mboundView fields; each setTag(null) clears the tag the view carried for
     * mapping.
     */
    private CommonWebViewActivityBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 11, (ImageView) objArr[4], (LinearLayout) objArr[3], (View) objArr[2], (WebViewEx) objArr[9]);
        this.mDirtyFlags = -1L;
        this.closeButton.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        View view2 = (View) objArr[1];
        this.mboundView3 = view2;
        view2.setTag(null);
        ImageView imageView = (ImageView) objArr[10];
        this.mboundView2 = imageView;
        imageView.setTag(null);
        ImageView imageView2 = (ImageView) objArr[5];
        this.mboundView5 = imageView2;
        imageView2.setTag(null);
        TextView textView = (TextView) objArr[6];
        this.mboundView6 = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) objArr[7];
        this.mboundView7 = textView2;
        textView2.setTag(null);
        NImageView nImageView = (NImageView) objArr[8];
        this.mboundView8 = nImageView;
        nImageView.setTag(null);
        this.container.setTag(null);
        this.divider.setTag(null);
        this.webView.setTag(null);
        // setRootTag lets the binding be found again from its root view; invalidateAll then
        // schedules the first pass, in which every branch of executeBindings runs.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Each onChange handler reacts only to property id 0: it sets its field's dirty bit and
     * returns true so that a rebind is scheduled, while any other id returns false and leaves the
     * flags alone.
     */
    private boolean onChangeBackIcon(app.IntSelector intSelector, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeBackVisible(app.ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeCloseIcon(app.IntSelector intSelector, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeCloseVisible(app.ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeHeaderVisible(app.ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeMenuVisible(app.ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeNavBarVisible(app.ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeRightTitleText(app.NullableString selectionObservable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeSubtitleText(app.NullableString selectionObservable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeTitleIcon(app.IntSelector intSelector, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeTitleText(app.NullableString selectionObservable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * True from the moment a variable or observed LiveData changes until executeBindings has taken
     * the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Routes by variable id: 15 goes to setActivity and 29 to setViewModel, each cast without a
     * check, so an object of the wrong type throws ClassCastException; any other id returns false
     * to tell the caller it is not handled here.
     */
    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (15 == i) {
            setActivity((CommonWebViewActivity) obj);
            return true;
        } else if (29 != i) {
            return false;
        } else {
            setViewModel((NavBarViewModel) obj);
            return true;
        }
    }

    /**
     * Replaces the flags with 0x2000 alone rather than adding to them; every mask tested in
     * executeBindings includes that bit, so the next pass recomputes and reapplies every value.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    /**
     * Dispatches on the id used with updateLiveDataRegistration in executeBindings; id n sets bit
     * 1<<n, for example id 9 (navBarVisible) sets 512, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeBackVisible((app.ObservableBoolean) obj, i2);
            case 1:
                return onChangeCloseVisible((app.ObservableBoolean) obj, i2);
            case 2:
                return onChangeHeaderVisible((app.ObservableBoolean) obj, i2);
            case 3:
                return onChangeRightTitleText((app.NullableString) obj, i2);
            case 4:
                return onChangeTitleText((app.NullableString) obj, i2);
            case 5:
                return onChangeBackIcon((app.IntSelector) obj, i2);
            case 6:
                return onChangeTitleIcon((app.IntSelector) obj, i2);
            case 7:
                return onChangeMenuVisible((app.ObservableBoolean) obj, i2);
            case 8:
                return onChangeCloseIcon((app.IntSelector) obj, i2);
            case 9:
                return onChangeNavBarVisible((app.ObservableBoolean) obj, i2);
            case 10:
                return onChangeSubtitleText((app.NullableString) obj, i2);
            default:
                return false;
        }
    }

    /**
     * Stores the activity, marks 0x800 and notifies observers of property 15 before requesting a
     * rebind. Its getters are read only in executeBindings when this bit or the full-rebind bit is
     * set, so later changes inside the activity take effect only when it is set again.
     */
    @Override
    public void setActivity(@Nullable CommonWebViewActivity commonWebViewActivity) {
        this.activity = commonWebViewActivity;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Same pattern with bit 0x1000; every view-model mask contains 0x1000, so replacing the view
     * model re-reads and re-registers all eleven LiveData fields and the status bar height.
     */
    @Override
    public void setViewModel(@Nullable NavBarViewModel navBarViewModel) {
        this.viewModel = navBarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Works in two stages: it first computes the values for each dirty group, then writes each
     * value only to the views whose mask is set, so views in untouched groups keep their state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CommonWebViewActivity commonWebViewActivity = this.activity;
        NavBarViewModel navBarViewModel = this.viewModel;
        // 0x800 marks the activity, 0x1000 the view model and 0x2000 a full rebind
        String url;
        WebViewUrlPredicate urlInterceptor;
        ViewClickAction backListener;
        StringAction titleListener;
        IntegerAction progressListener;
        ViewClickAction closeListener;
        WebViewStringAction urlLoadingClient;
        WebViewUrlAction pageFinishedListener;
        ViewClickAction rightClickListener;
        // The activity is read only when its bit or a full rebind is pending and it is non-null.
        // With a null activity all nine values stay null and are passed to the adapters below;
        // when the bits are clear the nulls are never applied, because the same mask guards their
        // use.
        if ((dirtyFlags & 0x2800L) != 0L && commonWebViewActivity != null) {
            url = commonWebViewActivity.getUrl();
            urlInterceptor = commonWebViewActivity.getUrlInterceptor();
            backListener = commonWebViewActivity.getBackListener();
            titleListener = commonWebViewActivity.getTitleListener();
            progressListener = commonWebViewActivity.getProgressListener();
            closeListener = commonWebViewActivity.getCloseListener();
            urlLoadingClient = commonWebViewActivity.getUrlLoadingClient();
            pageFinishedListener = commonWebViewActivity.getPageFinishedListener();
            rightClickListener = commonWebViewActivity.getRightClickListener();
        } else {
            rightClickListener = null;
            url = null;
            urlInterceptor = null;
            urlLoadingClient = null;
            backListener = null;
            titleListener = null;
            progressListener = null;
            closeListener = null;
            pageFinishedListener = null;
        }
        String subtitleText = null;
        int statusBarHeight = 0;
        int backVisibility = 0;
        int headerHiddenVisibility = 0;
        int closeVisibility = 0;
        String rightTitleText = null;
        String titleText = null;
        Integer backIcon = null;
        int navBarVisibility = 0;
        Integer closeIcon = null;
        int menuVisibility = 0;
        int titleIcon = 0;
        int headerVisibility = 0;
        // 0x37ff covers the eleven LiveData bits plus the view-model and full-rebind bits but not
        // 0x800, so a change of the activity alone skips all view-model work.
        if ((dirtyFlags & 0x37ffL) != 0L) {
            long backVisibleFlags = dirtyFlags & 0x3001L;
            if (backVisibleFlags != 0L) {
                LiveData<Boolean> backVisible = navBarViewModel != null ? navBarViewModel.getBackVisible() : null;
                // Registering under the same id on each pass moves observation to the current
                // LiveData; with no view model, null is registered for that id.
                updateLiveDataRegistration(0, backVisible);
                // safeUnbox turns a missing LiveData or a null value into false, so an unset flag
                // hides its view: null gives false and then 8 (View.GONE), while true gives 0
                // (View.VISIBLE).
                boolean isBackVisible = ViewDataBinding.safeUnbox(backVisible != null ? backVisible.getValue() : null);
                if (backVisibleFlags != 0L) {
                    dirtyFlags |= isBackVisible ? 131072L : 65536L;
                }
                backVisibility = isBackVisible ? 0 : 8;
            }
            long closeVisibleFlags = dirtyFlags & 0x3002L;
            if (closeVisibleFlags != 0L) {
                LiveData<Boolean> closeVisible = navBarViewModel != null ? navBarViewModel.getCloseVisible() : null;
                updateLiveDataRegistration(1, closeVisible);
                boolean isCloseVisible = ViewDataBinding.safeUnbox(closeVisible != null ? closeVisible.getValue() : null);
                if (closeVisibleFlags != 0L) {
                    dirtyFlags |= isCloseVisible ? 524288L : 262144L;
                }
                closeVisibility = isCloseVisible ? 0 : 8;
            }
            long headerVisibleFlags = dirtyFlags & 0x3004L;
            if (headerVisibleFlags != 0L) {
                LiveData<Boolean> headerVisible = navBarViewModel != null ? navBarViewModel.getHeaderVisible() : null;
                updateLiveDataRegistration(2, headerVisible);
                boolean isHeaderVisible = ViewDataBinding.safeUnbox(headerVisible != null ? headerVisible.getValue() : null);
                if (headerVisibleFlags != 0L) {
                    dirtyFlags |= isHeaderVisible ? 33554432L : 16777216L;
                }
                headerVisibility = isHeaderVisible ? 0 : 8;
                boolean isHeaderHidden = !isHeaderVisible;
                if ((dirtyFlags & 0x3004L) != 0L) {
                    dirtyFlags |= isHeaderHidden ? 32768L : 16384L;
                }
                headerHiddenVisibility = isHeaderHidden ? 0 : 8;
            }
            if ((dirtyFlags & 0x3008L) != 0L) {
                LiveData<String> rightTitleData = navBarViewModel != null ? navBarViewModel.getRightTitleText() : null;
                updateLiveDataRegistration(3, rightTitleData);
                // If the LiveData is null, the text stays null, and setText receives null below.
                if (rightTitleData != null) {
                    rightTitleText = rightTitleData.getValue();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0L) {
                LiveData<String> titleData = navBarViewModel != null ? navBarViewModel.getTitleText() : null;
                updateLiveDataRegistration(4, titleData);
                if (titleData != null) {
                    titleText = titleData.getValue();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0L) {
                LiveData<Integer> backIconData = navBarViewModel != null ? navBarViewModel.getBackIcon() : null;
                updateLiveDataRegistration(5, backIconData);
                if (backIconData != null) {
                    backIcon = backIconData.getValue();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0L) {
                LiveData<Integer> titleIconData = navBarViewModel != null ? navBarViewModel.getTitleIcon() : null;
                updateLiveDataRegistration(6, titleIconData);
                // Unlike the nullable icon Integers, the title icon is unboxed, so a missing value
                // reaches TextViewBindings.setIcon as 0.
                titleIcon = ViewDataBinding.safeUnbox(titleIconData != null ? titleIconData.getValue() : null);
            }
            // The height comes from a plain getter that is not observed, so it changes only when
            // the view model is set or on a full rebind; with no view model it stays 0.
            if ((dirtyFlags & 0x3000L) != 0L && navBarViewModel != null) {
                statusBarHeight = navBarViewModel.getStatusBarHeight();
            }
            long menuVisibleFlags = dirtyFlags & 0x3080L;
            if (menuVisibleFlags != 0L) {
                LiveData<Boolean> menuVisible = navBarViewModel != null ? navBarViewModel.getMenuVisible() : null;
                updateLiveDataRegistration(7, menuVisible);
                boolean isMenuVisible = ViewDataBinding.safeUnbox(menuVisible != null ? menuVisible.getValue() : null);
                if (menuVisibleFlags != 0L) {
                    dirtyFlags |= isMenuVisible ? 2097152L : 1048576L;
                }
                menuVisibility = isMenuVisible ? 0 : 8;
            }
            if ((dirtyFlags & 0x3100L) != 0L) {
                LiveData<Integer> closeIconData = navBarViewModel != null ? navBarViewModel.getCloseIcon() : null;
                updateLiveDataRegistration(8, closeIconData);
                if (closeIconData != null) {
                    closeIcon = closeIconData.getValue();
                }
            }
            long navBarVisibleFlags = dirtyFlags & 0x3200L;
            if (navBarVisibleFlags != 0L) {
                LiveData<Boolean> navBarVisible = navBarViewModel != null ? navBarViewModel.getNavBarVisible() : null;
                updateLiveDataRegistration(9, navBarVisible);
                boolean isNavBarVisible = ViewDataBinding.safeUnbox(navBarVisible != null ? navBarVisible.getValue() : null);
                if (navBarVisibleFlags != 0L) {
                    dirtyFlags |= isNavBarVisible ? 8388608L : 4194304L;
                }
                navBarVisibility = isNavBarVisible ? 0 : 8;
            }
            if ((dirtyFlags & 0x3400L) != 0L) {
                LiveData<String> subtitleData = navBarViewModel != null ? navBarViewModel.getSubtitleText() : null;
                updateLiveDataRegistration(10, subtitleData);
                if (subtitleData != null) {
                    subtitleText = subtitleData.getValue();
                }
            }
        }
        // Each block below is guarded by the same mask as the step that computed its value, so the
        // null and 0 defaults never overwrite views whose group was not recomputed. The back icon
        // goes, as a nullable Integer, to closeButton and mboundView2.
        if ((dirtyFlags & 0x3020L) != 0L) {
            ViewBindingUtils.setImageResource(this.closeButton, backIcon);
            ViewBindingUtils.setImageResource(this.mboundView2, backIcon);
        }
        // The listeners are applied together: closeListener to closeButton and mboundView2,
        // backListener to mboundView5, rightClickListener to mboundView7 and mboundView8, then the
        // WebView callbacks, the URL and the interceptor.
        if ((dirtyFlags & 0x2800L) != 0L) {
            BindingAdapters.setOnClick(this.closeButton, closeListener);
            BindingAdapters.setOnClick(this.mboundView2, closeListener);
            BindingAdapters.setOnClick(this.mboundView5, backListener);
            BindingAdapters.setOnClick(this.mboundView7, rightClickListener);
            BindingAdapters.setOnClick(this.mboundView8, rightClickListener);
            WebViewBindings.setUrlLoadingClient(this.webView, urlLoadingClient);
            WebViewBindings.setPageFinishedListener(this.webView, pageFinishedListener);
            WebViewBindings.setProgressListener(this.webView, progressListener);
            WebViewBindings.setTitleListener(this.webView, titleListener);
            WebViewBindings.setUrl(this.webView, url);
            WebViewBindings.setUrlInterceptor(this.webView, urlInterceptor, null);
        }
        // The same height goes to mboundView3 and divider through the status-bar adapter.
        if ((dirtyFlags & 0x3000L) != 0L) {
            BindingAdapters.setStatusBarHeight(this.mboundView3, statusBarHeight);
            BindingAdapters.setStatusBarHeight(this.divider, statusBarHeight);
        }
        if ((dirtyFlags & 0x3200L) != 0L) {
            this.mboundView3.setVisibility(navBarVisibility);
        }
        // mboundView2 takes the inverse of the header visibility: with the header visible,
        // container and divider get 0 and mboundView2 gets 8, and the reverse when it is hidden,
        // so only one side shows.
        if ((dirtyFlags & 0x3004L) != 0L) {
            this.mboundView2.setVisibility(headerHiddenVisibility);
            this.container.setVisibility(headerVisibility);
            this.divider.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x3100L) != 0L) {
            ViewBindingUtils.setImageResource(this.mboundView5, closeIcon);
        }
        if ((dirtyFlags & 0x3080L) != 0L) {
            this.mboundView5.setVisibility(menuVisibility);
        }
        if ((dirtyFlags & 0x3010L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView6, titleText);
        }
        if ((dirtyFlags & 0x3040L) != 0L) {
            TextViewBindings.setIcon(this.mboundView6, titleIcon);
        }
        if ((dirtyFlags & 0x3400L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView7, subtitleText);
        }
        if ((dirtyFlags & 0x3001L) != 0L) {
            this.mboundView7.setVisibility(backVisibility);
        }
        if ((dirtyFlags & 0x3002L) != 0L) {
            this.mboundView8.setVisibility(closeVisibility);
        }
        if ((dirtyFlags & 0x3008L) != 0L) {
            // rightTitleText serves as the image source for mboundView8, and every other loadImage
            // option is passed as null.
            ImageBinder.loadImage(this.mboundView8, rightTitleText, null, null, null, null, null, null, null, null, null, null, null, null);
        }
        // Runs only on a full rebind, such as the first pass after construction, never on a change
        // of the activity or the view model alone.
        if ((dirtyFlags & 0x2000L) != 0L) {
            WebViewBindings.setFlag(this.webView, false);
        }
    }
}
