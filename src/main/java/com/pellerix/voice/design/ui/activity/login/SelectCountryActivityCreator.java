/*
 * Builds and launches intents for SelectCountryActivity with no extras. start(Object, int) returns
 * a result to the calling Activity or Fragment, while start(Context) and newIntent launch or build
 * a plain intent.
 */
package com.pellerix.voice.design.ui.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public final class SelectCountryActivityCreator {

  private SelectCountryActivityCreator() {
  }

  public static SelectCountryActivityCreator create() {
    return new SelectCountryActivityCreator();
  }

  /**
   * No keys are read; the method only returns, whether or not extras exist.
   */
  public static void inject(SelectCountryActivity activity, Intent intent) {
    Bundle bundle = intent.getExtras();
    if (bundle == null) {
      return;
    }
  }

  public static Intent newIntent(@NonNull Context context) {
    Intent intent = new Intent(context, SelectCountryActivity.class);
    return intent;
  }

  public void start(@Nullable Context context) {
    if (context == null) {
      return;
    }
    Intent intent = new Intent(context, SelectCountryActivity.class);
    // FLAG_ACTIVITY_NEW_TASK is added because Android refuses to start an activity from a
    // non-Activity context without it.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  /**
   * The result arrives in the host's onActivityResult with requestCode; a host that is neither an
   * Activity nor a Fragment throws IllegalStateException.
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
    Intent intent = new Intent(context, SelectCountryActivity.class);
    if (objectHost instanceof Activity) {
      Activity activity = (Activity) objectHost;
      activity.startActivityForResult(intent, requestCode);
    } else if (objectHost instanceof Fragment) {
      Fragment fragment = (Fragment) objectHost;
      fragment.startActivityForResult(intent, requestCode);
    }
  }
}
