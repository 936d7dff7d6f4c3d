/*
 * Builds and launches intents for InputVerificationCodeActivity and copies their extras back onto
 * it. create takes all four values at once: type, areaCode, country and phone. The start methods
 * put each non-null value as an extra named after its field, and newIntent builds the same intent
 * from arguments without an instance. inject reads those same keys on the receiving activity, so
 * the key strings in both places must match.
 */
package com.pellerix.voice.design.ui.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public final class InputVerificationCodeActivityCreator {

  /**
   * Nullable so that an absent value is left out of the intent rather than written; the other
   * three fields follow the same rule.
   */
  private Integer type;

  private String areaCode;

  private String country;

  private String phone;

  private InputVerificationCodeActivityCreator() {
  }

  public static InputVerificationCodeActivityCreator create(@Nullable Integer type, @Nullable String areaCode,
      @Nullable String country, @Nullable String phone) {
    InputVerificationCodeActivityCreator creator = new InputVerificationCodeActivityCreator();
    creator.type = type;
    creator.areaCode = areaCode;
    creator.country = country;
    creator.phone = phone;
    return creator;
  }

  /**
   * Only keys present in the extras reach the setters, so the activity keeps its own values for
   * anything the launcher passed as null. An intent with no extras returns at once.
   */
  public static void inject(InputVerificationCodeActivity activity, Intent intent) {
    Bundle bundle = intent.getExtras();
    if (bundle == null) {
      return;
    }
    if (bundle.containsKey("type")) {
      activity.setType((java.lang.Integer) bundle.get("type"));
    }
    if (bundle.containsKey("areaCode")) {
      activity.setAreaCode((java.lang.String) bundle.get("areaCode"));
    }
    if (bundle.containsKey("country")) {
      activity.setCountry((java.lang.String) bundle.get("country"));
    }
    if (bundle.containsKey("phone")) {
      activity.setPhone((java.lang.String) bundle.get("phone"));
    }
  }

  public static Intent newIntent(@NonNull Context context, @Nullable Integer type, @Nullable String areaCode,
      @Nullable String country, @Nullable String phone) {
    Intent intent = new Intent(context, InputVerificationCodeActivity.class);
    if (type != null) {
      intent.putExtra("type", type);
    }
    if (areaCode != null) {
      intent.putExtra("areaCode", areaCode);
    }
    if (country != null) {
      intent.putExtra("country", country);
    }
    if (phone != null) {
      intent.putExtra("phone", phone);
    }
    return intent;
  }

  public void start(@Nullable Context context) {
    if (context == null) {
      return;
    }
    Intent intent = new Intent(context, InputVerificationCodeActivity.class);
    if (type != null) {
      intent.putExtra("type", type);
    }
    if (areaCode != null) {
      intent.putExtra("areaCode", areaCode);
    }
    if (country != null) {
      intent.putExtra("country", country);
    }
    if (phone != null) {
      intent.putExtra("phone", phone);
    }
    // Without an Activity context there is no current task, and Android requires
    // FLAG_ACTIVITY_NEW_TASK for such a launch.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  /**
   * The host decides both the context and which startActivityForResult is used, so the result
   * reaches that host's onActivityResult under requestCode. Other host types throw
   * IllegalStateException.
   */
  public void start(Object objectHost, int requestCode) {
    Context context = null;
    if (objectHost instanceof Activity) {
      context = (Context) objectHost;
    } else if (objectHost instanceof Fragment) {
      Fragment fragment = (Fragment) objectHost;
      context = fragment.getContext();
    } else {
      throw new IllegalStateException("objectHost must be one of activity or fragment");
    }
    Intent intent = new Intent(context, InputVerificationCodeActivity.class);
    if (type != null) {
      intent.putExtra("type", type);
    }
    if (areaCode != null) {
      intent.putExtra("areaCode", areaCode);
    }
    if (country != null) {
      intent.putExtra("country", country);
    }
    if (phone != null) {
      intent.putExtra("phone", phone);
    }
    if (objectHost instanceof Activity) {
      Activity activity = (Activity) objectHost;
      activity.startActivityForResult(intent, requestCode);
    } else if (objectHost instanceof Fragment) {
      Fragment fragment = (Fragment) objectHost;
      fragment.startActivityForResult(intent, requestCode);
    }
  }
}
