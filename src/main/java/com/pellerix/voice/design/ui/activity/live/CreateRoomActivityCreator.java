/*
 * Launches CreateRoomActivity with no arguments, keeping the same create, newIntent, start and
 * inject shape as the other creators in this package. The instance holds no state, so both start
 * methods build a bare Intent each time. inject only checks for extras and sets nothing on the
 * activity.
 */
package com.pellerix.voice.design.ui.activity.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public final class CreateRoomActivityCreator {
    private CreateRoomActivityCreator() {
        
    }

    /**
     * Create a creator holding the arguments to pass
     */
    public static CreateRoomActivityCreator create() {
        CreateRoomActivityCreator creator = new CreateRoomActivityCreator();
        return creator;
    }

    /**
     * Reads nothing; a missing extras Bundle and a present one end the same way, leaving the
     * target untouched.
     */
    public static void inject(CreateRoomActivity target, Intent source) {
        Bundle extras = source.getExtras();
        if (extras == null) {
            return;
        }
    }

    /**
     * Add the arguments to an intent
     */
    public static Intent newIntent(@NonNull Context context) {
        Intent intent = new Intent(context, CreateRoomActivity.class);
        return intent;
    }

    /**
     * Start the activity with the arguments
     */
    public void start(@Nullable Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CreateRoomActivity.class);
        // Without an Activity there is no task to attach the new screen to, so NEW_TASK is added
        // for application or service contexts.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Apply the arguments to the activity, and call startActivityForResult
     */
    public void start(Object objectHost, int requestCode) {
        // Any host that is not an Activity or Fragment throws IllegalStateException before an
        // Intent is built, so nothing is launched. The result then comes back to whichever host
        // issued the request code.
        Context context;
        if (objectHost instanceof Activity) {
            context = (Context) objectHost;
        } else if (objectHost instanceof Fragment) {
            context = ((Fragment) objectHost).getContext();
        } else {
            throw new IllegalStateException("objectHost must be one of activity or fragment");
        }
        Intent intent = new Intent(context, CreateRoomActivity.class);
        if (objectHost instanceof Activity) {
            ((Activity) objectHost).startActivityForResult(intent, requestCode);
        } else if (objectHost instanceof Fragment) {
            ((Fragment) objectHost).startActivityForResult(intent, requestCode);
        }
    }
}
