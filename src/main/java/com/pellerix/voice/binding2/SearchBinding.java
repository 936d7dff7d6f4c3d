/*
 * Binds a search screen to a SearchActivity and a SearchViewModel. The screen has a history flex
 * layout fed by suggestions, a result container, a clear icon, a tab indicator and a pager. The
 * activity supplies the adapters, the tab titles and the click action. The view model supplies
 * three LiveData values: the suggestions, and the result and history visibilities. Each setter or
 * LiveData change ORs one bit into dirtyFlags and requests a rebind, and executeBindings applies
 * only the groups whose masks match. The bits are: 1 suggestions, 2 result visible, 4 history
 * visible, 8 activity, 16 view model, 32 full refresh.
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
import app.ObservableList;

import com.pellerix.voice.R;
import com.pellerix.voice.binding.FlexLayoutBindingAdapter;
import com.pellerix.voice.design.ui.activity.SearchActivity;
import com.pellerix.voice.ui.search.adapter.SearchHistoryItem;
import com.pellerix.voice.viewmodel.SearchViewModel;
import com.pellerix.voice.view.FlexLayout;

import java.util.List;

import lib.pellerix.binding.SlideIndicatorBindingAdapter;
import lib.ahleen.view.SlideIndicatorView;

import vector.listener.ViewClickAction;
import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ViewPagerBindingAdapter;
import vector.binding.adapter.ViewPagerBindingAdapters;
import vector.pager.adapter.PagerConfig;
import vector.pager.adapter.PagerFragmentAdapter2;
import vector.view.pager.ViewPager;

public class SearchBinding extends SearchActivityBinding {

    /**
     * There are no includes and no views found by id alone; all six views, the pager included, are
     * found by tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // Bit mask of bindings that still have to be executed
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout tabContainer;
    @NonNull
    private final LinearLayout resultContainer;
    @NonNull
    private final ImageView searchIcon;
    @NonNull
    private final FlexLayout historyFlexLayout;
    @NonNull
    private final SlideIndicatorView indicatorView;

    /**
     * mapBindings collects six views. Index 5 is the pager, which is handed to the superclass
     * instead of being kept in a field here.
     */
    public SearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Handles slot 0, which is registered with the suggestions LiveData, and sets bit 1.
     */
    private boolean onChangeKeyword(ObservableList<String> keywords, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 1, the result-visibility LiveData, and sets bit 2.
     */
    private boolean onChangeLoading(ObservableBoolean loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 2, the history-visibility LiveData, and sets bit 4.
     */
    private boolean onChangeEmpty(ObservableBoolean empty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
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
        // Ids 15 and 29 match the ids the two setters notify; any other id returns false.
        if (15 == variableId) {
            this.setActivity((SearchActivity) variable);
        } else {
            if (29 != variableId) {
                return false;
            }
            this.setViewModel((SearchViewModel) variable);
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone passes every mask in executeBindings: 57, 40, 63, 50, 52 and 32.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the first argument of updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
        case 0:
            return this.onChangeKeyword((ObservableList<String>) object, fieldId);
        case 1:
            return this.onChangeLoading((ObservableBoolean) object, fieldId);
        case 2:
            return this.onChangeEmpty((ObservableBoolean) object, fieldId);
        default:
            return false;
        }
    }

    @Override
    public void setActivity(@Nullable SearchActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchActivity activity = this.activity;
        SearchViewModel viewModel = this.viewModel;
        // Mask 57 is bits 1, 8, 16 and 32. The history adapter and the suggestions feed one call,
        // so a change to any of their sources, the view model included, reloads them together.
        long historyFlags = flags & 57L;
        List<Integer> tabTitles;
        SearchHistoryItem historyAdapter;
        PagerFragmentAdapter2 resultAdapter;
        PagerConfig tabPagerAdapter;
        ViewClickAction clearClick;
        if (historyFlags != 0L) {
            // Mask 40 is bits 8 and 32, so the pager adapters, the tab titles and the clear action
            // are read only with a new activity or a full refresh.
            if ((flags & 40L) != 0L && activity != null) {
                resultAdapter = activity.getResultAdapter();
                tabPagerAdapter = activity.getTabPagerAdapter();
                tabTitles = activity.getTabTitles();
                clearClick = activity.getClearClick();
            } else {
                resultAdapter = null;
                tabPagerAdapter = null;
                tabTitles = null;
                clearClick = null;
            }
            // The history adapter is fetched under the wider mask 57, so a suggestions change
            // still passes the activity's current adapter to bindAdapterData instead of null.
            if (activity != null) {
                historyAdapter = activity.getHistoryAdapter();
            } else {
                historyAdapter = null;
            }
        } else {
            historyAdapter = null;
            clearClick = null;
            tabTitles = null;
            resultAdapter = null;
            tabPagerAdapter = null;
        }

        int resultVisibility;
        List suggestions;
        int indicatorVisibility;
        // Mask 63 covers all six bits that can be pending.
        if ((flags & 63L) != 0L) {
            if (historyFlags != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getSuggestions();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(0, data);
                if (data != null) {
                    suggestions = (List) data.getValue();
                } else {
                    suggestions = null;
                }
            } else {
                suggestions = null;
            }

            int hidden = 8;
            // Mask 50 is bits 2, 16 and 32. For example, when the result LiveData changes, flags
            // is 2. Then 2 & 57 = 0, so the suggestions are neither read nor rebound. 2 & 50 = 2,
            // so only the result container's visibility is recomputed, and 2 & 52 = 0.
            long resultFlags = flags & 50L;
            if (resultFlags != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getResultVisible();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(1, data);
                // A null LiveData or a null value gives false, which hides the result container
                // with 8 (View.GONE).
                boolean resultVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (resultFlags != 0L) {
                    // These are branch bits in the local copy only; dirtyFlags is not changed.
                    flags |= resultVisible ? 512L : 256L;
                }
                if (!resultVisible) {
                    resultVisibility = 8;
                } else {
                    resultVisibility = 0;
                }
            } else {
                resultVisibility = 0;
            }

            // Mask 52 is bits 4, 16 and 32.
            long historyVisibleFlags = flags & 52L;
            if (historyVisibleFlags != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getHistoryVisible();
                } else {
                    data = null;
                }
                this.updateLiveDataRegistration(2, data);
                boolean historyVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (historyVisibleFlags != 0L) {
                    flags |= historyVisible ? 128L : 64L;
                }
                // The history flag drives the indicator's visibility, not the flex layout's.
                indicatorVisibility = historyVisible ? 0 : hidden;
            } else {
                indicatorVisibility = 0;
            }
        } else {
            indicatorVisibility = 0;
            resultVisibility = 0;
            suggestions = null;
        }

        // Each visibility is written only under the mask of its read, so the default 0 is never
        // applied in place of a value that was not computed.
        if ((flags & 50L) != 0L) {
            this.resultContainer.setVisibility(resultVisibility);
        }

        // Mask 40 matches the read of these activity values, so the nulls from a skipped read are
        // never applied.
        if ((flags & 40L) != 0L) {
            BindingAdapters.setOnClick(this.searchIcon, clearClick);
            SlideIndicatorBindingAdapter.setTitles(this.indicatorView, tabTitles);
            ViewPagerBindingAdapters.setPagerState(this.pager, null, resultAdapter, tabPagerAdapter, null, null);
        }

        if ((57L & flags) != 0L) {
            // Applied under mask 57, the mask the history adapter and the suggestions were both
            // read under.
            FlexLayoutBindingAdapter.bindAdapterData(this.historyFlexLayout, historyAdapter, suggestions);
        }

        if ((flags & 52L) != 0L) {
            this.indicatorView.setVisibility(indicatorVisibility);
        }

        // Runs only on a full refresh. The indicator is configured once, linked to the pager id
        // R.id.search_vp, with three colors resolved from resources, and swiping in the pager is
        // turned off.
        if ((flags & 32L) != 0L) {
            SlideIndicatorBindingAdapter.setup(this.indicatorView, R.id.search_vp, null, 2, 13,
                    ViewDataBinding.getColorFromResource(this.indicatorView, R.color.color_ffe414), null,
                    35f, null, ViewDataBinding.getColorFromResource(this.indicatorView, R.color.color_66212121),
                    ViewDataBinding.getColorFromResource(this.indicatorView, R.color.color_212121),
                    null, null, null, null, null, null, null);
            ViewPagerBindingAdapter.setScrollEnabled(this.pager, false);
        }
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed slots. The pager at index 5 goes to the superclass, and
        // this.pager below refers to that superclass field.
        super(bindingComponent, root, 3, (ViewPager) bindings[5]);
        this.tabContainer = (LinearLayout) bindings[0];
        this.tabContainer.setTag(null);
        this.resultContainer = (LinearLayout) bindings[1];
        this.resultContainer.setTag(null);
        this.searchIcon = (ImageView) bindings[2];
        this.searchIcon.setTag(null);
        this.historyFlexLayout = (FlexLayout) bindings[3];
        this.historyFlexLayout.setTag(null);
        this.indicatorView = (SlideIndicatorView) bindings[4];
        this.indicatorView.setTag(null);
        this.pager.setTag(null);
        this.setRootTag(root);
        // Replaces the initial -1 with bit 32 and schedules the first full bind.
        this.invalidateAll();
    }
}
