/*
 * Binds a dialog layout to a SharkBiteViewModel and a SharkBiteDialog. The layout holds ten
 * included tooth bindings, a participant grid list, a title, an avatar and a name. Setters and
 * onFieldChange helpers OR bits into the shared mDirtyFlags word under a lock and request a
 * rebind. executeBindings then snapshots and clears that word and re-reads only the seats, seat
 * list, current uid or dialog members whose bits are set. It re-registers observation of what it
 * read and pushes the results into the views and child bindings. Bits 0–31 are local observable
 * ids, bit 32 the view model, bit 33 the dialog, and bit 34 a full invalidation.
 */
package com.pellerix.voice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.dialog.live.game.SharkBiteDialog;
import com.pellerix.voice.design.ui.dialog.live.pwd.SharkBiteViewModel;
import com.pellerix.voice.model.live.game.Participant;
import com.pellerix.voice.live.adapter.sharkbite.ParticipantAdapter;

import java.util.List;

import vector.listener.ViewClickAction;
import vector.binding.adapter.ImageBinder;
import vector.binding.adapter.ListBindings;
import vector.binding.adapter.ViewBindings;
import vector.network.image.CircleShaper;
import vector.network.image.NImageView;
import vector.util.RecyclerLayouts.LayoutManagerFactory;
import vector.view.scrollable.ListView;

public class SharkBiteDialogBinding extends LayoutItemSharkBiteInGameBinding {

  /**
   * Describes 24 binding indices. Index 1, the content layout, contains ten includes of the same
   * tooth layout, and mapBindings places their bindings at indices 6–15.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views found by android:id rather than by a binding tag, stored at indices 16–23. They are
   * handed to the superclass, and executeBindings never updates them.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(24);
    sIncludes.setIncludes(1, new String[]{"layout_item_shark_bite_tooth", "layout_item_shark_bite_tooth", "layout_item_shark_bite_tooth", "layout_item_shark_bite_tooth", "layout_item_shark_bite_tooth", "layout_item_shark_bite_tooth", "layout_item_shark_bite_tooth", "layout_item_shark_bite_tooth", "layout_item_shark_bite_tooth", "layout_item_shark_bite_tooth"},
        new int[]{6, 7, 8, 9, 10, 11, 12, 13, 14, 15},
        new int[]{R.layout.layout_item_shark_bite_tooth, R.layout.layout_item_shark_bite_tooth, R.layout.layout_item_shark_bite_tooth, R.layout.layout_item_shark_bite_tooth, R.layout.layout_item_shark_bite_tooth, R.layout.layout_item_shark_bite_tooth, R.layout.layout_item_shark_bite_tooth, R.layout.layout_item_shark_bite_tooth, R.layout.layout_item_shark_bite_tooth, R.layout.layout_item_shark_bite_tooth});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg, 16);
    sViewsWithIds.put(R.id.horizontal_middle_line, 17);
    sViewsWithIds.put(R.id.vertical_middle_line, 18);
    sViewsWithIds.put(R.id.horizontal_09_line, 19);
    sViewsWithIds.put(R.id.horizontal_014_line, 20);
    sViewsWithIds.put(R.id.user_list_space, 21);
    sViewsWithIds.put(R.id.middle_top_space, 22);
    sViewsWithIds.put(R.id.middle_bottom_space, 23);
  }

  // views
  @NonNull
  private final LinearLayout layoutRoot;
  /**
   * Index 1, the parent of the ten included tooth layouts.
   */
  @NonNull
  private final ConstraintLayout contentLayout;
  /**
   * Index 2. Receives the grid layout manager from the view model and the adapter and seat list
   * from the dialog.
   */
  @NonNull
  private final ListView userList;
  /**
   * Index 3. Its visibility follows isCurrentUser for the current uid, and its click action comes
   * from the dialog.
   */
  @NonNull
  private final TextView titleText;
  /**
   * Index 4. Loaded from the avatar URL of the current uid, shaped with the view model's
   * backgroundImage value.
   */
  @NonNull
  private final NImageView avatarImage;
  /**
   * Index 5. Shows getChooseText for the current uid.
   */
  @NonNull
  private final TextView nameText;

  /**
   * Bit layout: bit n for n in 0–31 is local field id n, 0x100000000 is the view model,
   * 0x200000000 the dialog, 0x400000000 a full rebind. It is read and written only inside
   * synchronized(this). The constructor's invalidateAll call replaces the initial all-ones value
   * with bit 34 alone.
   */
  private long mDirtyFlags = -1L;

