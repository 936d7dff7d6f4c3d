/*
 * Binds a profile screen to a MeFragment, which supplies click actions, and to a
 * ProfileViewModel2, which supplies a status-bar margin, image settings and eleven LiveData
 * values. setFragment, setPresenter, invalidateAll and LiveData changes each set bits in
 * mDirtyFlags. executeBindings then reads and clears those bits, re-reads only the sources whose
 * bits are set, and pushes the results into the matching views. Bits 0x1 to 0x400 stand for
 * LiveData local ids 0 to 10, 0x800 for the fragment, 0x1000 for the presenter and 0x2000 for a
 * full invalidation. Every update mask also includes 0x2000, so the first pass fills every view.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.frag.MeFragment;
import com.pellerix.voice.design.viewModel.me.ProfileViewModel2;

import app.ObservableBoolean;
import app.NullableString;

import vector.listener.ViewClickAction;
import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ImageBinder;
import vector.binding.adapter.ViewBindingUtils;
import vector.network.image.CircleShaper;
import vector.network.image.ImageScaleType;
import vector.network.image.NImageView;

public class ProfileFragmentBinding extends FragMeBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps user_head_ll to slot 33 of the bindings array; the constructor hands that view to
        // the superclass instead of keeping it in a field here.
        sViewsWithIds.put(R.id.user_head_ll, 33);
    }

    @androidx.annotation.NonNull
    private final ScrollView scrollView;
    @androidx.annotation.NonNull
    private final LinearLayout headContainer;
    @androidx.annotation.NonNull
    private final LinearLayout infoContainer;
    @androidx.annotation.NonNull
    private final TextView nameText;
    @androidx.annotation.NonNull
    private final LinearLayout statusContainer;
    @androidx.annotation.NonNull
    private final TextView idText;
    @androidx.annotation.NonNull
    private final ImageView genderIcon;
    @androidx.annotation.NonNull
    private final LinearLayout followContainer;
    @androidx.annotation.NonNull
    private final ImageView followIcon;
    @androidx.annotation.NonNull
    private final LinearLayout fansContainer;
    @androidx.annotation.NonNull
    private final TextView fansText;
    @androidx.annotation.NonNull
    private final ImageView fansIcon;
    @androidx.annotation.NonNull
    private final NImageView avatarImage;
    @androidx.annotation.NonNull
    private final LinearLayout levelContainer;
    @androidx.annotation.NonNull
    private final TextView levelText;
    @androidx.annotation.NonNull
    private final ImageView levelIcon;
    @androidx.annotation.NonNull
    private final LinearLayout badgeContainer;
    @androidx.annotation.NonNull
    private final ImageView badgeIcon;
    @androidx.annotation.NonNull
    private final LinearLayout vipContainer;
    @androidx.annotation.NonNull
    private final ImageView vipIcon;
    @androidx.annotation.NonNull
    private final View divider1;
    @androidx.annotation.NonNull
    private final LinearLayout signContainer;
    @androidx.annotation.NonNull
    private final ImageView signIcon;
    @androidx.annotation.NonNull
    private final TextView signText;
    @androidx.annotation.NonNull
    private final View divider2;
    @androidx.annotation.NonNull
    private final LinearLayout rankContainer;
    @androidx.annotation.NonNull
    private final ImageView rankIcon;
    @androidx.annotation.NonNull
    private final ImageView settingIcon;
    @androidx.annotation.NonNull
    private final TextView bioText;
    @androidx.annotation.NonNull
    private final LinearLayout moreContainer;
    @androidx.annotation.NonNull
    private final TextView moreText;
    @androidx.annotation.NonNull
    private final LinearLayout ageContainer;
    @androidx.annotation.NonNull
    private final TextView ageText;
    // bit set of pending binding updates
    private long mDirtyFlags = -1L;

    public ProfileFragmentBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array has 34 slots: indices 0 to 32 hold the views kept by this class, and index 33
        // holds the view mapped by id above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, INCLUDES, sViewsWithIds));
    }

    private ProfileFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of local observable ids, which matches cases 0 to 10 in onFieldChange
        // and the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 11
                , (LinearLayout) bindings[33]);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.headContainer = (LinearLayout) bindings[1];
        this.headContainer.setTag(null);
        this.infoContainer = (LinearLayout) bindings[10];
        this.infoContainer.setTag(null);
        this.nameText = (TextView) bindings[11];
        this.nameText.setTag(null);
        this.statusContainer = (LinearLayout) bindings[12];
        this.statusContainer.setTag(null);
        this.idText = (TextView) bindings[13];
        this.idText.setTag(null);
        this.genderIcon = (ImageView) bindings[14];
        this.genderIcon.setTag(null);
        this.followContainer = (LinearLayout) bindings[15];
        this.followContainer.setTag(null);
        this.followIcon = (ImageView) bindings[16];
        this.followIcon.setTag(null);
        this.fansContainer = (LinearLayout) bindings[17];
        this.fansContainer.setTag(null);
        this.fansText = (TextView) bindings[18];
        this.fansText.setTag(null);
        this.fansIcon = (ImageView) bindings[19];
        this.fansIcon.setTag(null);
        this.avatarImage = (NImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.levelContainer = (LinearLayout) bindings[20];
        this.levelContainer.setTag(null);
        this.levelText = (TextView) bindings[21];
        this.levelText.setTag(null);
        this.levelIcon = (ImageView) bindings[22];
        this.levelIcon.setTag(null);
        this.badgeContainer = (LinearLayout) bindings[23];
        this.badgeContainer.setTag(null);
        this.badgeIcon = (ImageView) bindings[24];
        this.badgeIcon.setTag(null);
        this.vipContainer = (LinearLayout) bindings[25];
        this.vipContainer.setTag(null);
        this.vipIcon = (ImageView) bindings[26];
        this.vipIcon.setTag(null);
        this.divider1 = (View) bindings[27];
        this.divider1.setTag(null);
        this.signContainer = (LinearLayout) bindings[28];
        this.signContainer.setTag(null);
        this.signIcon = (ImageView) bindings[29];
        this.signIcon.setTag(null);
        this.signText = (TextView) bindings[3];
        this.signText.setTag(null);
        this.divider2 = (View) bindings[30];
        this.divider2.setTag(null);
        this.rankContainer = (LinearLayout) bindings[31];
        this.rankContainer.setTag(null);
        this.rankIcon = (ImageView) bindings[32];
        this.rankIcon.setTag(null);
        this.settingIcon = (ImageView) bindings[4];
        this.settingIcon.setTag(null);
        this.bioText = (TextView) bindings[5];
        this.bioText.setTag(null);
        this.moreContainer = (LinearLayout) bindings[6];
        this.moreContainer.setTag(null);
        this.moreText = (TextView) bindings[7];
        this.moreText.setTag(null);
        this.ageContainer = (LinearLayout) bindings[8];
        this.ageContainer.setTag(null);
        this.ageText = (TextView) bindings[9];
        this.ageText.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2000 set. That bit is in every mask in executeBindings, so the first
        // pass fills all views and applies the icon mirroring.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This returns true right after construction and stays true until a binding pass clears
        // the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 15 sets the fragment, id 29 sets the presenter, and any other id returns false. A
        // value of the wrong class for either id throws ClassCastException.
        if (15 == variableId) {
            setFragment((MeFragment) variable);
        } else if (29 == variableId) {
            setPresenter((ProfileViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8192 is 0x2000. It overwrites any pending bits instead of adding to them, and 0x2000
            // alone reruns every block.
            mDirtyFlags = 8192;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, and each case marks bit 1 <<
        // localFieldId. For example, id 4 sets 0x10, which reruns only the block with mask 0x3010
        // and updates signText.
        switch (localFieldId) {
            case 0:
                return onChangeDataFlag0((NullableString) object, fieldId);
            case 1:
                return onChangeDataFlag1((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeDataFlag2((NullableString) object, fieldId);
            case 3:
                return onChangeDataFlag3((NullableString) object, fieldId);
            case 4:
                return onChangeDataFlag4((NullableString) object, fieldId);
            case 5:
                return onChangeDataFlag5((NullableString) object, fieldId);
            case 6:
                return onChangeDataFlag6((NullableString) object, fieldId);
            case 7:
                return onChangeDataFlag7((NullableString) object, fieldId);
            case 8:
                return onChangeDataFlag8((NullableString) object, fieldId);
            case 9:
                return onChangeDataFlag9((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeDataFlag10((NullableString) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataFlag0(NullableString model, int fieldId) {
        // Only field id 0 counts as a change, and returning true reports it so that a rebind
        // follows. Any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataFlag1(ObservableBoolean model, int fieldId) {
        // Bit 0x2 reruns only the rank visibility block (mask 0x3002), which toggles the two
        // divider and container pairs.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataFlag2(NullableString model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataFlag3(NullableString model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataFlag4(NullableString model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataFlag5(NullableString model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataFlag6(NullableString model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataFlag7(NullableString model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataFlag8(NullableString model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataFlag9(ObservableBoolean model, int fieldId) {
        // Bit 0x200 reruns only the followContainer visibility block (mask 0x3200).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataFlag10(NullableString model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@androidx.annotation.Nullable MeFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // 0x800 is matched only by mask 0x2800, so a new fragment reloads the fifteen click
            // actions and nothing else.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@androidx.annotation.Nullable ProfileViewModel2 presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // 0x1000 is in mask 0x37FF and in every per-value mask. A new presenter therefore
            // re-reads the margin, the image settings and all eleven LiveData sources and
            // re-registers their observers. The click actions are left as they are.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared together under the lock, so bits that observers set
            // during this pass survive for the next one.
            mDirtyFlags = 0;
        }
        final MeFragment fragment = this.fragment;
        ProfileViewModel2 presenter = this.presenter;
        ViewClickAction fragmentLanguageItem = null;
        ViewClickAction fragmentFollowingItem = null;
        ViewClickAction fragmentSalaryItem = null;
        ViewClickAction fragmentProfileEditItem = null;
        ViewClickAction fragmentHomepageCardItem = null;
        ViewClickAction fragmentAnchorItem = null;
        ViewClickAction fragmentAvatar = null;
        ViewClickAction fragmentAristocracyItem = null;
        ViewClickAction fragmentVisitorItem = null;
        ViewClickAction fragmentWalletItem = null;
        ViewClickAction fragmentFeedbackItem = null;
        ViewClickAction fragmentLogoutItem = null;
        ViewClickAction fragmentProfileHomeItem = null;
        ViewClickAction fragmentSettingItem = null;
        ViewClickAction fragmentFollowersItem = null;
        int presenterHomeMarginTop = 0;
        String presenterAgeText = null;
        int rankHiddenVisibility = 0;
        int rankVisibility = 0;
        String presenterFans = null;
        String presenterLevel = null;
        String presenterSign = null;
        String presenterName = null;
        String presenterThumbnailUrl = null;
        CircleShaper presenterThumbnailCircleShaper = null;
        ImageScaleType presenterThumbnailImageScaleType = null;
        String presenterHobby = null;
        String presenterId = null;
        int salaryVisibility = 0;
        String presenterMoreText = null;

        // With a null fragment every action stays null, so the click actions set further down are
        // all null.
        if ((dirtyFlags & 0x2800L) != 0 && fragment != null) {
            fragmentLanguageItem = fragment.getLanguageItem();
            fragmentFollowingItem = fragment.getFollowingItem();
            fragmentSalaryItem = fragment.getSalaryItem();
            fragmentProfileEditItem = fragment.getProfileEditItem();
            fragmentHomepageCardItem = fragment.getHomepageCardItem();
            fragmentAnchorItem = fragment.getAnchorItem();
            fragmentAvatar = fragment.getHomepageItem();
            fragmentAristocracyItem = fragment.getAristocracyItem();
            fragmentVisitorItem = fragment.getVisitorItem();
            fragmentWalletItem = fragment.getWalletItem();
            fragmentFeedbackItem = fragment.getFeedbackItem();
            fragmentLogoutItem = fragment.getLogoutItem();
            fragmentProfileHomeItem = fragment.getProfileHomeItem();
            fragmentSettingItem = fragment.getSettingItem();
            fragmentFollowersItem = fragment.getFollowersItem();
        }
        // Outer mask 0x37FF covers every bit except 0x800, so a change of fragment alone skips all
        // presenter work.
        if ((dirtyFlags & 0x37FFL) != 0) {

            if ((dirtyFlags & 0x3000L) != 0 && presenter != null) {
                // The margin stays 0 when there is no presenter, which gives a zero top margin.
                presenterHomeMarginTop = presenter.getStatusBarHeight();
            }
            if ((dirtyFlags & 0x3001L) != 0) {
                LiveData<String> presenterAgeTextData = null;
                if (presenter != null) {
                    presenterAgeTextData = presenter.getFollowCount();
                }
                // Observes this LiveData under local id 0 and replaces the earlier observer. With
                // no presenter, null is passed, so the earlier registration is dropped and the old
                // source no longer sets bit 0x1.
                updateLiveDataRegistration(0, presenterAgeTextData);

                if (presenterAgeTextData != null) {
                    presenterAgeText = presenterAgeTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                LiveData<Boolean> presenterShowRank = null;
                if (presenter != null) {
                    presenterShowRank = presenter.getShowSalary();
                }
                updateLiveDataRegistration(1, presenterShowRank);

                // safeUnbox turns a missing LiveData or a null value into false. Example: if
                // getShowSalary holds true, divider2 and rankContainer become VISIBLE and divider1
                // and signContainer become GONE; if it holds null, the reverse happens.
                boolean showRank = ViewDataBinding.safeUnbox(presenterShowRank != null ? presenterShowRank.getValue() : null);
                if ((dirtyFlags & 0x3002L) != 0) {
                    if (showRank) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                    }
                }
                rankHiddenVisibility = showRank ? View.GONE : View.VISIBLE;
                rankVisibility = showRank ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                LiveData<String> presenterFansData = null;
                if (presenter != null) {
                    presenterFansData = presenter.getAristocracyName();
                }
                updateLiveDataRegistration(2, presenterFansData);

                if (presenterFansData != null) {
                    presenterFans = presenterFansData.getValue();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                LiveData<String> presenterLevelData = null;
                if (presenter != null) {
                    presenterLevelData = presenter.getExtraText();
                }
                updateLiveDataRegistration(3, presenterLevelData);

                if (presenterLevelData != null) {
                    presenterLevel = presenterLevelData.getValue();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                LiveData<String> presenterSignData = null;
                if (presenter != null) {
                    presenterSignData = presenter.getNickname();
                }
                updateLiveDataRegistration(4, presenterSignData);

                if (presenterSignData != null) {
                    presenterSign = presenterSignData.getValue();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                LiveData<String> presenterNameData = null;
                if (presenter != null) {
                    presenterNameData = presenter.getFansCount();
                }
                updateLiveDataRegistration(5, presenterNameData);

                if (presenterNameData != null) {
                    presenterName = presenterNameData.getValue();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                LiveData<String> presenterThumbnailUrlData = null;
                if (presenter != null) {
                    presenterThumbnailUrlData = presenter.getHeadImgUrl();
                    // The shaper and scale type come from the presenter only when one exists;
                    // otherwise both reach loadImage as null.
                    presenterThumbnailCircleShaper = presenter.getImageClient();
                    presenterThumbnailImageScaleType = presenter.getImageScaleType();
                }
                updateLiveDataRegistration(6, presenterThumbnailUrlData);

                if (presenterThumbnailUrlData != null) {
                    presenterThumbnailUrl = presenterThumbnailUrlData.getValue();
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                LiveData<String> presenterHobbyData = null;
                if (presenter != null) {
                    presenterHobbyData = presenter.getIdText();
                }
                updateLiveDataRegistration(7, presenterHobbyData);

                if (presenterHobbyData != null) {
                    presenterHobby = presenterHobbyData.getValue();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                LiveData<String> presenterIdData = null;
                if (presenter != null) {
                    presenterIdData = presenter.getCoinCount();
                }
                updateLiveDataRegistration(8, presenterIdData);

                if (presenterIdData != null) {
                    presenterId = presenterIdData.getValue();
                }
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                LiveData<Boolean> presenterShowSalary = null;
                if (presenter != null) {
                    presenterShowSalary = presenter.getHideSalary();
                }
                updateLiveDataRegistration(9, presenterShowSalary);

                // A missing LiveData or a null value unboxes to false, which gives GONE for
                // followContainer.
                boolean showSalary = ViewDataBinding.safeUnbox(presenterShowSalary != null ? presenterShowSalary.getValue() : null);
                if ((dirtyFlags & 0x3200L) != 0) {
                    if (showSalary) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                salaryVisibility = showSalary ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                LiveData<String> presenterMoreTextData = null;
                if (presenter != null) {
                    presenterMoreTextData = presenter.getVisitorCount();
                }
                updateLiveDataRegistration(10, presenterMoreTextData);

                if (presenterMoreTextData != null) {
                    presenterMoreText = presenterMoreTextData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // The margin is applied only on a presenter change or an invalidation; LiveData
            // updates never touch it.
            ViewBindingUtils.setMarginTop(headContainer, presenterHomeMarginTop);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            // Each row gets one fragment action: for example, infoContainer gets getFollowersItem,
            // followContainer gets getLogoutItem and avatarImage gets getHomepageItem. bioText
            // uses setTextClickAction instead of setClickAction.
            ViewBindingUtils.setClickAction(infoContainer, fragmentFollowersItem);
            ViewBindingUtils.setClickAction(statusContainer, fragmentWalletItem);
            ViewBindingUtils.setClickAction(followContainer, fragmentLogoutItem);
            ViewBindingUtils.setClickAction(fansContainer, fragmentAristocracyItem);
            ViewBindingUtils.setClickAction(avatarImage, fragmentAvatar);
            ViewBindingUtils.setClickAction(levelContainer, fragmentLanguageItem);
            ViewBindingUtils.setClickAction(badgeContainer, fragmentFeedbackItem);
            ViewBindingUtils.setClickAction(vipContainer, fragmentSettingItem);
            ViewBindingUtils.setClickAction(signContainer, fragmentAnchorItem);
            ViewBindingUtils.setClickAction(signText, fragmentHomepageCardItem);
            ViewBindingUtils.setClickAction(rankContainer, fragmentSalaryItem);
            ViewBindingUtils.setClickAction(settingIcon, fragmentProfileEditItem);
            ViewBindingUtils.setTextClickAction(bioText, fragmentProfileHomeItem);
            ViewBindingUtils.setClickAction(moreContainer, fragmentVisitorItem);
            ViewBindingUtils.setClickAction(ageContainer, fragmentFollowingItem);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // Text sources by local id: nameText shows getFansCount (5), idText getCoinCount (8),
            // fansText getAristocracyName (2), levelText getExtraText (3), signText getNickname
            // (4), bioText getIdText (7), moreText getVisitorCount (10) and ageText getFollowCount
            // (0).
            TextViewBindingAdapter.setText(nameText, presenterName);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            TextViewBindingAdapter.setText(idText, presenterId);
        }
        // Mask 0x2000 is set only by invalidateAll, so mirroring is applied on the first pass and
        // after each later invalidateAll, never on data changes.
        if ((dirtyFlags & 0x2000L) != 0) {
            // static flag applied once to all row icons
            BindingAdapters.setAutoMirrored(genderIcon, true);
            BindingAdapters.setAutoMirrored(followIcon, true);
            BindingAdapters.setAutoMirrored(fansIcon, true);
            BindingAdapters.setAutoMirrored(levelIcon, true);
            BindingAdapters.setAutoMirrored(badgeIcon, true);
            BindingAdapters.setAutoMirrored(vipIcon, true);
            BindingAdapters.setAutoMirrored(signIcon, true);
            BindingAdapters.setAutoMirrored(rankIcon, true);
        }
        // followContainer is driven by hideSalary: VISIBLE when true, GONE when false or
        // unavailable.
        if ((dirtyFlags & 0x3200L) != 0) {
            followContainer.setVisibility(salaryVisibility);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            TextViewBindingAdapter.setText(fansText, presenterFans);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // Passes the URL, the presenter's scale type and shaper, and default_ic_circle_avatar
            // resolved from the view's context; every other option is null.
            ImageBinder.loadImage(avatarImage, presenterThumbnailUrl, null, null, null, null
                    , AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.default_ic_circle_avatar), null, null, presenterThumbnailImageScaleType, null, presenterThumbnailCircleShaper, null, null);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            TextViewBindingAdapter.setText(levelText, presenterLevel);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // The two pairs are opposite: divider1 and signContainer take rankHiddenVisibility,
            // and divider2 and rankContainer take rankVisibility. Both values come from the same
            // boolean in the same pass, so exactly one pair is shown.
            divider1.setVisibility(rankHiddenVisibility);
            signContainer.setVisibility(rankHiddenVisibility);
            divider2.setVisibility(rankVisibility);
            rankContainer.setVisibility(rankVisibility);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            TextViewBindingAdapter.setText(signText, presenterSign);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            TextViewBindingAdapter.setText(bioText, presenterHobby);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            TextViewBindingAdapter.setText(moreText, presenterMoreText);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // ageText follows the LiveData under local id 0 and is refreshed on bit 0x1, on a
            // presenter change or on an invalidation.
            TextViewBindingAdapter.setText(ageText, presenterAgeText);
        }
    }
}
