/*
 * Binds a scrolling room-profile layout to a fragment and a HomeRoomViewModel. Five LiveData
 * values from the view model are registered as local fields 0 to 4. When one changes,
 * onFieldChange routes it to its handler, which sets that field's dirty bit so the base class
 * schedules a rebind. executeBindings clears the flags and re-reads only the LiveData whose own
 * bit, the view-model bit or the initial bit is set. It then writes four room-info strings, the
 * announcement, tag and intro texts, and the cover image, and attaches the fragment's copy click
 * action to the small image.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.frag.live.LiveRoomProfileFrag;
import com.pellerix.voice.model.home.HomeRoomInfo;
import com.pellerix.voice.live.gift.HomeRoomViewModel;

import app.NullableString;
import eth.model.Live;
import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ImageBinder;
import vector.listener.ViewClickAction;
import vector.network.image.CornerShaper;
import vector.network.image.ImageScaleType;
import vector.network.image.NImageView;

@SuppressWarnings("unchecked")
public class LiveRoomProfileFragBinding extends FragLiveRoomProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have no binding expression and are found by id; each value is the view's
        // slot in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.follower_tv, 10);
        sViewsWithIds.put(R.id.language_tv, 11);
        sViewsWithIds.put(R.id.country_tv, 12);
        sViewsWithIds.put(R.id.tag_tv, 13);
        sViewsWithIds.put(R.id.announcement_tv, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollRoot;
    @NonNull
    private final android.widget.ImageView avatarImage3;
    @NonNull
    private final android.widget.TextView followerText;
    @NonNull
    private final android.widget.TextView languageText;
    @NonNull
    private final android.widget.TextView countryText;
    @NonNull
    private final android.widget.TextView announcementText;
    @NonNull
    private final android.widget.TextView tagText;
    // runtime
    // bit 0: tag, bit 1: intro, bit 2: room info, bit 3: announcement, bit 4: cover,
    // bit 5: frag, bit 6: viewModel, bit 7: initial bind
    private long mDirtyFlags;

    public LiveRoomProfileFragBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Gathers 15 views: slots 0 to 9 hold views bound in this class or its parent, and slots
        // 10 to 14 come from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LiveRoomProfileFragBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable local fields, one for each updateLiveDataRegistration id (0 to 4) used
        // in executeBindings.
        super(bindingComponent, root, 5
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (NImageView) bindings[1]
            , (TextView) bindings[13]
            );
        this.mDirtyFlags = -1L;


        this.followingText.setTag(null);
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.avatarImage3 = (android.widget.ImageView) bindings[4];
        this.avatarImage3.setTag(null);
        this.followerText = (android.widget.TextView) bindings[5];
        this.followerText.setTag(null);
        this.languageText = (android.widget.TextView) bindings[6];
        this.languageText.setTag(null);
        this.countryText = (android.widget.TextView) bindings[7];
        this.countryText.setTag(null);
        this.announcementText = (android.widget.TextView) bindings[8];
        this.announcementText.setTag(null);
        this.tagText = (android.widget.TextView) bindings[9];
        this.tagText.setTag(null);
        this.introText.setTag(null);
        this.avatarImage.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Each handler below follows the same rule: only fieldId 0 sets the field's bit and returns
     * true, which leads to a rebind; any other field id is ignored. Bit 2 here drives the four
     * room-info texts.
     */
    private boolean onRoomInfoChanged(Live<HomeRoomInfo> roomInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onTagChanged(NullableString tag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onIntroChanged(NullableString intro, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onAnnouncementChanged(NullableString announcement, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onCoverChanged(NullableString cover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field ids match the first argument of each updateLiveDataRegistration call: 0 tag,
        // 1 intro, 2 room info, 3 announcement, 4 cover.
        switch (localFieldId) {
            case 0 :
                return onTagChanged((app.NullableString) object, fieldId);
            case 1 :
                return onIntroChanged((app.NullableString) object, fieldId);
            case 2 :
                return onRoomInfoChanged((eth.model.Live<com.pellerix.voice.model.home.HomeRoomInfo>) object, fieldId);
            case 3 :
                return onAnnouncementChanged((app.NullableString) object, fieldId);
            case 4 :
                return onCoverChanged((app.NullableString) object, fieldId);
            default :
                return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object viewModel) {
        boolean variableSet = true;
        // Ids 15 and 29 select the fragment and the view model; any other id returns false.
        if (15 == variableId) {
            setFrag((com.pellerix.voice.design.ui.frag.live.LiveRoomProfileFrag) viewModel);
        } else
        if (29 == variableId) {
            setViewModel((com.pellerix.voice.live.gift.HomeRoomViewModel) viewModel);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFrag(@Nullable com.pellerix.voice.design.ui.frag.live.LiveRoomProfileFrag frag) {
        this.frag = frag;
        synchronized(this) {
            // Bit 5 appears only in mask 0xa0 and is left out of 0xdf, so a new fragment re-binds
            // just the image click listener.
            mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.pellerix.voice.live.gift.HomeRoomViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 6 is in every view-model mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0), so a new view
            // model re-reads and re-registers all five LiveData.
            mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                  // Only bit 7 is set, but every mask includes it, so the first pass runs every
                  // branch.
                  this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LiveRoomProfileFrag frag = this.frag;
        HomeRoomViewModel viewModel = this.viewModel;
        ViewClickAction fragGetCopyClickListener = null;
        // Mask 0xa0 means the fragment changed or this is the initial bind.
        if ((dirtyFlags & 0xa0L) != 0L && frag != null) {
            fragGetCopyClickListener = frag.getCopyClickListener();
        }
        String roomInfoCountry = null;
        CornerShaper viewModelCornerShaper = null;
        String viewModelCoverValue = null;
        String roomInfoRoomId = null;
        ImageScaleType viewModelScaleType = null;
        String viewModelAnnouncementValue = null;
        String viewModelIntroValue = null;
        String roomInfoRoomFollower = null;
        String viewModelTagValue = null;
        String roomInfoLanguage = null;
        // 0xdf is every bit except the fragment's, so a fragment-only change skips all view-model
        // reads.
        if ((dirtyFlags & 0xdfL) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                LiveData viewModelTag = null;
                if (viewModel != null) {
                    viewModelTag = viewModel.getDescText();
                }
                // Registering on each pass keeps the observer on the current view model's
                // LiveData; passing null drops the earlier registration on field 0.
                updateLiveDataRegistration(0, viewModelTag);
                if (viewModelTag != null) {
                    viewModelTagValue = (String) viewModelTag.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                LiveData viewModelCover = null;
                if (viewModel != null) {
                    // Corner shaper and scale type are read only here, so they refresh only when
                    // the cover, view-model or initial bit is set.
                    viewModelCornerShaper = viewModel.getAvatarConfig();
                    viewModelScaleType = viewModel.getImageScaleType();
                    viewModelCover = viewModel.getNameText();
                }
                updateLiveDataRegistration(4, viewModelCover);
                if (viewModelCover != null) {
                    viewModelCoverValue = (String) viewModelCover.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                LiveData viewModelIntro = null;
                if (viewModel != null) {
                    viewModelIntro = viewModel.getIdText();
                }
                updateLiveDataRegistration(1, viewModelIntro);
                if (viewModelIntro != null) {
                    viewModelIntroValue = (String) viewModelIntro.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                LiveData viewModelRoomInfo = null;
                if (viewModel != null) {
                    // For example, a new room-info value gives flags 4. Only this inner block runs
                    // (4 & 0xc4), and below only the four room-info texts are rewritten.
                    viewModelRoomInfo = viewModel.getRoomInfoState();
                }
                updateLiveDataRegistration(2, viewModelRoomInfo);
                HomeRoomInfo roomInfo = null;
                if (viewModelRoomInfo != null) {
                    roomInfo = (HomeRoomInfo) viewModelRoomInfo.getValue();
                }
                // A null LiveData or a null value leaves all four strings null, and those nulls
                // are still written to the views.
                if (roomInfo != null) {
                    roomInfoCountry = roomInfo.getCountry();
                    roomInfoRoomFollower = roomInfo.getRoomFollower();
                    roomInfoLanguage = roomInfo.getLanguage();
                    roomInfoRoomId = roomInfo.getRoomId();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                LiveData viewModelAnnouncement = null;
                if (viewModel != null) {
                    viewModelAnnouncement = viewModel.getBadgeText();
                }
                updateLiveDataRegistration(3, viewModelAnnouncement);
                if (viewModelAnnouncement != null) {
                    viewModelAnnouncementValue = (String) viewModelAnnouncement.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            TextViewBindingAdapter.setText(this.followingText, roomInfoRoomId);
            TextViewBindingAdapter.setText(this.followerText, roomInfoRoomFollower);
            TextViewBindingAdapter.setText(this.languageText, roomInfoLanguage);
            TextViewBindingAdapter.setText(this.countryText, roomInfoCountry);
        }
        if ((dirtyFlags & 0xa0L) != 0L) {
            // Attaches the fragment's copy click action to the small image; the action is null
            // when no fragment is set.
            BindingAdapters.setOnImageClick(this.avatarImage3, fragGetCopyClickListener);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            TextViewBindingAdapter.setText(this.announcementText, viewModelAnnouncementValue);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            TextViewBindingAdapter.setText(this.tagText, viewModelTagValue);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            TextViewBindingAdapter.setText(this.introText, viewModelIntroValue);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            NImageView coverImage = this.avatarImage;
            // The default room cover drawable is loaded from resources on each pass through this
            // block. It is passed along with the cover string, the scale type and the corner
            // shaper.
            ImageBinder.bindImage(coverImage, viewModelCoverValue, null, null, null, null,
                    AppCompatResources.getDrawable(coverImage.getContext(), R.drawable.default_ic_room_cover), null, null,
                    viewModelScaleType, null, viewModelCornerShaper, null, null);
        }
    }
}
