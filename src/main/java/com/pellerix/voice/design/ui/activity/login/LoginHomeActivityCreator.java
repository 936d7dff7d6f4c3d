/*
 * Builds and launches intents for LoginHomeActivity carrying one optional extra, "type". create
 * fixes the value, and the start methods put it only when it is non-null. inject reads it back by
 * the same key and passes it to the activity's setType, so the key string must match in both
 * places.
 */
package com.pellerix.voice.design.ui.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public final class LoginHomeActivityCreator {

  /**
   * Boxed so that null means no extra is written and setType is never called on the receiving
   * side.
   */
  private Integer type;

  private LoginHomeActivityCreator() {
  }

  public static LoginHomeActivityCreator create(@Nullable Integer type) {
    LoginHomeActivityCreator creator = new LoginHomeActivityCreator();
    creator.type = type;
    return creator;
  }

  public static void inject(LoginHomeActivity activity, Intent intent) {
    Bundle bundle = intent.getExtras();
    if (bundle == null) {
      return;
    }
    // The extra must be an Integer, as newIntent and start write it; any other stored type makes
    // this cast throw ClassCastException.
    if (bundle.containsKey("type")) {
      activity.setType((java.lang.Integer) bundle.get("type"));
    }
  }

  public static Intent newIntent(@NonNull Context context, @Nullable Integer type) {
    Intent intent = new Intent(context, LoginHomeActivity.class);
    if (type != null) {
      intent.putExtra("type", type);
    }
    return intent;
  }

  public void start(@Nullable Context context) {
    if (context == null) {
      return;
    }
    Intent intent = new Intent(context, LoginHomeActivity.class);
    if (type != null) {
      intent.putExtra("type", type);
    }
    // Outside an Activity context, Android needs FLAG_ACTIVITY_NEW_TASK to start an activity.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  /**
   * The result returns to the Activity or Fragment host under requestCode; any other host throws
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
    Intent intent = new Intent(context, LoginHomeActivity.class);
    if (type != null) {
      intent.putExtra("type", type);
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
