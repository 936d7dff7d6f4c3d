/*
 * Builds and launches the Intent that opens SettingActivity, a screen with no extras. create()
 * returns an instance whose two start methods launch the screen, either plainly or for a result
 * keyed by requestCode. The static newIntent returns the bare Intent, and inject on the receiving
 * side has nothing to set.
 */
package com.pellerix.voice.design.ui.activity.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public final class SettingActivityCreator {

    private SettingActivityCreator() {
    }

    public static SettingActivityCreator create() {
        return new SettingActivityCreator();
    }

    /**
     * The only work here is the null-Bundle check. No keys exist to read, so the target is not
     * touched.
     */
    public static void inject(SettingActivity target, Intent source) {
        Bundle args = source.getExtras();
        if (args == null) {
            return;
        }
    }

    public static Intent newIntent(@NonNull Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        return intent;
    }

    public void start(@Nullable Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SettingActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when launching from a context that is not an
        // Activity, since such a context has no task for the new activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void start(Object objectHost, int requestCode) {
        final Context context;
        // The result for requestCode can only reach an Activity or an androidx Fragment, so any
        // other host throws IllegalStateException.
        if (objectHost instanceof Activity) {
            context = ((Context) objectHost);
        } else if (objectHost instanceof Fragment) {
            context = ((Fragment) objectHost).getContext();
        } else {
            throw new IllegalStateException("objectHost must be one of activity or fragment");
        }
        Intent intent = new Intent(context, SettingActivity.class);
        if (objectHost instanceof Activity) {
            ((Activity) objectHost).startActivityForResult(intent, requestCode);
        } else if (objectHost instanceof Fragment) {
            ((Fragment) objectHost).startActivityForResult(intent, requestCode);
        }
    }
}
