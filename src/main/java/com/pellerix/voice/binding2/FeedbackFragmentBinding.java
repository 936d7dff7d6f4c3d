/*
 * Binds a feedback screen layout to two variables: a FeedbackFragment that supplies listeners,
 * adapters and a layout manager, and a FeedbackViewModel whose six observable values feed the
 * views. Setters and observable callbacks only set bits in mDirtyFlags under the object lock and
 * then ask for a rebind. executeBindings later takes a snapshot of those bits, clears them, and
 * refreshes just the views whose mask overlaps the snapshot. Each view-model observable is
 * registered again in its own slot, 0 to 5, on every pass that touches it, and onFieldChange maps
 * those same slots back to dirty bits. The private constructor calls invalidateAll last, so the
 * first pass binds everything.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ObservableBoolean;
import app.ObservableList;
import app.NullableString;

import com.pellerix.voice.R;
import com.pellerix.voice.binding.FlexLayoutBindingAdapter;
import com.pellerix.voice.design.ui.frag.me.FeedbackFragment;
import com.pellerix.voice.model.me.FeedbackCategory;
import com.pellerix.voice.model.me.FeedbackImg;
import com.pellerix.voice.feedback.FeedbackCategoryAdapter;
import com.pellerix.voice.feedback.FeedbackImgAdapter;
import com.pellerix.voice.design.viewModel.me.FeedbackViewModel;
import com.pellerix.voice.view.FlexLayout;

import eth.model.Live;

import java.util.List;

import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ListBindingAdapters;
import vector.binding.adapter.ViewBindingAdapters;
import vector.listener.CharSequenceChangeAction;
import vector.listener.ViewToggledAction;
import vector.listener.ViewIntAction;
import vector.listener.ViewClickAction;
import vector.util.RecyclerLayouts.LayoutManagerFactory;
import vector.view.scrollable.ListView;

/**
 * Bind data to UI.
 */
public class FeedbackFragmentBinding extends FragFeedbackBinding {

    /**
     * No included layouts; this null is passed to mapBindings as its include argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sDirtyFlagsDummy = null;
    // View ids mapped to their index in the bindings array.
    @Nullable
    private static final SparseIntArray sIncludes = new SparseIntArray();

    // Bits 0x1-0x20: observed live data 0-5, 0x40 fragment, 0x80 view model, 0x100 full rebind.
    private long mDirtyFlags = -1L;
    // Root view of layout.
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Views taken from slots 3 to 6 of the mapped array; their tags are cleared in the
     * constructor.
     */
    @NonNull
    private final EditText feedbackEdit;
    @NonNull
    private final TextView screenshotTitleTv;
    @NonNull
    private final ListView categoryList;
    @NonNull
    private final TextView submitTv;

    static {
        // Slots 7 and 8 are the last two of the nine; the constructor hands them to the superclass
        // as its two trailing TextViews.
        sIncludes.put(R.id.feedback_category_tv_des, 7);
        sIncludes.put(R.id.feedback_category_tv_screenshot, 8);
    }

