/*
 * Builds and launches intents for GetVerificationCodeActivity and copies their extras back onto
 * it. A caller gets an instance from create, which fixes the type, optionally chains areaCode,
 * country, countryFlag and phone, then calls one of the start methods. newIntent builds the same
 * extras from arguments without an instance. Each non-null value is stored as an extra under a key
 * equal to its field name, and inject reads the same five keys on the receiving side, so the key
 * strings here and in inject must stay identical.
 */
package com.pellerix.voice.design.ui.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public final class GetVerificationCodeActivityCreator {

  /**
   * Held as a boxed Integer so that null can mean no "type" extra is put; any of these fields left
   * null is omitted from the intent.
   */
  private Integer type;

  private String areaCode;

  private String country;

  private String countryFlag;

  private String phone;

  private GetVerificationCodeActivityCreator() {
  }

  /**
   * Each chained setter returns this, so the calls may come in any order before start; a later
   * call for the same field overwrites the earlier value.
   */
  public GetVerificationCodeActivityCreator areaCode(String areaCode) {
    this.areaCode = areaCode;
    return this;
  }

  public GetVerificationCodeActivityCreator country(String country) {
    this.country = country;
    return this;
  }

  public GetVerificationCodeActivityCreator countryFlag(String countryFlag) {
    this.countryFlag = countryFlag;
    return this;
  }

  public GetVerificationCodeActivityCreator phone(String phone) {
    this.phone = phone;
    return this;
  }

  public static GetVerificationCodeActivityCreator create(@Nullable Integer type) {
    GetVerificationCodeActivityCreator creator = new GetVerificationCodeActivityCreator();
    creator.type = type;
    return creator;
  }

  /**
   * Setters are called only for keys present in the extras, so a field the launcher left null
   * keeps the activity's own value. A value stored under one of these keys with another type makes
   * the cast throw ClassCastException.
   */
  public static void inject(GetVerificationCodeActivity activity, Intent intent) {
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
    if (bundle.containsKey("countryFlag")) {
      activity.setCountryFlag((java.lang.String) bundle.get("countryFlag"));
    }
    if (bundle.containsKey("phone")) {
      activity.setPhone((java.lang.String) bundle.get("phone"));
    }
  }

  public static Intent newIntent(@NonNull Context context, @Nullable Integer type, @Nullable String areaCode,
      @Nullable String country, @Nullable String countryFlag, @Nullable String phone) {
    Intent intent = new Intent(context, GetVerificationCodeActivity.class);
    if (type != null) {
      intent.putExtra("type", type);
    }
    if (areaCode != null) {
      intent.putExtra("areaCode", areaCode);
    }
    if (country != null) {
      intent.putExtra("country", country);
    }
    if (countryFlag != null) {
      intent.putExtra("countryFlag", countryFlag);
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
    Intent intent = new Intent(context, GetVerificationCodeActivity.class);
    if (type != null) {
      intent.putExtra("type", type);
    }
    if (areaCode != null) {
      intent.putExtra("areaCode", areaCode);
    }
    if (country != null) {
      intent.putExtra("country", country);
    }
    if (countryFlag != null) {
      intent.putExtra("countryFlag", countryFlag);
    }
    if (phone != null) {
      intent.putExtra("phone", phone);
    }
    // A non-Activity context such as the application context has no task of its own, so Android
    // requires FLAG_ACTIVITY_NEW_TASK to start an activity from it.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  /**
   * Launches for a result that comes back to the host's onActivityResult with requestCode. Any
   * host other than an Activity or a Fragment throws IllegalStateException before an intent is
   * built.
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
    Intent intent = new Intent(context, GetVerificationCodeActivity.class);
    if (type != null) {
      intent.putExtra("type", type);
    }
    if (areaCode != null) {
      intent.putExtra("areaCode", areaCode);
    }
    if (country != null) {
      intent.putExtra("country", country);
    }
    if (countryFlag != null) {
      intent.putExtra("countryFlag", countryFlag);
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
