/*
 * Binds a check-in dialog's observable state to a layout with seven slots, named one to seven,
 * plus a root container. Each slot has a select layout, a gift image and an already-checked-in
 * layout. Each of the dialog's 22 LiveData sources has a local field id and a bit in dirtyFlags. A
 * data change or setDialog sets a bit and asks for a rebind. executeBindings then reads, under a
 * lock, which bits are set, clears them, re-reads only the matching LiveData and updates only the
 * views those bits guard.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.design.ui.dialog.CheckInDialog;

import vector.network.image.NImageView;
import vector.binding.adapter.BindingAdapters;
import vector.binding.adapter.ImageBinder;

/**
 * Overrides setDialog and the binding callbacks of LayoutCheckInTaskBinding and writes into its
 * dialog field. The view references are held here, filled from the array that mapBindings returns.
 */
public class CheckInDialogBinding2 extends LayoutCheckInTaskBinding {

    /**
     * Both stay null, so mapBindings looks for no included layouts and no extra views by id, only
     * the 22 tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0 to 21 mark one changed LiveData each, with the bit number equal to its local field
     * id. Bit 22 (4194304) marks a new dialog and bit 23 (8388608) marks invalidateAll. The
     * starting -1 never survives construction, because the constructor calls invalidateAll, which
     * overwrites it with bit 23.
     */
    private long dirtyFlags = (long) -1;
    /**
     * Index 0 of the bindings array. The check-in status LiveData, bit 17, controls its
     * visibility.
     */
    @NonNull
    private final LinearLayout checkInLayout;
    /**
     * Slot views take indices 1 to 21 of the bindings array in groups of three: select layout,
     * gift image, already-checked-in layout. Slot one uses 1 to 3 and slot seven uses 19 to 21,
     * whatever order the fields are declared in here.
     */
    @NonNull
    private final FrameLayout oneSelectLayout;
    @NonNull
    private final FrameLayout fourSelectLayout;
    @NonNull
    private final NImageView fourGiftImage;
    @NonNull
    private final FrameLayout fourAlreadyCheckInLayout;
    @NonNull
    private final FrameLayout fiveSelectLayout;
    @NonNull
    private final NImageView fiveGiftImage;
    @NonNull
    private final FrameLayout fiveAlreadyCheckInLayout;
    @NonNull
    private final FrameLayout sixSelectLayout;
    @NonNull
    private final NImageView sixGiftImage;
    @NonNull
    private final FrameLayout sixAlreadyCheckInLayout;
    @NonNull
    private final FrameLayout sevenSelectLayout;
    @NonNull
    private final NImageView oneGiftImage;
    @NonNull
    private final NImageView sevenGiftImage;
    @NonNull
    private final FrameLayout sevenAlreadyCheckInLayout;
    @NonNull
    private final FrameLayout oneAlreadyCheckInLayout;
    @NonNull
    private final FrameLayout twoSelectLayout;
    @NonNull
    private final NImageView twoGiftImage;
    @NonNull
    private final FrameLayout twoAlreadyCheckInLayout;
    @NonNull
    private final FrameLayout threeSelectLayout;
    @NonNull
    private final NImageView threeGiftImage;
    @NonNull
    private final FrameLayout threeAlreadyCheckInLayout;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Public entry point: collects the 22 tagged views under root into an array indexed by tag
     * number, then hands them to the private constructor.
     */
    public CheckInDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private CheckInDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 22 here is the number of observable local fields the base class tracks, ids 0 to 21.
        // It must match the highest updateLiveDataRegistration id plus one.
        super(bindingComponent, root, 22);
        this.checkInLayout = (LinearLayout) bindings[0];
        // Clearing each view's tag once it is captured removes the binding marker from the view.
        // The same is done for every view below.
        this.checkInLayout.setTag(null);
        this.oneSelectLayout = (FrameLayout) bindings[1];
        this.oneSelectLayout.setTag(null);
        this.fourSelectLayout = (FrameLayout) bindings[10];
        this.fourSelectLayout.setTag(null);
        this.fourGiftImage = (NImageView) bindings[11];
        this.fourGiftImage.setTag(null);
        this.fourAlreadyCheckInLayout = (FrameLayout) bindings[12];
        this.fourAlreadyCheckInLayout.setTag(null);
        this.fiveSelectLayout = (FrameLayout) bindings[13];
        this.fiveSelectLayout.setTag(null);
        this.fiveGiftImage = (NImageView) bindings[14];
        this.fiveGiftImage.setTag(null);
        this.fiveAlreadyCheckInLayout = (FrameLayout) bindings[15];
        this.fiveAlreadyCheckInLayout.setTag(null);
        this.sixSelectLayout = (FrameLayout) bindings[16];
        this.sixSelectLayout.setTag(null);
        this.sixGiftImage = (NImageView) bindings[17];
        this.sixGiftImage.setTag(null);
        this.sixAlreadyCheckInLayout = (FrameLayout) bindings[18];
        this.sixAlreadyCheckInLayout.setTag(null);
        this.sevenSelectLayout = (FrameLayout) bindings[19];
        this.sevenSelectLayout.setTag(null);
        this.oneGiftImage = (NImageView) bindings[2];
        this.oneGiftImage.setTag(null);
        this.sevenGiftImage = (NImageView) bindings[20];
        this.sevenGiftImage.setTag(null);
        this.sevenAlreadyCheckInLayout = (FrameLayout) bindings[21];
        this.sevenAlreadyCheckInLayout.setTag(null);
        this.oneAlreadyCheckInLayout = (FrameLayout) bindings[3];
        this.oneAlreadyCheckInLayout.setTag(null);
        this.twoSelectLayout = (FrameLayout) bindings[4];
        this.twoSelectLayout.setTag(null);
        this.twoGiftImage = (NImageView) bindings[5];
        this.twoGiftImage.setTag(null);
        this.twoAlreadyCheckInLayout = (FrameLayout) bindings[6];
        this.twoAlreadyCheckInLayout.setTag(null);
        this.threeSelectLayout = (FrameLayout) bindings[7];
        this.threeSelectLayout.setTag(null);
        this.threeGiftImage = (NImageView) bindings[8];
        this.threeGiftImage.setTag(null);
        this.threeAlreadyCheckInLayout = (FrameLayout) bindings[9];
        this.threeAlreadyCheckInLayout.setTag(null);
        // Marks root as belonging to this binding, which the base class relies on when it looks up
        // a binding from a view.
        setRootTag(root);
        // Forces the first executeBindings to fill every view, because every per-view mask
        // includes bit 23.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z = true;
        // Only variable id 3 is accepted, the same id setDialog passes to notifyPropertyChanged.
        // Any other id returns false and changes nothing.
        if (3 == variableId) {
            setDialog((CheckInDialog) variable);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8388608;
        }
        requestRebind();
    }

    /**
     * Routes a change from a registered LiveData to the handler for its local field id. The case
     * numbers must stay equal to the ids given to updateLiveDataRegistration in executeBindings. A
     * mismatch would set the wrong dirty bit, so the wrong view would refresh.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSevenGiftUrlChanged((app.NullableString) object, fieldId);
            case 1:
                return onFourAlreadyCheckInChanged((app.ObservableBoolean) object, fieldId);
            case 2:
                return onThreeAlreadyCheckInChanged((app.ObservableBoolean) object, fieldId);
            case 3:
                return onTwoAlreadyCheckInChanged((app.ObservableBoolean) object, fieldId);
            case 4:
                return onSevenSelectStatusChanged((app.ObservableBoolean) object, fieldId);
            case 5:
                return onOneSelectStatusChanged((app.ObservableBoolean) object, fieldId);
            case 6:
                return onOneGiftUrlChanged((app.NullableString) object, fieldId);
            case 7:
                return onFiveAlreadyCheckInChanged((app.ObservableBoolean) object, fieldId);
            case 8:
                return onThreeGiftUrlChanged((app.NullableString) object, fieldId);
            case 9:
                return onFiveSelectStatusChanged((app.ObservableBoolean) object, fieldId);
            case 10:
                return onOneAlreadyCheckInChanged((app.ObservableBoolean) object, fieldId);
            case 11:
                return onThreeSelectStatusChanged((app.ObservableBoolean) object, fieldId);
            case 12:
                return onSixSelectStatusChanged((app.ObservableBoolean) object, fieldId);
            case 13:
                return onSevenAlreadyCheckInChanged((app.ObservableBoolean) object, fieldId);
            case 14:
                return onTwoSelectStatusChanged((app.ObservableBoolean) object, fieldId);
            case 15:
                return onSixGiftUrlChanged((app.NullableString) object, fieldId);
            case 16:
                return onFiveGiftUrlChanged((app.NullableString) object, fieldId);
            case 17:
                return onCheckInStatusChanged((app.ObservableBoolean) object, fieldId);
            case 18:
                return onTwoGiftUrlChanged((app.NullableString) object, fieldId);
            case 19:
                return onFourSelectStatusChanged((app.ObservableBoolean) object, fieldId);
            case 20:
                return onFourGiftUrlChanged((app.NullableString) object, fieldId);
            case 21:
                return onSixAlreadyCheckInChanged((app.ObservableBoolean) object, fieldId);
            // An id outside 0 to 21 is reported as not handled, so no rebind is scheduled.
            default:
                return false;
        }
    }

    /**
     * Each handler below follows one pattern: a change with fieldId 0 sets the handler's single
     * dirty bit (1 << local id) and returns true, so the base class schedules a rebind. Any other
     * fieldId returns false and leaves the flags unchanged. Here bit 0 (1) marks slot seven's gift
     * URL.
     */
    private boolean onSevenGiftUrlChanged(app.NullableString data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        // Uses the same lock as executeBindings and hasPendingBindings, so a bit set while a pass
        // runs survives the pass's reset and triggers the next one.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onFourAlreadyCheckInChanged(app.ObservableBoolean data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onThreeAlreadyCheckInChanged(app.ObservableBoolean data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onTwoAlreadyCheckInChanged(app.ObservableBoolean data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Local id 5, bit 32. The seven-select handler below uses id 4 and bit 16, so the bit follows
     * the id, not the handlers' order in the file.
     */
    private boolean onOneSelectStatusChanged(app.ObservableBoolean data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onSevenSelectStatusChanged(app.ObservableBoolean data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onOneGiftUrlChanged(app.NullableString data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onFiveAlreadyCheckInChanged(app.ObservableBoolean data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onThreeGiftUrlChanged(app.NullableString data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    private boolean onFiveSelectStatusChanged(app.ObservableBoolean data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    private boolean onOneAlreadyCheckInChanged(app.ObservableBoolean data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onThreeSelectStatusChanged(app.ObservableBoolean data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onSixSelectStatusChanged(app.ObservableBoolean data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        return true;
    }

    private boolean onSevenAlreadyCheckInChanged(app.ObservableBoolean data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8192;
        }
        return true;
    }

    private boolean onTwoSelectStatusChanged(app.ObservableBoolean data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16384;
        }
        return true;
    }

    private boolean onSixGiftUrlChanged(app.NullableString data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32768;
        }
        return true;
    }

    private boolean onFiveGiftUrlChanged(app.NullableString data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 65536;
        }
        return true;
    }

    /**
     * Bit 17 (131072) is the only dirty bit that drives the root layout, checkInLayout, rather
     * than a slot view.
     */
    private boolean onCheckInStatusChanged(app.ObservableBoolean data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 131072;
        }
        return true;
    }

    private boolean onTwoGiftUrlChanged(app.NullableString data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 262144;
        }
        return true;
    }

    private boolean onFourSelectStatusChanged(app.ObservableBoolean data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 524288;
        }
        return true;
    }

    private boolean onFourGiftUrlChanged(app.NullableString data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1048576;
        }
        return true;
    }

    private boolean onSixAlreadyCheckInChanged(app.ObservableBoolean data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2097152;
        }
        return true;
    }

    @Override
    public void setDialog(@Nullable CheckInDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            // Bit 22 is part of every per-view mask, so a new dialog re-reads all 22 LiveData and
            // re-registers them against the new dialog's instances.
            this.dirtyFlags |= 4194304;
        }
        notifyPropertyChanged(3);
        // notifyPropertyChanged tells observers of this binding that variable 3 changed.
        // requestRebind schedules executeBindings to apply the new dialog's values.
        super.requestRebind();
    }

    /**
     * Two phases. The first takes and clears the dirty flags, then for each set mask re-reads one
     * LiveData, re-registers it and computes a view value. The second applies each value only when
     * the same mask is set. For example, if only bit 2 is set (mask 0xc00004), only slot three's
     * already-checked-in layout is read and updated, and the defaults left in the other variables
     * are never applied.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking a local copy and zeroing the field under the lock lets a change that arrives
        // during binding set its bit again and schedule another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the dialog once, so every LiveData in this pass comes from the same dialog, even
        // if setDialog runs concurrently.
        CheckInDialog dialog = this.dialog;
        boolean sevenSelected;
        boolean oneSelected;
        boolean fiveSelected;
        int oneAlreadyCheckInVisibility;
        String threeGiftUrl;
        String sixGiftUrl;
        String fiveGiftUrl;
        String sevenGiftUrl;
        String oneGiftUrl;
        int fourAlreadyCheckInVisibility;
        int threeAlreadyCheckInVisibility;
        int sixAlreadyCheckInVisibility;
        boolean threeSelected;
        boolean sixSelected;
        int sevenAlreadyCheckInVisibility;
        boolean twoSelected;
        int checkInLayoutVisibility;
        boolean fourSelected;
        String twoGiftUrl;
        int fiveAlreadyCheckInVisibility;
        String fourGiftUrl;
        int twoAlreadyCheckInVisibility;
        // 0xffffff covers bits 0 to 23, that is, every field bit plus the dialog and invalidate
        // bits. Since every view mask below lies within it, the else branch runs only when nothing
        // is dirty and no view is touched.
        if ((dirtyFlags & 0xffffffL) != 0) {
            // Every per-field mask is 0xc00000, bits 22 and 23, ORed with that field's own bit. So
            // a field is refreshed when it changed, when the dialog was replaced or after
            // invalidateAll.
            if ((dirtyFlags & 0xc00001L) != 0) {
                LiveData sevenGiftUrlData = dialog != null ? dialog.getSevenGiftUrl() : null;
                // Registering id 0 with this LiveData replaces any earlier observer for that id,
                // so only the current dialog's source can set bit 0. A null source simply leaves
                // the id unregistered.
                updateLiveDataRegistration(0, sevenGiftUrlData);
                // The value is cast to String, so this LiveData must hold strings. A null dialog,
                // null LiveData or null value all give a null URL.
                sevenGiftUrl = sevenGiftUrlData != null ? (String) sevenGiftUrlData.getValue() : null;
            } else {
                sevenGiftUrl = null;
            }
            if ((dirtyFlags & 0xc00002L) != 0) {
                LiveData fourAlreadyCheckInData = dialog != null ? dialog.getFourAlreadyCheckIn() : null;
                updateLiveDataRegistration(1, fourAlreadyCheckInData);
                // safeUnbox turns a missing or null Boolean into false, so an absent dialog or an
                // unset value hides this slot's already-checked-in layout instead of throwing.
                boolean fourAlreadyCheckIn = ViewDataBinding.safeUnbox(fourAlreadyCheckInData != null ? (Boolean) fourAlreadyCheckInData.getValue() : null);
                if ((dirtyFlags & 0xc00002L) != 0) {
                    dirtyFlags |= fourAlreadyCheckIn ? 34359738368L : 17179869184L;
                }
                // Unlike the root layout, a slot's already-checked-in layout is shown when its
                // flag is true and removed from layout (GONE) when it is false. For example, true
                // gives VISIBLE and false or null gives GONE.
                fourAlreadyCheckInVisibility = fourAlreadyCheckIn ? View.VISIBLE : View.GONE;
            } else {
                // 0 equals View.VISIBLE, but the value is only a placeholder: the matching apply
                // step below checks the same mask and skips this view.
                fourAlreadyCheckInVisibility = 0;
            }
            if ((dirtyFlags & 0xc00004L) != 0) {
                LiveData threeAlreadyCheckInData = dialog != null ? dialog.getThreeAlreadyCheckIn() : null;
                updateLiveDataRegistration(2, threeAlreadyCheckInData);
                boolean threeAlreadyCheckIn = ViewDataBinding.safeUnbox(threeAlreadyCheckInData != null ? (Boolean) threeAlreadyCheckInData.getValue() : null);
                if ((dirtyFlags & 0xc00004L) != 0) {
                    dirtyFlags |= threeAlreadyCheckIn ? 137438953472L : 68719476736L;
                }
                threeAlreadyCheckInVisibility = threeAlreadyCheckIn ? View.VISIBLE : View.GONE;
            } else {
                threeAlreadyCheckInVisibility = 0;
            }
            if ((dirtyFlags & 0xc00008L) != 0) {
                LiveData twoAlreadyCheckInData = dialog != null ? dialog.getTwoAlreadyCheckIn() : null;
                updateLiveDataRegistration(3, twoAlreadyCheckInData);
                boolean twoAlreadyCheckIn = ViewDataBinding.safeUnbox(twoAlreadyCheckInData != null ? (Boolean) twoAlreadyCheckInData.getValue() : null);
                if ((dirtyFlags & 0xc00008L) != 0) {
                    dirtyFlags |= twoAlreadyCheckIn ? 2147483648L : 1073741824L;
                }
                twoAlreadyCheckInVisibility = twoAlreadyCheckIn ? View.VISIBLE : View.GONE;
            } else {
                twoAlreadyCheckInVisibility = 0;
            }
            if ((dirtyFlags & 0xc00010L) != 0) {
                LiveData sevenSelectStatus = dialog != null ? dialog.getSevenSelectStatus() : null;
                updateLiveDataRegistration(4, sevenSelectStatus);
                // A select flag is kept as a boolean and handed to BindingAdapters.setVisible
                // later, not turned into a visibility constant here.
                sevenSelected = ViewDataBinding.safeUnbox(sevenSelectStatus != null ? (Boolean) sevenSelectStatus.getValue() : null);
            } else {
                sevenSelected = false;
            }
            if ((dirtyFlags & 0xc00020L) != 0) {
                LiveData oneSelectStatus = dialog != null ? dialog.getOneSelectStatus() : null;
                updateLiveDataRegistration(5, oneSelectStatus);
                oneSelected = ViewDataBinding.safeUnbox(oneSelectStatus != null ? (Boolean) oneSelectStatus.getValue() : null);
            } else {
                oneSelected = false;
            }
            if ((dirtyFlags & 0xc00040L) != 0) {
                LiveData oneGiftUrlData = dialog != null ? dialog.getOneGiftUrl() : null;
                updateLiveDataRegistration(6, oneGiftUrlData);
                oneGiftUrl = oneGiftUrlData != null ? (String) oneGiftUrlData.getValue() : null;
            } else {
                oneGiftUrl = null;
            }
            if ((dirtyFlags & 0xc00080L) != 0) {
                LiveData fiveAlreadyCheckInData = dialog != null ? dialog.getFiveAlreadyCheckIn() : null;
                updateLiveDataRegistration(7, fiveAlreadyCheckInData);
                boolean fiveAlreadyCheckIn = ViewDataBinding.safeUnbox(fiveAlreadyCheckInData != null ? (Boolean) fiveAlreadyCheckInData.getValue() : null);
                if ((dirtyFlags & 0xc00080L) != 0) {
                    dirtyFlags |= fiveAlreadyCheckIn ? 536870912L : 268435456L;
                }
                fiveAlreadyCheckInVisibility = fiveAlreadyCheckIn ? View.VISIBLE : View.GONE;
            } else {
                fiveAlreadyCheckInVisibility = 0;
            }
            if ((dirtyFlags & 0xc00100L) != 0) {
                LiveData threeGiftUrlData = dialog != null ? dialog.getThreeGiftUrl() : null;
                updateLiveDataRegistration(8, threeGiftUrlData);
                threeGiftUrl = threeGiftUrlData != null ? (String) threeGiftUrlData.getValue() : null;
            } else {
                threeGiftUrl = null;
            }
            if ((dirtyFlags & 0xc00200L) != 0) {
                LiveData fiveSelectStatus = dialog != null ? dialog.getFiveSelectStatus() : null;
                updateLiveDataRegistration(9, fiveSelectStatus);
                fiveSelected = ViewDataBinding.safeUnbox(fiveSelectStatus != null ? (Boolean) fiveSelectStatus.getValue() : null);
            } else {
                fiveSelected = false;
            }
            if ((dirtyFlags & 0xc00400L) != 0) {
                LiveData oneAlreadyCheckInData = dialog != null ? dialog.getOneAlreadyCheckIn() : null;
                updateLiveDataRegistration(10, oneAlreadyCheckInData);
                boolean oneAlreadyCheckIn = ViewDataBinding.safeUnbox(oneAlreadyCheckInData != null ? (Boolean) oneAlreadyCheckInData.getValue() : null);
                if ((dirtyFlags & 0xc00400L) != 0) {
                    dirtyFlags |= oneAlreadyCheckIn ? 549755813888L : 274877906944L;
                }
                oneAlreadyCheckInVisibility = oneAlreadyCheckIn ? View.VISIBLE : View.GONE;
            } else {
                oneAlreadyCheckInVisibility = 0;
            }
            if ((dirtyFlags & 0xc00800L) != 0) {
                LiveData threeSelectStatus = dialog != null ? dialog.getThreeSelectStatus() : null;
                updateLiveDataRegistration(11, threeSelectStatus);
                threeSelected = ViewDataBinding.safeUnbox(threeSelectStatus != null ? (Boolean) threeSelectStatus.getValue() : null);
            } else {
                threeSelected = false;
            }
            if ((dirtyFlags & 0xc01000L) != 0) {
                LiveData sixSelectStatus = dialog != null ? dialog.getSixSelectStatus() : null;
                updateLiveDataRegistration(12, sixSelectStatus);
                sixSelected = ViewDataBinding.safeUnbox(sixSelectStatus != null ? (Boolean) sixSelectStatus.getValue() : null);
            } else {
                sixSelected = false;
            }
            if ((dirtyFlags & 0xc02000L) != 0) {
                LiveData sevenAlreadyCheckInData = dialog != null ? dialog.getSevenAlreadyCheckIn() : null;
                updateLiveDataRegistration(13, sevenAlreadyCheckInData);
                boolean sevenAlreadyCheckIn = ViewDataBinding.safeUnbox(sevenAlreadyCheckInData != null ? (Boolean) sevenAlreadyCheckInData.getValue() : null);
                if ((dirtyFlags & 0xc02000L) != 0) {
                    dirtyFlags |= sevenAlreadyCheckIn ? 134217728L : 67108864L;
                }
                sevenAlreadyCheckInVisibility = sevenAlreadyCheckIn ? View.VISIBLE : View.GONE;
            } else {
                sevenAlreadyCheckInVisibility = 0;
            }
            if ((dirtyFlags & 0xc04000L) != 0) {
                LiveData twoSelectStatus = dialog != null ? dialog.getTwoSelectStatus() : null;
                updateLiveDataRegistration(14, twoSelectStatus);
                twoSelected = ViewDataBinding.safeUnbox(twoSelectStatus != null ? (Boolean) twoSelectStatus.getValue() : null);
            } else {
                twoSelected = false;
            }
            if ((dirtyFlags & 0xc08000L) != 0) {
                LiveData sixGiftUrlData = dialog != null ? dialog.getSixGiftUrl() : null;
                updateLiveDataRegistration(15, sixGiftUrlData);
                sixGiftUrl = sixGiftUrlData != null ? (String) sixGiftUrlData.getValue() : null;
            } else {
                sixGiftUrl = null;
            }
            if ((dirtyFlags & 0xc10000L) != 0) {
                LiveData fiveGiftUrlData = dialog != null ? dialog.getFiveGiftUrl() : null;
                updateLiveDataRegistration(16, fiveGiftUrlData);
                fiveGiftUrl = fiveGiftUrlData != null ? (String) fiveGiftUrlData.getValue() : null;
            } else {
                fiveGiftUrl = null;
            }
            if ((dirtyFlags & 0xc20000L) != 0) {
                LiveData checkInStatus = dialog != null ? dialog.getCheckInStatus() : null;
                updateLiveDataRegistration(17, checkInStatus);
                // A null dialog or null status counts as not checked in, which leaves the root
                // layout VISIBLE.
                boolean checkedIn = ViewDataBinding.safeUnbox(checkInStatus != null ? (Boolean) checkInStatus.getValue() : null);
                if ((dirtyFlags & 0xc20000L) != 0) {
                    dirtyFlags |= checkedIn ? 33554432L : 16777216L;
                }
                // the whole layout is hidden once today's check-in is done
                checkInLayoutVisibility = checkedIn ? View.GONE : View.VISIBLE;
            } else {
                checkInLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0xc40000L) != 0) {
                LiveData twoGiftUrlData = dialog != null ? dialog.getTwoGiftUrl() : null;
                updateLiveDataRegistration(18, twoGiftUrlData);
                twoGiftUrl = twoGiftUrlData != null ? (String) twoGiftUrlData.getValue() : null;
            } else {
                twoGiftUrl = null;
            }
            if ((dirtyFlags & 0xc80000L) != 0) {
                LiveData fourSelectStatus = dialog != null ? dialog.getFourSelectStatus() : null;
                updateLiveDataRegistration(19, fourSelectStatus);
                fourSelected = ViewDataBinding.safeUnbox(fourSelectStatus != null ? (Boolean) fourSelectStatus.getValue() : null);
            } else {
                fourSelected = false;
            }
            // Slot four's gift URL uses bit 20, so its mask is 0xd00000 (0xc00000 | 0x100000)
            // rather than the 0xc0xxxx form of the lower ids.
            if ((dirtyFlags & 0xd00000L) != 0) {
                LiveData fourGiftUrlData = dialog != null ? dialog.getFourGiftUrl() : null;
                updateLiveDataRegistration(20, fourGiftUrlData);
                fourGiftUrl = fourGiftUrlData != null ? (String) fourGiftUrlData.getValue() : null;
            } else {
                fourGiftUrl = null;
            }
            // Slot six's already-checked-in flag uses bit 21, the highest field bit, which gives
            // mask 0xe00000 (0xc00000 | 0x200000).
            if ((dirtyFlags & 0xe00000L) != 0) {
                LiveData sixAlreadyCheckInData = dialog != null ? dialog.getSixAlreadyCheckIn() : null;
                updateLiveDataRegistration(21, sixAlreadyCheckInData);
                boolean sixAlreadyCheckIn = ViewDataBinding.safeUnbox(sixAlreadyCheckInData != null ? (Boolean) sixAlreadyCheckInData.getValue() : null);
                if ((dirtyFlags & 0xe00000L) != 0) {
                    dirtyFlags |= sixAlreadyCheckIn ? 8589934592L : 4294967296L;
                }
                sixAlreadyCheckInVisibility = sixAlreadyCheckIn ? View.VISIBLE : View.GONE;
            } else {
                sixAlreadyCheckInVisibility = 0;
            }
        } else {
            // Nothing is dirty, so these defaults exist only to give every local a value. No apply
            // step below can run, because each one's mask falls within 0xffffff.
            fourSelected = false;
            fourAlreadyCheckInVisibility = 0;
            fiveAlreadyCheckInVisibility = 0;
            sixSelected = false;
            sixAlreadyCheckInVisibility = 0;
            sevenSelected = false;
            oneSelected = false;
            checkInLayoutVisibility = 0;
            sevenAlreadyCheckInVisibility = 0;
            twoSelected = false;
            fiveSelected = false;
            oneAlreadyCheckInVisibility = 0;
            twoAlreadyCheckInVisibility = 0;
            sevenGiftUrl = null;
            oneGiftUrl = null;
            twoGiftUrl = null;
            threeGiftUrl = null;
            sixGiftUrl = null;
            fiveGiftUrl = null;
            threeSelected = false;
            threeAlreadyCheckInVisibility = 0;
            fourGiftUrl = null;
        }
        // Each apply step checks exactly the mask its value was computed under, so a view is
        // written only when its value was freshly read in this pass.
        if ((dirtyFlags & 0xc20000L) != 0) {
            this.checkInLayout.setVisibility(checkInLayoutVisibility);
        }
        if ((dirtyFlags & 0xc00020L) != 0) {
            // Passes the raw select flag to BindingAdapters.setVisible. When slot one's status is
            // missing, false is passed.
            BindingAdapters.setVisible(this.oneSelectLayout, oneSelected);
        }
        if ((dirtyFlags & 0xc80000L) != 0) {
            BindingAdapters.setVisible(this.fourSelectLayout, fourSelected);
        }
        if ((dirtyFlags & 0xd00000L) != 0) {
            // Only the gift image and its URL are supplied, and every other loadImage argument is
            // null. A null URL is passed through as is when the dialog or its URL LiveData is
            // absent.
            ImageBinder.loadImage(this.fourGiftImage, fourGiftUrl, null, null, null, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xc00002L) != 0) {
            // Applies the VISIBLE or GONE value computed from slot four's already-checked-in flag,
            // under mask 0xc00002.
            this.fourAlreadyCheckInLayout.setVisibility(fourAlreadyCheckInVisibility);
        }
        if ((dirtyFlags & 0xc00200L) != 0) {
            BindingAdapters.setVisible(this.fiveSelectLayout, fiveSelected);
        }
        if ((dirtyFlags & 0xc10000L) != 0) {
            ImageBinder.loadImage(this.fiveGiftImage, fiveGiftUrl, null, null, null, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xc00080L) != 0) {
            this.fiveAlreadyCheckInLayout.setVisibility(fiveAlreadyCheckInVisibility);
        }
        if ((dirtyFlags & 0xc01000L) != 0) {
            BindingAdapters.setVisible(this.sixSelectLayout, sixSelected);
        }
        if ((dirtyFlags & 0xc08000L) != 0) {
            ImageBinder.loadImage(this.sixGiftImage, sixGiftUrl, null, null, null, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xe00000L) != 0) {
            // Uses mask 0xe00000, the same mask under which slot six's already-checked-in
            // visibility was computed.
            this.sixAlreadyCheckInLayout.setVisibility(sixAlreadyCheckInVisibility);
        }
        if ((dirtyFlags & 0xc00010L) != 0) {
            BindingAdapters.setVisible(this.sevenSelectLayout, sevenSelected);
        }
        if ((dirtyFlags & 0xc00040L) != 0) {
            ImageBinder.loadImage(this.oneGiftImage, oneGiftUrl, null, null, null, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xc00001L) != 0) {
            ImageBinder.loadImage(this.sevenGiftImage, sevenGiftUrl, null, null, null, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xc02000L) != 0) {
            this.sevenAlreadyCheckInLayout.setVisibility(sevenAlreadyCheckInVisibility);
        }
        if ((dirtyFlags & 0xc00400L) != 0) {
            this.oneAlreadyCheckInLayout.setVisibility(oneAlreadyCheckInVisibility);
        }
        if ((dirtyFlags & 0xc04000L) != 0) {
            BindingAdapters.setVisible(this.twoSelectLayout, twoSelected);
        }
        if ((dirtyFlags & 0xc40000L) != 0) {
            ImageBinder.loadImage(this.twoGiftImage, twoGiftUrl, null, null, null, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xc00008L) != 0) {
            this.twoAlreadyCheckInLayout.setVisibility(twoAlreadyCheckInVisibility);
        }
        if ((dirtyFlags & 0xc00800L) != 0) {
            BindingAdapters.setVisible(this.threeSelectLayout, threeSelected);
        }
        if ((dirtyFlags & 0xc00100L) != 0) {
            ImageBinder.loadImage(this.threeGiftImage, threeGiftUrl, null, null, null, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xc00004L) != 0) {
            // This is the last apply step. The order of the steps is not tied to slot order, and
            // each one depends only on its own mask.
            this.threeAlreadyCheckInLayout.setVisibility(threeAlreadyCheckInVisibility);
        }
    }
}
