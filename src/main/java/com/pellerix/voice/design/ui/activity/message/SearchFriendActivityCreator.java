/*
 * Starts SearchFriendActivity without any extras. There are two ways to launch it: a creator from
 * create() calls one of its start methods, or the static newIntent returns a plain Intent the
 * caller launches itself. start(Context) makes a fire-and-forget launch. start(Object, int)
 * launches for a result, so the requestCode comes back to the calling Activity or Fragment.
 */
package com.pellerix.voice.design.ui.activity.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 类 生成工具类
 */
public final class SearchFriendActivityCreator {
    private SearchFriendActivityCreator() {
    }

    public static SearchFriendActivityCreator create() {
        return new SearchFriendActivityCreator();
    }

    public static void inject(SearchFriendActivity activity, Intent intent) {
        Bundle extras = intent.getExtras();

        if (extras == null) return;
    }

    /**
     * Create a intent to start activity
     */
    public static Intent newIntent(@NonNull Context context) {
        Intent intent = new Intent(context, SearchFriendActivity.class);
        return intent;
    }


    public void start(@Nullable Context context) {
        // A null context makes this a silent no-op instead of an exception.
        if (context == null) return;
        Intent intent = new Intent(context, SearchFriendActivity.class);
        // Starting an activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK. An Activity context keeps the new screen in the caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void start(Object objectHost, int requestCode) {
        // Any other host type, including null, fails with IllegalStateException before an Intent
        // is built.
        final boolean ATLEASTONE = objectHost instanceof Activity || objectHost instanceof Fragment;
        if (!ATLEASTONE) {
            throw new IllegalStateException("objectHost must be one of activity or fragment");
        }
        boolean isActivity = objectHost instanceof Activity;
        Context context;
        if (isActivity) {
            context = (Context) objectHost;
        } else {
            // A Fragment host supplies its context for the Intent, and the result is delivered to
            // that fragment rather than to its activity.
            context = ((Fragment) objectHost).getContext();
        }
        Intent intent = new Intent(context, SearchFriendActivity.class);
        if (isActivity) ((Activity) objectHost).startActivityForResult(intent, requestCode);
        else if (objectHost instanceof Fragment)
            ((Fragment) objectHost).startActivityForResult(intent, requestCode);
    }
}
