/*
 * Binds an InputVerificationCodeActivity and a CodeInputViewModel to a verification-code layout
 * made of several TextViews, an EditText and a CaptchaView. Setters and observable callbacks only
 * OR bits into mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those
 * bits and clears them under the object lock. It then re-reads and re-registers only the model
 * values whose bits are set, and pushes them to the matching views. Bits 0x1 to 0x400 belong to
 * the eleven observable slots, 0x800 to the activity, 0x1000 to the model and 0x2000 to a full
 * invalidation.
 */
package com.pellerix.voice.binding2;

import android.text.SpannableStringBuilder;
import android.text.method.MovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ListState;
import app.NullableString;
import app.ObservableBoolean;

import com.pellerix.voice.R;
import com.pellerix.voice.design.ui.activity.login.InputVerificationCodeActivity;
import com.pellerix.voice.login.country.CodeInputViewModel;

import vector.binding.adapter.BindingAdapters;
import vector.databinding.adapter.CaptchaViewBindingAdapter;
import vector.binding.adapter.EditTextBindingAdapter;
import vector.binding.adapter.TextBindingAdapter;
import vector.listener.CharSequenceChangeAction;
import vector.listener.ViewClickAction;
import vector.view.CaptchaView;

public class InputVerificationCodeBinding extends ActivityInputVerificationCodeBinding {
  
  /**
   * No included sub-layouts; handed to mapBindings as is.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  /**
   * Views located by resource id rather than by binding tag, keyed to their index in the bindings
   * array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  /**
   * Starts with every bit set, so hasPendingBindings reports true until the constructor's
   * invalidateAll replaces the value with 0x2000.
   */
  private long mDirtyFlags = -1L;
  
  @NonNull
  private final LinearLayout rootLayout;
  
  @NonNull
  private final TextView titleText;
  
  @NonNull
  private final EditText codeInput;
  
  @NonNull
  private final TextView hintText;
  
  @NonNull
  private final TextView countdownText;
  
  @NonNull
  private final TextView captchaStatusText;
  
  @NonNull
  private final TextView resendText;
  