    public FeedbackFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for nine slots, which the private constructor then unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sDirtyFlagsDummy, sIncludes));
    }

    /**
     * Reached through onFieldChange for slot 0. Only fieldId 0, the whole-value change, sets bit
     * 0x1 and returns true so a rebind follows; any other fieldId is ignored and reported as
     * unhandled.
     */
    private boolean onChangeViewModelCategories(Live<List<FeedbackCategory>> liveData, int fieldId) {
        var dirtyFlagResult = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            dirtyFlagResult = true;
        }
        return dirtyFlagResult;
    }

    /**
     * Slot 1, bit 0x2, with the same fieldId rule as the categories callback.
     */
    private boolean onChangeViewModelTextA(ObservableBoolean liveData, int fieldId) {
        var dirtyFlagResult = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            dirtyFlagResult = true;
        }
        return dirtyFlagResult;
    }

    /**
     * Slot 5 sets bit 0x20, which is the count-label mask 0x1a0 in executeBindings.
     */
    private boolean onChangeViewModelFlagB(NullableString liveData, int fieldId) {
        var dirtyFlagResult = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            dirtyFlagResult = true;
        }
        return dirtyFlagResult;
    }

    /**
     * Slot 4 sets bit 0x10, which is the notice mask 0x190 in executeBindings.
     */
    private boolean onChangeViewModelFlagC(NullableString liveData, int fieldId) {
        var dirtyFlagResult = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            dirtyFlagResult = true;
        }
        return dirtyFlagResult;
    }

    private boolean onChangeViewModelImages(ObservableList<FeedbackImg> liveData, int fieldId) {
        var dirtyFlagResult = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            dirtyFlagResult = true;
        }
        return dirtyFlagResult;
    }

    private boolean onChangeViewModelTextD(ObservableBoolean liveData, int fieldId) {
        var dirtyFlagResult = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            dirtyFlagResult = true;
        }
        return dirtyFlagResult;
    }

    /**
     * Any set bit, including the -1 start value and the 0x100 full-rebind bit, means
     * executeBindings still has work to do.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isSet = true;
        // Ids 15 and 29 are the ones the two setters notify. A value of the wrong type throws
        // ClassCastException, and any other id returns false.
        if (15 == variableId) {
            setFeedbackHandler((FeedbackFragment) variable);
        } else if (29 == variableId) {
            setFeedbackItem((FeedbackViewModel) variable);
        } else isSet = false;
        return isSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x100 is part of every mask in executeBindings, so this one
            // bit makes every branch run and registers all six observables again.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. The casts assume each slot
        // still holds the type registered there.
        return switch (localFieldId) {
            case 0 -> onChangeViewModelCategories((Live<List<FeedbackCategory>>) observable, fieldId);
            case 1 -> onChangeViewModelTextA((ObservableBoolean) observable, fieldId);
            case 2 -> onChangeViewModelImages((ObservableList<FeedbackImg>) observable, fieldId);
            case 3 -> onChangeViewModelTextD((ObservableBoolean) observable, fieldId);
            case 4 -> onChangeViewModelFlagC((NullableString) observable, fieldId);
            case 5 -> onChangeViewModelFlagB((NullableString) observable, fieldId);
            default -> false;
        };
    }

    /**
     * Setter method of variable.
     */
    @Override
    public void setFeedbackHandler(@Nullable FeedbackFragment variable) {
        // Bit 0x40 lies in masks 0x140, 0x1c4 and 0x1c1, so a new handler refreshes every
        // listener, the layout manager and both adapters, together with their lists.
        this.feedbackHandler = variable;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setFeedbackItem(@Nullable FeedbackViewModel variable) {
        // Bit 0x80 is in every view-model mask, so a new view model re-reads and re-registers all
        // six observables and refreshes both adapters. It leaves the listeners under mask 0x140
        // alone.
        this.feedbackItem = variable;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Only set value that changed.
     */
    @Override
    protected void executeBindings() {
        // These defaults stay null or false when a variable is null, and those defaults are what
        // reach the views.
        List<FeedbackImg> m_images = null;
        ViewIntAction itemBinder = null;
        CharSequenceChangeAction countWatcher = null;
        LayoutManagerFactory layoutManager = null;
        List<FeedbackCategory> m_categories = null;
        ViewToggledAction onCategoryViewClickListener = null;
        boolean isVisible = false;
        FeedbackImgAdapter imageAdapter = null;
        String m_remind = null;
        FeedbackCategoryAdapter categoryAdapter = null;
        boolean isEnable = false;
        ViewClickAction onClickListener = null;
        String countHint = null;
        // Stores dirty flags to local variable, release lock.
        long currentBitFlags;
        synchronized (this) {
            currentBitFlags = mDirtyFlags;
            // Zeroing here means a change that arrives during this pass sets fresh bits and
            // schedules another pass instead of being lost.
            mDirtyFlags = 0L;
        }
        FeedbackFragment viewModel = this.feedbackHandler;
        FeedbackViewModel presenter = this.feedbackItem;
        // Mask 0x1c5 covers a full rebind, either variable, the categories and the images, which
        // are the only cases that need anything from the handler.
        if ((currentBitFlags & 0x1c5L) != 0L) {
            if ((currentBitFlags & 0x140L) != 0L) {
                if (viewModel != null) {
                    itemBinder = viewModel.getImageClickListener();
                    onClickListener = viewModel.getSubmitClickListener();
                    onCategoryViewClickListener = viewModel.getFocusChangeListener();
                    countWatcher = viewModel.getContentWatcher();
                    layoutManager = viewModel.getLayoutManager();
                }
            }
            if ((currentBitFlags & 0x1c4L) != 0L) {
                if (viewModel != null) {
                    imageAdapter = viewModel.getImageAdapter();
                }
            }
            // The adapter is fetched again whenever its list changes too, so bindAdapterData below
            // always receives the adapter and the list together.
            if ((currentBitFlags & 0x1c1L) != 0L) {
                if (viewModel != null) {
                    categoryAdapter = viewModel.getCategoryAdapter();
                }
            }
        }
        // Example: if only the image list fired, the snapshot is 0x4. Only masks 0x1c5, 0x1c4 and
        // 0x1ff match, so the image adapter and list are re-read, and bindItems is the only view
        // update.
        if ((currentBitFlags & 0x1ffL) != 0L) {
            if ((currentBitFlags & 0x1c1L) != 0L) {
                var bindingResource = presenter != null ? presenter.getCategories() : null;
                // Registering on each pass moves observation to the current view model's value.
                // With no view model, null is registered, which drops the earlier observation.
                updateLiveDataRegistration(0, bindingResource);
                m_categories = bindingResource != null ? bindingResource.getValue() : null;
            }
            if ((currentBitFlags & 0x182L) != 0L) {
                var bindingResource = presenter != null ? presenter.getTextCountState() : null;
                updateLiveDataRegistration(1, bindingResource);
                // safeUnbox turns a missing value into false, so layoutRoot stays unselected until
                // the state holds true.
                isVisible = ViewDataBinding.safeUnbox(bindingResource != null ? bindingResource.getValue() : null);
            }
            if ((currentBitFlags & 0x1c4L) != 0L) {
                var bindingResource = presenter != null ? presenter.getImageList() : null;
                updateLiveDataRegistration(2, bindingResource);
                m_images = bindingResource != null ? bindingResource.getValue() : null;
            }
            if ((currentBitFlags & 0x188L) != 0L) {
                var bindingResource = presenter != null ? presenter.getSubmitEnabledState() : null;
                updateLiveDataRegistration(3, bindingResource);
                isEnable = ViewDataBinding.safeUnbox(bindingResource != null ? bindingResource.getValue() : null);
            }
            if ((currentBitFlags & 0x190L) != 0L) {
                var bindingResource = presenter != null ? presenter.getNotice() : null;
                updateLiveDataRegistration(4, bindingResource);
                m_remind = bindingResource != null ? bindingResource.getValue() : null;
            }
            if ((currentBitFlags & 0x1a0L) != 0L) {
                var bindingResource = presenter != null ? presenter.getCountLabel() : null;
                updateLiveDataRegistration(5, bindingResource);
                countHint = bindingResource != null ? bindingResource.getValue() : null;
            }
        }
        if ((currentBitFlags & 0x1c1L) != 0L) {
            FlexLayoutBindingAdapter.bindAdapterData(this.container, categoryAdapter, m_categories);
        }
        if ((currentBitFlags & 0x182L) != 0L) {
            BindingAdapters.setSelected(this.layoutRoot, isVisible);
        }
        if ((currentBitFlags & 0x190L) != 0L) {
            TextViewBindingAdapter.setText(this.feedbackEdit, m_remind);
        }
        if ((currentBitFlags & 0x140L) != 0L) {
            // Runs on a handler change or a full rebind. With no handler, every listener and the
            // layout manager are passed as null.
            BindingAdapters.setOnFocusChange(this.feedbackEdit, onCategoryViewClickListener);

            ViewBindingAdapters.setTextWatcher(this.feedbackEdit, null, countWatcher, null);

            ListBindingAdapters.setOnItemClick(this.categoryList, itemBinder, null, null);

            ListBindingAdapters.setLayoutManager(this.categoryList, layoutManager, false);
            BindingAdapters.setOnClick(this.submitTv, onClickListener);
        }
        if ((currentBitFlags & 0x1a0L) != 0L) {
            TextViewBindingAdapter.setText(this.screenshotTitleTv, countHint);
        }
        if ((currentBitFlags & 0x1c4L) != 0L) {
            // The image items go to categoryList, the same ListView that gets the item click and
            // layout manager above.
            ListBindingAdapters.bindItems(this.categoryList, imageAdapter, null, m_images, null, null, null);
        }
        if ((currentBitFlags & 0x188L) != 0L) {
            BindingAdapters.setEnabled(this.submitTv, isEnable);
        }
    }

    /**
     * Slot 0 is the root, 1 the container, 2 layoutRoot, 3 to 6 the view fields, and 7 and 8 the
     * TextViews found by id. The 6 is the number of observable slots that onFieldChange handles.
     */
    private FeedbackFragmentBinding(DataBindingComponent component, View view, Object[] params) {
        super(component, view, 6, (FlexLayout) params[1], (RelativeLayout) params[2], (TextView) params[7], (TextView) params[8]);

        // Tags are cleared once the views have been located, so the views carry no leftover marker
        // afterwards.
        this.container.setTag(null);

        this.layoutRoot.setTag(null);

        this.rootLayout = (RelativeLayout) params[0];
        this.rootLayout.setTag(null);

        this.feedbackEdit = (EditText) params[3];
        this.feedbackEdit.setTag(null);

        this.screenshotTitleTv = (TextView) params[4];
        this.screenshotTitleTv.setTag(null);

        this.categoryList = (ListView) params[5];
        this.categoryList.setTag(null);

        this.submitTv = (TextView) params[6];
        this.submitTv.setTag(null);

        setRootTag(view);
        // Runs last, after every view field is set, because it schedules the first executeBindings
        // pass with the full-rebind bit.
        invalidateAll();
    }
}