  /**
   * Forwards the owner to all ten tooth bindings as well as this one. LiveData registrations
   * observe only while an owner is set, so children left without one would not observe their
   * LiveData.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    slot1.setLifecycleOwner(lifecycleOwner);
    slot2.setLifecycleOwner(lifecycleOwner);
    slot3.setLifecycleOwner(lifecycleOwner);
    slot4.setLifecycleOwner(lifecycleOwner);
    slot5.setLifecycleOwner(lifecycleOwner);
    slot6.setLifecycleOwner(lifecycleOwner);
    slot7.setLifecycleOwner(lifecycleOwner);
    slot8.setLifecycleOwner(lifecycleOwner);
    slot9.setLifecycleOwner(lifecycleOwner);
    slot10.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * mapBindings walks the root view once and fills a 24-slot array by binding index, using the
   * include table and the id table above.
   */
  public SharkBiteDialogBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
    this(_bindingComponent, root, mapBindings(_bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private SharkBiteDialogBinding(DataBindingComponent _bindingComponent, View root, Object[] _internalBindingComponentArgs) {
    // 32 equals the number of local field ids, 0–31, that onFieldChange dispatches on.
    super(_bindingComponent, root, 32
        , (android.widget.ImageView) _internalBindingComponentArgs[16]
        , (androidx.constraintlayout.widget.Guideline) _internalBindingComponentArgs[20]
        , (androidx.constraintlayout.widget.Guideline) _internalBindingComponentArgs[19]
        , (androidx.constraintlayout.widget.Guideline) _internalBindingComponentArgs[17]
        , (com.pellerix.voice.binding2.SharkBiteToothBinding) _internalBindingComponentArgs[6]
        , (com.pellerix.voice.binding2.SharkBiteToothBinding) _internalBindingComponentArgs[7]
        , (com.pellerix.voice.binding2.SharkBiteToothBinding) _internalBindingComponentArgs[8]
        , (com.pellerix.voice.binding2.SharkBiteToothBinding) _internalBindingComponentArgs[9]
        , (com.pellerix.voice.binding2.SharkBiteToothBinding) _internalBindingComponentArgs[10]
        , (android.widget.Space) _internalBindingComponentArgs[23]
        , (android.widget.Space) _internalBindingComponentArgs[22]
        , (com.pellerix.voice.binding2.SharkBiteToothBinding) _internalBindingComponentArgs[11]
        , (com.pellerix.voice.binding2.SharkBiteToothBinding) _internalBindingComponentArgs[12]
        , (com.pellerix.voice.binding2.SharkBiteToothBinding) _internalBindingComponentArgs[13]
        , (com.pellerix.voice.binding2.SharkBiteToothBinding) _internalBindingComponentArgs[14]
        , (com.pellerix.voice.binding2.SharkBiteToothBinding) _internalBindingComponentArgs[15]
        , (android.widget.Space) _internalBindingComponentArgs[21]
        , (androidx.constraintlayout.widget.Guideline) _internalBindingComponentArgs[18]
        );
    // Marks each tooth binding as contained by this one, so a rebind request from a child goes
    // through this binding. The five calls here and the five after the views together cover all
    // ten slots.
    setContainedBinding(this.slot1);
    setContainedBinding(this.slot2);
    setContainedBinding(this.slot3);
    setContainedBinding(this.slot4);
    setContainedBinding(this.slot5);
    // mapBindings locates these views by their binding tags. Each tag is cleared once the view is
    // captured.
    this.layoutRoot = (android.widget.LinearLayout) _internalBindingComponentArgs[0];
    this.layoutRoot.setTag(null);
    this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) _internalBindingComponentArgs[1];
    this.contentLayout.setTag(null);
    this.userList = (vector.view.scrollable.ListView) _internalBindingComponentArgs[2];
    this.userList.setTag(null);
    this.titleText = (android.widget.TextView) _internalBindingComponentArgs[3];
    this.titleText.setTag(null);
    this.avatarImage = (vector.network.image.NImageView) _internalBindingComponentArgs[4];
    this.avatarImage.setTag(null);
    this.nameText = (android.widget.TextView) _internalBindingComponentArgs[5];
    this.nameText.setTag(null);
    setContainedBinding(this.slot6);
    setContainedBinding(this.slot7);
    setContainedBinding(this.slot8);
    setContainedBinding(this.slot9);
    setContainedBinding(this.slot10);
    // Tags the root with this binding so that the binding can later be looked up from the view.
    setRootTag(root);
    // Schedules the first full bind. Until it runs, none of the views or slots hold data.
    invalidateAll();
  }

  /**
   * Assigns rather than ORs bit 34. Every mask executeBindings tests contains bit 34, so the next
   * pass redoes all reads and view updates, and dropping the other pending bits loses nothing.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x400000000L;
    }
    // Children are invalidated too, so that each performs a full bind of its own when
    // executeBindingsOn reaches it at the end of the next pass.
    this.slot1.invalidateAll();
    this.slot2.invalidateAll();
    this.slot3.invalidateAll();
    this.slot4.invalidateAll();
    this.slot5.invalidateAll();
    this.slot6.invalidateAll();
    this.slot7.invalidateAll();
    this.slot8.invalidateAll();
    this.slot9.invalidateAll();
    this.slot10.invalidateAll();
    requestRebind();
  }

  /**
   * Returns true as soon as this binding or any one of the ten slots has unapplied changes. The
   * order of the checks only affects how soon it returns.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Checked under the same lock the writers use, so a bit set on another thread is seen
        // here.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (slot1.hasPendingBindings()) {
        return true;
    }
    if (slot2.hasPendingBindings()) {
        return true;
    }
    if (slot3.hasPendingBindings()) {
        return true;
    }
    if (slot4.hasPendingBindings()) {
        return true;
    }
    if (slot5.hasPendingBindings()) {
        return true;
    }
    if (slot6.hasPendingBindings()) {
        return true;
    }
    if (slot7.hasPendingBindings()) {
        return true;
    }
    if (slot8.hasPendingBindings()) {
        return true;
    }
    if (slot9.hasPendingBindings()) {
        return true;
    }
    if (slot10.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Returns false for any id other than 17 or 3, which tells the caller this layout has no
   * variable with that id. The object is cast without a check, so a value of the wrong type
   * throws.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (17 == variableId) {
      setSharkBiteHandler((com.pellerix.voice.design.ui.dialog.live.pwd.SharkBiteViewModel) variable);
    } else if (3 == variableId) {
      setSharkBiteDialog((com.pellerix.voice.design.ui.dialog.live.game.SharkBiteDialog) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSharkBiteDialog(@Nullable com.pellerix.voice.design.ui.dialog.live.game.SharkBiteDialog SharkBiteDialog) {
    // Stored before the dirty bit is set, so the pass that the bit triggers reads the new dialog.
    this.sharkBiteDialog = SharkBiteDialog;
    synchronized(this) {
        // Bit 33 reruns only the dialog-driven parts. For example, 0x200000000 & 0x600000000
        // re-fetches the title click action, and 0x200000000 & 0x700000400 re-reads the seat list
        // and resets the adapter.
        mDirtyFlags |= 0x200000000L;
    }
    // Reports the change under the same id that setVariable uses for this variable.
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  /**
   * The view model is held as this.sharkBiteHandler, which executeBindings reads. Bit 32 re-reads
   * every seat, the grid config and the current uid.
   */
  @Override
  public void setSharkBiteHandler(@Nullable com.pellerix.voice.design.ui.dialog.live.pwd.SharkBiteViewModel ViewModel) {
    this.sharkBiteHandler = ViewModel;
    synchronized(this) {
        // Besides what bit 32 rereads, it also falls inside the seat-list mask 0x700000400, so the
        // adapter is fetched from the dialog again and reset on the list.
        mDirtyFlags |= 0x100000000L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  /**
   * Called with the local id under which an observable was registered. Each helper's result is
   * returned so that a true result leads to a rebind, and ids outside 0–31 return false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTooth0((com.pellerix.voice.binding2.SharkBiteToothBinding) object, fieldId);
      case 1 :
        return onChangeTooth1((com.pellerix.voice.binding2.SharkBiteToothBinding) object, fieldId);
      case 2 :
        // Local ids 2, 4, 5, 8, 17, 18 and 24–27 are the ones executeBindings registers for the
        // Participant values read from the ten seats.
        return onChangeParticipant2((com.pellerix.voice.model.live.game.Participant) object, fieldId);
      case 3 :
        return onChangeTooth3((com.pellerix.voice.binding2.SharkBiteToothBinding) object, fieldId);
      case 4 :
        return onChangeParticipant4((com.pellerix.voice.model.live.game.Participant) object, fieldId);
      case 5 :
        return onChangeParticipant5((com.pellerix.voice.model.live.game.Participant) object, fieldId);
      case 6 :
        // Local ids 6, 11–14, 21, 22, 28, 30 and 31 are attached by executeBindings to the
        // per-seat LiveData, id 10 to the seat list and id 19 to the current uid.
        return onChangeList6((app.ListState<com.pellerix.voice.model.live.game.Participant>) object, fieldId);
      case 7 :
        return onChangeTooth7((com.pellerix.voice.binding2.SharkBiteToothBinding) object, fieldId);
      case 8 :
        return onChangeParticipant8((com.pellerix.voice.model.live.game.Participant) object, fieldId);
      case 9 :
        return onChangeTooth9((com.pellerix.voice.binding2.SharkBiteToothBinding) object, fieldId);
      case 10 :
        return onChangeParticipantList10((app.ObservableList<com.pellerix.voice.model.live.game.Participant>) object, fieldId);
      case 11 :
        return onChangeList11((app.ListState<com.pellerix.voice.model.live.game.Participant>) object, fieldId);
      case 12 :
        return onChangeList12((app.ListState<com.pellerix.voice.model.live.game.Participant>) object, fieldId);
      case 13 :
        return onChangeList13((app.ListState<com.pellerix.voice.model.live.game.Participant>) object, fieldId);
      case 14 :
        return onChangeList14((app.ListState<com.pellerix.voice.model.live.game.Participant>) object, fieldId);
      case 15 :
        return onChangeTooth15((com.pellerix.voice.binding2.SharkBiteToothBinding) object, fieldId);
      case 16 :
        return onChangeTooth16((com.pellerix.voice.binding2.SharkBiteToothBinding) object, fieldId);
      case 17 :
        return onChangeParticipant17((com.pellerix.voice.model.live.game.Participant) object, fieldId);
      case 18 :
        return onChangeParticipant18((com.pellerix.voice.model.live.game.Participant) object, fieldId);
      case 19 :
        return onChangeSelection19((app.NullableString) object, fieldId);
      case 20 :
        return onChangeTooth20((com.pellerix.voice.binding2.SharkBiteToothBinding) object, fieldId);
      case 21 :
        return onChangeList21((app.ListState<com.pellerix.voice.model.live.game.Participant>) object, fieldId);
      case 22 :
        return onChangeList22((app.ListState<com.pellerix.voice.model.live.game.Participant>) object, fieldId);
      case 23 :
        return onChangeTooth23((com.pellerix.voice.binding2.SharkBiteToothBinding) object, fieldId);
      case 24 :
        return onChangeParticipant24((com.pellerix.voice.model.live.game.Participant) object, fieldId);
      case 25 :
        return onChangeParticipant25((com.pellerix.voice.model.live.game.Participant) object, fieldId);
      case 26 :
        return onChangeParticipant26((com.pellerix.voice.model.live.game.Participant) object, fieldId);
      case 27 :
        return onChangeParticipant27((com.pellerix.voice.model.live.game.Participant) object, fieldId);
      case 28 :
        return onChangeList28((app.ListState<com.pellerix.voice.model.live.game.Participant>) object, fieldId);
      case 29 :
        return onChangeTooth29((com.pellerix.voice.binding2.SharkBiteToothBinding) object, fieldId);
      case 30 :
        return onChangeList30((app.ListState<com.pellerix.voice.model.live.game.Participant>) object, fieldId);
      case 31 :
        return onChangeList31((app.ListState<com.pellerix.voice.model.live.game.Participant>) object, fieldId);
    }
    return false;
  }
  /**
   * Every helper below follows one rule: when fieldId is 0 it ORs in 1 << localFieldId and returns
   * true; for any other fieldId it changes nothing and returns false, so no rebind follows.
   */
  private boolean onChangeTooth0(com.pellerix.voice.binding2.SharkBiteToothBinding Tooth0, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTooth1(com.pellerix.voice.binding2.SharkBiteToothBinding Tooth1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeParticipant2(com.pellerix.voice.model.live.game.Participant Participant2, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTooth3(com.pellerix.voice.binding2.SharkBiteToothBinding Tooth3, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeParticipant4(com.pellerix.voice.model.live.game.Participant Participant4, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeParticipant5(com.pellerix.voice.model.live.game.Participant Participant5, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x40 is contained only in the seat8 mask 0x500000060, so a change here re-reads seat8 and
   * updates slot7 alone.
   */
  private boolean onChangeList6(app.ListState<com.pellerix.voice.model.live.game.Participant> List6, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTooth7(com.pellerix.voice.binding2.SharkBiteToothBinding Tooth7, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeParticipant8(com.pellerix.voice.model.live.game.Participant Participant8, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTooth9(com.pellerix.voice.binding2.SharkBiteToothBinding Tooth9, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x400 selects the seat-list block, so the list value is re-read and the adapter set again
   * on the list.
   */
  private boolean onChangeParticipantList10(app.ObservableList<com.pellerix.voice.model.live.game.Participant> ParticipantList10, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeList11(app.ListState<com.pellerix.voice.model.live.game.Participant> List11, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeList12(app.ListState<com.pellerix.voice.model.live.game.Participant> List12, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeList13(app.ListState<com.pellerix.voice.model.live.game.Participant> List13, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeList14(app.ListState<com.pellerix.voice.model.live.game.Participant> List14, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTooth15(com.pellerix.voice.binding2.SharkBiteToothBinding Tooth15, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTooth16(com.pellerix.voice.binding2.SharkBiteToothBinding Tooth16, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeParticipant17(com.pellerix.voice.model.live.game.Participant Participant17, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x20000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeParticipant18(com.pellerix.voice.model.live.game.Participant Participant18, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x40000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x80000 selects the current-uid block, which recomputes title visibility, the avatar URL
   * and shaper, and the name text together.
   */
  private boolean onChangeSelection19(app.NullableString Selection19, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x80000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTooth20(com.pellerix.voice.binding2.SharkBiteToothBinding Tooth20, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x100000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeList21(app.ListState<com.pellerix.voice.model.live.game.Participant> List21, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x200000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeList22(app.ListState<com.pellerix.voice.model.live.game.Participant> List22, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x400000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTooth23(com.pellerix.voice.binding2.SharkBiteToothBinding Tooth23, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x800000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeParticipant24(com.pellerix.voice.model.live.game.Participant Participant24, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x1000000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeParticipant25(com.pellerix.voice.model.live.game.Participant Participant25, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x2000000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeParticipant26(com.pellerix.voice.model.live.game.Participant Participant26, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x4000000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeParticipant27(com.pellerix.voice.model.live.game.Participant Participant27, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x8000000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeList28(app.ListState<com.pellerix.voice.model.live.game.Participant> List28, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x10000000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTooth29(com.pellerix.voice.binding2.SharkBiteToothBinding Tooth29, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x20000000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeList30(app.ListState<com.pellerix.voice.model.live.game.Participant> List30, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x40000000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Worked example: bit 0x80000000 & 0x580000004 is nonzero, so seat5 is re-read and slot10, which
   * sits at position 5, gets the new participant.
   */
  private boolean onChangeList31(app.ListState<com.pellerix.voice.model.live.game.Participant> List31, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x80000000L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and zeroed in one locked step. A change that arrives during this pass sets
    // fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Both variables are read once into locals, so a setter running mid-pass cannot mix old and
    // new objects within one pass.
    SharkBiteViewModel sharkBiteHandler = this.sharkBiteHandler;
    SharkBiteDialog sharkBiteDialog = this.sharkBiteDialog;
    // Locals keep these defaults when their block is skipped. Each one is consumed later only
    // under the same mask that computes it, so a skipped default is never written to a view.
    LayoutManagerFactory GridConfig = null;
    LiveData List8TheOne = null;
    Participant List8Item = null;
    LiveData Selection5ChooseText = null;
    String Selection5ChooseText1 = null;
    CircleShaper AvatarImageShaper = null;
    boolean IsCurrentUser = false;
    String ChooseText = null;
    String AvatarImageImage = null;
    LiveData SeatTheOne = null;
    List UserList1 = null;
    LiveData List12TheOne = null;
    Participant List12Item = null;
    LiveData List11TheOne = null;
    Participant List11Item = null;
    LiveData List3TheOne = null;
    Participant List3Item = null;
    LiveData List6TheOne = null;
    Participant List6Item = null;
    LiveData List7TheOne = null;
    Participant List7Item = null;
    LiveData List9TheOne = null;
    Participant List9Item = null;
    LiveData List1TheOne = null;
    Participant List1Item = null;
    LiveData List2TheOne = null;
    Participant List2Item = null;
    LiveData List5TheOne = null;
    Participant List5Item = null;
    ParticipantAdapter SharkBiteGameUserAdapterAdapter = null;
    ViewClickAction TitleTextOnClick = null;

    // This constant is exactly the union of the masks of the blocks inside, so the reads are
    // skipped when no dependency changed.
    if ((dirtyFlags & 0x7df6e7d74L) != 0) {
      // Grid config is read only on bit 32 or bit 34. A changed seat or uid does not rebuild the
      // layout manager.
      if ((dirtyFlags & 0x500000000L) != 0) {
        if (sharkBiteHandler != null) {
          // read sharkBiteHandler.getGridConfig()
          GridConfig = sharkBiteHandler.getGridConfig();
        }
      }
      if ((dirtyFlags & 0x500000060L) != 0) {
        if (sharkBiteHandler != null) {
          // read sharkBiteHandler.seat8
          List8TheOne = sharkBiteHandler.getSeat8();
        }
        // Replaces whatever was observed under id 6 with the new LiveData. A null handler passes
        // null and drops the observation, and the slot then receives a null participant.
        updateLiveDataRegistration(6, List8TheOne);

        if (List8TheOne != null) {
          // read sharkBiteHandler.seat8.value
          List8Item = (Participant) List8TheOne.getValue();
        }
        // Registering the seat's Participant at id 5 means a change inside the participant object
        // also reruns this block, not just a new LiveData value.
        updateRegistration(5, List8Item);
      }
      // Entered on bit 19 for a current uid change as well as on handler or full rebinds.
      if ((dirtyFlags & 0x500080000L) != 0) {
        if (sharkBiteHandler != null) {
          // read sharkBiteHandler.backgroundImage
          AvatarImageShaper = sharkBiteHandler.getBackgroundImage();
          // read sharkBiteHandler.currentUid
          Selection5ChooseText = sharkBiteHandler.getCurrentUid();
        }
        updateLiveDataRegistration(19, Selection5ChooseText);

        if (Selection5ChooseText != null) {
          // read sharkBiteHandler.currentUid.value
          Selection5ChooseText1 = (String) Selection5ChooseText.getValue();
        }

        // All three lookups receive the same uid value, which may be null if the LiveData is
        // missing or empty. With no handler, IsCurrentUser stays false and the name and URL stay
        // null.
        if (sharkBiteHandler != null) {
          // read sharkBiteHandler.isCurrentUser(sharkBiteHandler.currentUid.value)
          IsCurrentUser = sharkBiteHandler.isCurrentUser(Selection5ChooseText1);
          // read sharkBiteHandler.getChooseText(sharkBiteHandler.currentUid.value)
          ChooseText = sharkBiteHandler.getChooseText(Selection5ChooseText1);
          // read sharkBiteHandler.getAvatarUrlByUid(sharkBiteHandler.currentUid.value)
          AvatarImageImage = sharkBiteHandler.getAvatarUrlByUid(Selection5ChooseText1);
        }
      }
      // Bit 33 is part of this mask, so setting only the dialog still re-reads the list value that
      // setAdapter needs below.
      if ((dirtyFlags & 0x700000400L) != 0) {
        if (sharkBiteHandler != null) {
          // read sharkBiteHandler.seatList
          SeatTheOne = sharkBiteHandler.getSeatList();
        }
        updateLiveDataRegistration(10, SeatTheOne);

        // UserList1 stays null when the seat list or its value is absent, and it is passed on as
        // null.
        if (SeatTheOne != null) {
          // read sharkBiteHandler.seatList.value
          UserList1 = (List) SeatTheOne.getValue();
        }
      }
      // Seats pair with slots by position: seat0 through seat4 go to slot1 through slot5, and
      // seat5 through seat9 go to slot10 down to slot6.
      if ((dirtyFlags & 0x504000800L) != 0) {
        if (sharkBiteHandler != null) {
          // read sharkBiteHandler.seat0
          List12TheOne = sharkBiteHandler.getSeat0();
        }
        updateLiveDataRegistration(11, List12TheOne);

        if (List12TheOne != null) {
          // read sharkBiteHandler.seat0.value
          List12Item = (Participant) List12TheOne.getValue();
        }
        updateRegistration(26, List12Item);
      }
      if ((dirtyFlags & 0x500001010L) != 0) {
        if (sharkBiteHandler != null) {
          // read sharkBiteHandler.seat2
          List11TheOne = sharkBiteHandler.getSeat2();
        }
        updateLiveDataRegistration(12, List11TheOne);

        if (List11TheOne != null) {
          // read sharkBiteHandler.seat2.value
          List11Item = (Participant) List11TheOne.getValue();
        }
        updateRegistration(4, List11Item);
      }
      if ((dirtyFlags & 0x500042000L) != 0) {
        if (sharkBiteHandler != null) {
          // read sharkBiteHandler.seat4
          List3TheOne = sharkBiteHandler.getSeat4();
        }
        updateLiveDataRegistration(13, List3TheOne);

        if (List3TheOne != null) {
          // read sharkBiteHandler.seat4.value
          List3Item = (Participant) List3TheOne.getValue();
        }
        updateRegistration(18, List3Item);
      }
      if ((dirtyFlags & 0x502004000L) != 0) {
        if (sharkBiteHandler != null) {
          // read sharkBiteHandler.seat6
          List6TheOne = sharkBiteHandler.getSeat6();
        }
        updateLiveDataRegistration(14, List6TheOne);

        if (List6TheOne != null) {
          // read sharkBiteHandler.seat6.value
          List6Item = (Participant) List6TheOne.getValue();
        }
        updateRegistration(25, List6Item);
      }
      if ((dirtyFlags & 0x500220000L) != 0) {
        if (sharkBiteHandler != null) {
          // read sharkBiteHandler.seat7
          List7TheOne = sharkBiteHandler.getSeat7();
        }
        updateLiveDataRegistration(21, List7TheOne);

        if (List7TheOne != null) {
          // read sharkBiteHandler.seat7.value
          List7Item = (Participant) List7TheOne.getValue();
        }
        updateRegistration(17, List7Item);
      }
      // seat9, observed at ids 22 and 27, feeds slot6, which has position 9.
      if ((dirtyFlags & 0x508400000L) != 0) {
        if (sharkBiteHandler != null) {
          // read sharkBiteHandler.seat9
          List9TheOne = sharkBiteHandler.getSeat9();
        }
        updateLiveDataRegistration(22, List9TheOne);

        if (List9TheOne != null) {
          // read sharkBiteHandler.seat9.value
          List9Item = (Participant) List9TheOne.getValue();
        }
        updateRegistration(27, List9Item);
      }
      if ((dirtyFlags & 0x510000100L) != 0) {
        if (sharkBiteHandler != null) {
          // read sharkBiteHandler.seat1
          List1TheOne = sharkBiteHandler.getSeat1();
        }
        updateLiveDataRegistration(28, List1TheOne);

        if (List1TheOne != null) {
          // read sharkBiteHandler.seat1.value
          List1Item = (Participant) List1TheOne.getValue();
        }
        updateRegistration(8, List1Item);
      }
      if ((dirtyFlags & 0x541000000L) != 0) {
        if (sharkBiteHandler != null) {
          // read sharkBiteHandler.seat3
          List2TheOne = sharkBiteHandler.getSeat3();
        }
        updateLiveDataRegistration(30, List2TheOne);

        if (List2TheOne != null) {
          // read sharkBiteHandler.seat3.value
          List2Item = (Participant) List2TheOne.getValue();
        }
        updateRegistration(24, List2Item);
      }
      // seat5, observed at ids 31 and 2, feeds slot10, which has position 5.
      if ((dirtyFlags & 0x580000004L) != 0) {
        if (sharkBiteHandler != null) {
          // read sharkBiteHandler.seat5
          List5TheOne = sharkBiteHandler.getSeat5();
        }
        updateLiveDataRegistration(31, List5TheOne);

        if (List5TheOne != null) {
          // read sharkBiteHandler.seat5.value
          List5Item = (Participant) List5TheOne.getValue();
        }
        updateRegistration(2, List5Item);
      }
    }
    if ((dirtyFlags & 0x700000400L) != 0) {
        // The click action is re-fetched only when the dialog is set or all bindings are
        // invalidated, not on seat list changes.
        if ((dirtyFlags & 0x600000000L) != 0) {
          if (sharkBiteDialog != null) {
            // read sharkBiteDialog.onClickLuckyFinger
            TitleTextOnClick = sharkBiteDialog.getOnClickLuckyFinger();
          }
        }
        // The adapter is re-read whenever the seat list block runs. With a null dialog it is null
        // and passed on as null.
        if (sharkBiteDialog != null) {
          // read sharkBiteDialog.sharkBiteGameUserAdapter
          SharkBiteGameUserAdapterAdapter = sharkBiteDialog.getSharkBiteGameUserAdapter();
        }
    }
        if ((dirtyFlags & 0x504000800L) != 0) {
            this.slot1.setParticipant(List12Item);
        }
        // Each child receives the same view model on bit 32 or bit 34, together with the grid
        // layout manager.
        if ((dirtyFlags & 0x500000000L) != 0) {
            this.slot1.setLiveDialog(sharkBiteHandler);
            this.slot2.setLiveDialog(sharkBiteHandler);
            this.slot3.setLiveDialog(sharkBiteHandler);
            this.slot4.setLiveDialog(sharkBiteHandler);
            this.slot5.setLiveDialog(sharkBiteHandler);
            ListBindings.setLayoutManager(this.userList, GridConfig, false);
            this.slot6.setLiveDialog(sharkBiteHandler);
            this.slot7.setLiveDialog(sharkBiteHandler);
            this.slot8.setLiveDialog(sharkBiteHandler);
            this.slot9.setLiveDialog(sharkBiteHandler);
            this.slot10.setLiveDialog(sharkBiteHandler);
        }
        // Positions are constants set only on a full rebind. The second row is numbered in
        // reverse, from slot6 at 9 to slot10 at 5, so each slot's position equals the index of the
        // seat it shows.
        if ((dirtyFlags & 0x400000000L) != 0) {
            this.slot1.setPosition(0);
            this.slot2.setPosition(1);
            this.slot3.setPosition(2);
            this.slot4.setPosition(3);
            this.slot5.setPosition(4);
            this.slot6.setPosition(9);
            this.slot7.setPosition(8);
            this.slot8.setPosition(7);
            this.slot9.setPosition(6);
            this.slot10.setPosition(5);
        }
        if ((dirtyFlags & 0x510000100L) != 0) {
            this.slot2.setParticipant(List1Item);
        }
        if ((dirtyFlags & 0x500001010L) != 0) {
            this.slot3.setParticipant(List11Item);
        }
        if ((dirtyFlags & 0x541000000L) != 0) {
            this.slot4.setParticipant(List2Item);
        }
        if ((dirtyFlags & 0x500042000L) != 0) {
            this.slot5.setParticipant(List3Item);
        }
        if ((dirtyFlags & 0x700000400L) != 0) {
            // The adapter and the seat list value are applied together in one call. Either may be
            // null here.
            ListBindings.setAdapter(this.userList, SharkBiteGameUserAdapterAdapter, null, UserList1, null, null, null);
        }
        if ((dirtyFlags & 0x500080000L) != 0) {
            ViewBindings.setVisible(this.titleText, IsCurrentUser);
            // The default circle avatar drawable is resolved from the view's context each time
            // this block runs and is passed to bindImage along with the URL and the shaper.
            ImageBinder.bindImage(this.avatarImage, AvatarImageImage, null, null, null, null, AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.default_ic_circle_avatar), null, null, null, null, AvatarImageShaper, null, null);
            TextViewBindingAdapter.setText(this.nameText, ChooseText);
        }
        if ((dirtyFlags & 0x600000000L) != 0) {
            ViewBindings.setOnClick(this.titleText, TitleTextOnClick);
        }
        if ((dirtyFlags & 0x508400000L) != 0) {
            this.slot6.setParticipant(List9Item);
        }
        if ((dirtyFlags & 0x500000060L) != 0) {
            this.slot7.setParticipant(List8Item);
        }
        if ((dirtyFlags & 0x500220000L) != 0) {
            this.slot8.setParticipant(List7Item);
        }
        if ((dirtyFlags & 0x502004000L) != 0) {
            this.slot9.setParticipant(List6Item);
        }
        if ((dirtyFlags & 0x580000004L) != 0) {
            this.slot10.setParticipant(List5Item);
        }
        // Flushes each child in the same pass, so the participants, positions and view model just
        // pushed to the slots show without waiting for another frame. Children with nothing
        // pending do no work.
        ViewDataBinding.executeBindingsOn(this.slot1);
        ViewDataBinding.executeBindingsOn(this.slot2);
        ViewDataBinding.executeBindingsOn(this.slot3);
        ViewDataBinding.executeBindingsOn(this.slot4);
        ViewDataBinding.executeBindingsOn(this.slot5);
        ViewDataBinding.executeBindingsOn(this.slot6);
        ViewDataBinding.executeBindingsOn(this.slot7);
        ViewDataBinding.executeBindingsOn(this.slot8);
        ViewDataBinding.executeBindingsOn(this.slot9);
        ViewDataBinding.executeBindingsOn(this.slot10);
    }
}
