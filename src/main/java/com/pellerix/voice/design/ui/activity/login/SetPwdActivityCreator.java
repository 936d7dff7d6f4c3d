/*
 * Builds and launches intents for SetPwdActivity and copies their extras back onto it. create sets
 * type, areaCode, country and phone together. newIntent and both start methods write each non-null
 * value as an extra keyed by its field name, and inject reads the same four keys and hands each to
 * the matching setter. The key strings therefore have to agree between the writing and reading
 * sides.
 */
package com.pellerix.voice.design.ui.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public final class SetPwdActivityCreator {

  /**
   * All four fields are nullable; a null one produces no extra, and the receiving activity then
   * keeps whatever value it had.
   */
  private Integer type;

  private String areaCode;

  private String country;

  private String phone;

  private SetPwdActivityCreator() {
  }

  public static SetPwdActivityCreator create(@Nullable Integer type, @Nullable String areaCode,
      @Nullable String country, @Nullable String phone) {
    SetPwdActivityCreator creator = new SetPwdActivityCreator();
    creator.type = type;
    creator.areaCode = areaCode;
    creator.country = country;
    creator.phone = phone;
    return creator;
  }

  /**
   * An intent without extras returns at once; a present key whose value is not the cast type
   * throws ClassCastException.
   */
  public static void inject(SetPwdActivity activity, Intent intent) {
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

  /**
   * Returns the intent without starting it, and adds no FLAG_ACTIVITY_NEW_TASK whatever the
   * context.
   */
  public static Intent newIntent(@NonNull Context context, @Nullable Integer type, @Nullable String areaCode,
      @Nullable String country, @Nullable String phone) {
    Intent intent = new Intent(context, SetPwdActivity.class);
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
    Intent intent = new Intent(context, SetPwdActivity.class);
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
    // A non-Activity context lacks a task, so FLAG_ACTIVITY_NEW_TASK is needed for Android to
    // start the activity.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  /**
   * Resolves a context from the host, then starts for a result through that same host, so its
   * onActivityResult receives requestCode. Hosts other than an Activity or a Fragment throw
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
    Intent intent = new Intent(context, SetPwdActivity.class);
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
