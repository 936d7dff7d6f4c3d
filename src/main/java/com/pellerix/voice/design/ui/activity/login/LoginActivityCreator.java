/*
 * Builds and launches intents for LoginActivity, which takes no extras. create returns an empty
 * instance whose start methods only choose how to launch, and newIntent returns the plain intent.
 */
package com.pellerix.voice.design.ui.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public final class LoginActivityCreator {

  private LoginActivityCreator() {
  }

  public static LoginActivityCreator create() {
    return new LoginActivityCreator();
  }

  /**
   * No keys are read, so this only checks for extras and returns; it does nothing to the activity.
   */
  public static void inject(LoginActivity activity, Intent intent) {
    Bundle bundle = intent.getExtras();
    if (bundle == null) {
      return;
    }
  }

  public static Intent newIntent(@NonNull Context context) {
    Intent intent = new Intent(context, LoginActivity.class);
    return intent;
  }

  public void start(@Nullable Context context) {
    if (context == null) {
      return;
    }
    Intent intent = new Intent(context, LoginActivity.class);
    // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK for Android to start the activity.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  /**
   * Sends the result back to the Activity or Fragment host under requestCode; any other host
   * throws IllegalStateException.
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
    Intent intent = new Intent(context, LoginActivity.class);
    if (objectHost instanceof Activity) {
      Activity activity = (Activity) objectHost;
      activity.startActivityForResult(intent, requestCode);
    } else if (objectHost instanceof Fragment) {
      Fragment fragment = (Fragment) objectHost;
      fragment.startActivityForResult(intent, requestCode);
    }
  }
}