  @NonNull
  private final TextView subtitleText;
  
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Index 9 is the view that becomes the LinearLayout passed to the superclass constructor.
    sViewsWithIds.put(R.id.input_verification_code_tv_layout, 9);
  }
  
  public InputVerificationCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    // 10 is the size of the bindings array, covering view indices 0 to 9.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
  }
  
  private InputVerificationCodeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // 11 is the number of observable slots (0 to 10) that onFieldChange and
    // updateLiveDataRegistration share; bindings[9] and bindings[8] become superclass fields,
    // captchaView being one of them.
    super(bindingComponent, view, 11, (LinearLayout) bindings[9], (CaptchaView) bindings[8]);
    // The views were found through their binding tags in mapBindings, so each tag is reset to null
    // afterwards.
    this.captchaView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.subtitleText = (TextView) bindings[2];
    this.subtitleText.setTag(null);
    this.hintText = (TextView) bindings[3];
    this.hintText.setTag(null);
    this.countdownText = (TextView) bindings[4];
    this.countdownText.setTag(null);
    this.resendText = (TextView) bindings[5];
    this.resendText.setTag(null);
    this.codeInput = (EditText) bindings[6];
    this.codeInput.setTag(null);
    this.captchaStatusText = (TextView) bindings[7];
    this.captchaStatusText.setTag(null);
    // Ties this binding to the root view, then invalidateAll schedules the first full pass.
    setRootTag(view);
    invalidateAll();
  }
  
  /**
   * Slot 1 handler: a fieldId of 0 means the observable's value changed, so bit 0x2 is set and
   * true tells the framework to schedule a rebind; any other fieldId is ignored and returns false.
   * Bit 0x2 gates the getErrorText block that enables the captcha view.
   */
  private boolean onChangeViewModelPhone(ObservableBoolean observable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 8: bit 0x100 gates the getSubmitting block that decides captchaStatusText visibility.
   */
  private boolean onChangeViewModelCaptcha(ObservableBoolean observable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x100L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 0: bit 0x1 gates the getDigit1 block whose string goes to subtitleText.
   */
  private boolean onChangeViewModelTitle(NullableString observable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 6: bit 0x40 gates the getFocus1 block that highlights subtitleText.
   */
  private boolean onChangeViewModelHint(ObservableBoolean observable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x40L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 2: bit 0x4 gates the getDigit4 block whose string goes to resendText.
   */
  private boolean onChangeViewModelSubtitle(NullableString observable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 9: bit 0x200 gates the getFocus4 block that highlights resendText.
   */
  private boolean onChangeViewModelEnabled(ObservableBoolean observable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x200L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 4: bit 0x10 gates the getDigit2 block whose string goes to hintText.
   */
  private boolean onChangeViewModelButtonText(NullableString observable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 5: bit 0x20 gates the getFocus2 block that highlights hintText.
   */
  private boolean onChangeViewModelCountdown(ObservableBoolean observable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 3: bit 0x8 gates the getFormattedText block whose text goes to titleText.
   */
  private boolean onChangeViewModelMessage(ListState<SpannableStringBuilder> observable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 7: bit 0x80 gates the getDigit3 block whose string goes to countdownText.
   */
  private boolean onChangeViewModelResend(NullableString observable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x80L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Slot 10: bit 0x400 gates the getFocus3 block that highlights countdownText.
   */
  private boolean onChangeViewModelVisible(ObservableBoolean observable, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x400L;
        return true;
      }
    }
    return false;
  }

  /**
   * True while any dirty bit is still waiting for executeBindings to consume it.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (this.mDirtyFlags != 0L)
            return true; 
      } 
    return false;
  }
  
  /**
   * Variable id 15 is the activity and 29 the model; any other id returns false to signal that
   * this layout does not declare it, and a value of the wrong type fails the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (15 == variableId) {
      setActivity((InputVerificationCodeActivity)variable);
    } else {
      if (29 != variableId)
        return false; 
      setModel((CodeInputViewModel)variable);
    } 
    return true;
  }
  
  /**
   * Assigns rather than ORs 0x2000; every mask in executeBindings includes that bit, so the next
   * pass recomputes and reapplies everything, including the focus request on codeInput.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 8192L;
    } 
    requestRebind();
  }
  
  /**
   * localFieldId is the slot number later passed to updateLiveDataRegistration, so each case must
   * match the slot the same observable is registered in, e.g. slot 3 holds getFormattedText and
   * its handler sets 0x8, the bit of the 0x3008 block.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelTitle((NullableString)observable, fieldId);
      case 1:
        return onChangeViewModelPhone((ObservableBoolean)observable, fieldId);
      case 2:
        return onChangeViewModelSubtitle((NullableString)observable, fieldId);
      case 3:
        return onChangeViewModelMessage((ListState<SpannableStringBuilder>)observable, fieldId);
      case 4:
        return onChangeViewModelButtonText((NullableString)observable, fieldId);
      case 5:
        return onChangeViewModelCountdown((ObservableBoolean)observable, fieldId);
      case 6:
        return onChangeViewModelHint((ObservableBoolean)observable, fieldId);
      case 7:
        return onChangeViewModelResend((NullableString)observable, fieldId);
      case 8:
        return onChangeViewModelCaptcha((ObservableBoolean)observable, fieldId);
      case 9:
        return onChangeViewModelEnabled((ObservableBoolean)observable, fieldId);
      case 10:
        return onChangeViewModelVisible((ObservableBoolean)observable, fieldId);
    } 
    return false;
  }
  
  /**
   * Bit 0x800 makes the next pass re-read the movement method, code input watcher and send-code
   * click listener from the activity.
   */
  @Override
  public void setActivity(@Nullable InputVerificationCodeActivity activity) {
    this.activity = activity;
    synchronized (this) {
      this.mDirtyFlags |= 0x800L;
    } 
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  
  /**
   * Bit 0x1000 is part of every model-dependent mask, so a new model re-reads and re-registers all
   * eleven observables and replaces whatever the old model had in each slot.
   */
  @Override
  public void setModel(@Nullable CodeInputViewModel model) {
    this.model = model;
    synchronized (this) {
      this.mDirtyFlags |= 0x1000L;
    } 
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  
  /**
   * Snapshot and clear happen in one locked step, so a change arriving during the pass sets fresh
   * bits for a later pass instead of being lost.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    InputVerificationCodeActivity activity = this.activity;
    CodeInputViewModel model = this.model;
    MovementMethod movementMethod;
    CharSequenceChangeAction codeInputWatcher;
    ViewClickAction sendCodeClickListener;
    // 0x2800 is the activity bit 0x800 plus the full-invalidation bit 0x2000; with a null activity
    // all three stay null and are still applied below, which clears the previous listeners.
    if ((dirtyFlags & 0x2800L) != 0L && activity != null) {
      movementMethod = activity.getMovementMethod();
      codeInputWatcher = activity.getCodeInputWatcher();
      sendCodeClickListener = activity.getSendCodeClickListener();
    } else {
      sendCodeClickListener = null;
      movementMethod = null;
      codeInputWatcher = null;
    } 
    boolean captchaEnabled;
    int codeLength;
    String resend;
    SpannableStringBuilder message;
    int captchaStatusVisibility;
    boolean subtitleHighlighted;
    String subtitle;
    String captchaText;
    String captchaHint;
    boolean hintHighlighted;
    boolean resendHighlighted;
    String hint;
    boolean countdownHighlighted;
    String countdown;
    // 0x37FF covers the observable bits 0x1 to 0x400 plus 0x1000 and 0x2000 but not 0x800, so an
    // activity-only change skips every model read.
    if ((0x37FFL & dirtyFlags) != 0L) {
      // Each block mask is its own slot bit ORed with 0x3000; e.g. dirtyFlags 0x1 runs only this
      // block, while 0x1000 or 0x2000 runs all of them.
      if ((dirtyFlags & 0x3001L) != 0L) {
        NullableString subtitleState;
        if (model != null) {
          subtitleState = model.getDigit1();
        } else {
          subtitleState = null;
        } 
        // Registering the current observable (or null when there is no model) replaces whatever
        // slot 0 previously held.
        updateLiveDataRegistration(0, subtitleState);
        if (subtitleState != null) {
          subtitle = (String)subtitleState.getValue();
        } else {
          subtitle = null;
        }
      } else {
        subtitle = null;
      }
      if ((dirtyFlags & 0x3002L) != 0L) {
        ObservableBoolean captchaEnabledState;
        if (model != null) {
          captchaEnabledState = model.getErrorText();
        } else {
          captchaEnabledState = null;
        } 
        updateLiveDataRegistration(1, captchaEnabledState);
        // safeUnbox turns a missing or null Boolean into false.
        captchaEnabled = ViewDataBinding.safeUnbox((captchaEnabledState != null) ? (Boolean)captchaEnabledState.getValue() : null);
      } else {
        captchaEnabled = false;
      }
      if ((dirtyFlags & 0x3004L) != 0L) {
        NullableString resendState;
        if (model != null) {
          resendState = model.getDigit4();
        } else {
          resendState = null;
        } 
        updateLiveDataRegistration(2, resendState);
        if (resendState != null) {
          resend = (String)resendState.getValue();
        } else {
          resend = null;
        }
      } else {
        resend = null;
      }
      // These plain getters are not observed, so they are re-read only when the model changes or
      // everything is invalidated, never on an observable change.
      if ((dirtyFlags & 0x3000L) != 0L && model != null) {
        codeLength = model.getCountdownSeconds();
        captchaText = model.getSendAgainText();
        captchaHint = model.getCountdownText();
      } else {
        codeLength = 0;
        captchaText = null;
        captchaHint = null;
      } 
      if ((dirtyFlags & 0x3008L) != 0L) {
        ListState<SpannableStringBuilder> messageState;
        if (model != null) {
          messageState = model.getFormattedText();
        } else {
          messageState = null;
        } 
        updateLiveDataRegistration(3, messageState);
        if (messageState != null) {
          message = (SpannableStringBuilder)messageState.getValue();
        } else {
          message = null;
        }
      } else {
        message = null;
      }
      if ((dirtyFlags & 0x3010L) != 0L) {
        NullableString hintState;
        if (model != null) {
          hintState = model.getDigit2();
        } else {
          hintState = null;
        } 
        updateLiveDataRegistration(4, hintState);
        if (hintState != null) {
          hint = (String)hintState.getValue();
        } else {
          hint = null;
        }
      } else {
        hint = null;
      }
      if ((dirtyFlags & 0x3020L) != 0L) {
        ObservableBoolean hintHighlightedState;
        if (model != null) {
          hintHighlightedState = model.getFocus2();
        } else {
          hintHighlightedState = null;
        } 
        updateLiveDataRegistration(5, hintHighlightedState);
        hintHighlighted = ViewDataBinding.safeUnbox((hintHighlightedState != null) ? (Boolean)hintHighlightedState.getValue() : null);
      } else {
        hintHighlighted = false;
      }
      if ((dirtyFlags & 0x3040L) != 0L) {
        ObservableBoolean subtitleHighlightedState;
        if (model != null) {
          subtitleHighlightedState = model.getFocus1();
        } else {
          subtitleHighlightedState = null;
        } 
        updateLiveDataRegistration(6, subtitleHighlightedState);
        subtitleHighlighted = ViewDataBinding.safeUnbox((subtitleHighlightedState != null) ? (Boolean)subtitleHighlightedState.getValue() : null);
      } else {
        subtitleHighlighted = false;
      }
      if ((dirtyFlags & 0x3080L) != 0L) {
        NullableString countdownState;
        if (model != null) {
          countdownState = model.getDigit3();
        } else {
          countdownState = null;
        } 
        updateLiveDataRegistration(7, countdownState);
        if (countdownState != null) {
          countdown = (String)countdownState.getValue();
        } else {
          countdown = null;
        }
      } else {
        countdown = null;
      }
      if ((dirtyFlags & 0x3100L) != 0L) {
        ObservableBoolean captchaStatusState;
        if (model != null) {
          captchaStatusState = model.getSubmitting();
        } else {
          captchaStatusState = null;
        } 
        updateLiveDataRegistration(8, captchaStatusState);
        boolean captchaStatusValue = ViewDataBinding.safeUnbox((captchaStatusState != null) ? (Boolean)captchaStatusState.getValue() : null);
        // Records which branch of the conditional expression was taken
        if ((dirtyFlags & 0x3100L) != 0L)
          if (captchaStatusValue) {
            dirtyFlags |= 0x8000L;
          } else {
            dirtyFlags |= 0x4000L;
          }  
        // Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so the status text keeps its space
        // in the layout while hidden.
        captchaStatusVisibility = captchaStatusValue ? 0 : 4;
      } else {
        captchaStatusVisibility = 0;
      }
      if ((dirtyFlags & 0x3200L) != 0L) {
        ObservableBoolean resendHighlightedState;
        if (model != null) {
          resendHighlightedState = model.getFocus4();
        } else {
          resendHighlightedState = null;
        } 
        updateLiveDataRegistration(9, resendHighlightedState);
        resendHighlighted = ViewDataBinding.safeUnbox((resendHighlightedState != null) ? (Boolean)resendHighlightedState.getValue() : null);
      } else {
        resendHighlighted = false;
      }
      if ((dirtyFlags & 0x3400L) != 0L) {
        ObservableBoolean countdownHighlightedState;
        if (model != null) {
          countdownHighlightedState = model.getFocus3();
        } else {
          countdownHighlightedState = null;
        } 
        updateLiveDataRegistration(10, countdownHighlightedState);
        countdownHighlighted = ViewDataBinding.safeUnbox((countdownHighlightedState != null) ? (Boolean)countdownHighlightedState.getValue() : null);
      } else {
        countdownHighlighted = false;
      }
    } else {
      hint = null;
      countdown = null;
      subtitleHighlighted = false;
      message = null;
      codeLength = 0;
      captchaEnabled = false;
      hintHighlighted = false;
      captchaHint = null;
      captchaText = null;
      subtitle = null;
      captchaStatusVisibility = 0;
      resendHighlighted = false;
      resend = null;
      countdownHighlighted = false;
    } 
    // Each view update below is gated by the same mask as the value it consumes, so only freshly
    // computed values reach the views.
    if ((dirtyFlags & 0x3002L) != 0L)
      CaptchaViewBindingAdapter.setCaptchaEnabled(this.captchaView, captchaEnabled); 
    if ((dirtyFlags & 0x3000L) != 0L) {
      CaptchaViewBindingAdapter.setCaptchaText(this.captchaView, captchaText);
      CaptchaViewBindingAdapter.setCodeLength(this.captchaView, codeLength);
      CaptchaViewBindingAdapter.setCaptchaHint(this.captchaView, captchaHint);
    } 
    // The click listener is attached to captchaView, and the watcher is passed as the middle
    // argument of the text-watcher adapter with the other two as null.
    if ((0x2800L & dirtyFlags) != 0L) {
      BindingAdapters.setClickListener(this.captchaView, sendCodeClickListener);
      TextBindingAdapter.setMovementMethod(this.titleText, movementMethod);
      EditTextBindingAdapter.setTextWatcher(this.codeInput, null, codeInputWatcher, null);
    } 
    if ((dirtyFlags & 0x3008L) != 0L)
      TextViewBindingAdapter.setText(this.titleText, message); 
    if ((dirtyFlags & 0x3001L) != 0L)
      TextViewBindingAdapter.setText(this.subtitleText, subtitle); 
    if ((dirtyFlags & 0x3040L) != 0L)
      BindingAdapters.setHighlighted(this.subtitleText, subtitleHighlighted); 
    if ((dirtyFlags & 0x3010L) != 0L)
      TextViewBindingAdapter.setText(this.hintText, hint); 
    if ((dirtyFlags & 0x3020L) != 0L)
      BindingAdapters.setHighlighted(this.hintText, hintHighlighted); 
    if ((dirtyFlags & 0x3080L) != 0L)
      TextViewBindingAdapter.setText(this.countdownText, countdown); 
    if ((dirtyFlags & 0x3400L) != 0L)
      BindingAdapters.setHighlighted(this.countdownText, countdownHighlighted); 
    if ((dirtyFlags & 0x3004L) != 0L)
      TextViewBindingAdapter.setText(this.resendText, resend); 
    if ((0x3200L & dirtyFlags) != 0L)
      BindingAdapters.setHighlighted(this.resendText, resendHighlighted); 
    // Fires only on the full-invalidation bit, i.e. on the first pass and after any later
    // invalidateAll, never on model or observable changes.
    if ((0x2000L & dirtyFlags) != 0L)
      EditTextBindingAdapter.setRequestFocus(this.codeInput, Boolean.TRUE); 
    if ((dirtyFlags & 0x3100L) != 0L)
      this.captchaStatusText.setVisibility(captchaStatusVisibility); 
  }
}
