/*
 * Builds and launches the Intent that opens VisitorActivity, with an optional user id under the
 * "uid" extra. create() keeps the id on the instance, and each start method writes it into a new
 * Intent. newIntent does the same from its argument without launching. inject, called with the
 * activity's incoming Intent, reads "uid" and calls setUid, so the key must match on both sides.
 */
package com.pellerix.voice.design.ui.activity.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public final class VisitorActivityCreator {
    /**
     * A null id is sent by omitting the extra, not by writing a null value.
     */
    private String uid;

    private VisitorActivityCreator() {
    }

    public static VisitorActivityCreator create(@Nullable String uid) {
        VisitorActivityCreator creator = new VisitorActivityCreator();
        creator.uid = uid;
        return creator;
    }

    public static void inject(VisitorActivity target, Intent source) {
        Bundle args = source.getExtras();
        if (args == null) {
            return;
        }
        // The key is absent if the sender's id was null. For example, create(null).start(ctx)
        // sends no extras, getExtras() is null, and the early return above skips setUid. The value
        // must be a String, or the cast throws ClassCastException.
        if (args.containsKey("uid")) {
            String uid = (String) args.get("uid");
            target.setUid(uid);
        }
    }

    public static Intent newIntent(@NonNull Context context, @Nullable String uid) {
        Intent intent = new Intent(context, VisitorActivity.class);
        if (uid != null) {
            intent.putExtra("uid", uid);
        }
        return intent;
    }

    public void start(@Nullable Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, VisitorActivity.class);
        if (uid != null) {
            intent.putExtra("uid", uid);
        }
        // Without FLAG_ACTIVITY_NEW_TASK, Android rejects a start from a non-Activity context such
        // as the application context, because there is no task to place the activity in.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void start(Object objectHost, int requestCode) {
        final Context context;
        // Only Activity and androidx Fragment hosts can receive the result for requestCode.
        // Anything else throws IllegalStateException.
        if (objectHost instanceof Activity) {
            context = ((Context) objectHost);
        } else if (objectHost instanceof Fragment) {
            context = ((Fragment) objectHost).getContext();
        } else {
            throw new IllegalStateException("objectHost must be one of activity or fragment");
        }
        Intent intent = new Intent(context, VisitorActivity.class);
        if (uid != null) {
            intent.putExtra("uid", uid);
        }
        if (objectHost instanceof Activity) {
            ((Activity) objectHost).startActivityForResult(intent, requestCode);
        } else if (objectHost instanceof Fragment) {
            ((Fragment) objectHost).startActivityForResult(intent, requestCode);
        }
    }
}
