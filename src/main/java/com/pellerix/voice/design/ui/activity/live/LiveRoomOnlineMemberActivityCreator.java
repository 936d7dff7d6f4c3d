/*
 * Hands an optional room id to LiveRoomOnlineMemberActivity under the extra key "roomId". A
 * creator from create holds the id for either start method, and newIntent builds the same Intent
 * without launching it. inject reads the key back in the activity through setRoomId, so the key
 * must stay identical on both sides.
 */
package com.pellerix.voice.design.ui.activity.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public final class LiveRoomOnlineMemberActivityCreator {
    /**
     * Copied into each Intent this instance builds; null leaves the roomId extra out.
     */
    private String roomId;

    private LiveRoomOnlineMemberActivityCreator() {
        
    }

    /**
     * Create a creator holding the arguments to pass
     */
    public static LiveRoomOnlineMemberActivityCreator create(@Nullable String roomId) {
        LiveRoomOnlineMemberActivityCreator creator = new LiveRoomOnlineMemberActivityCreator();
        creator.roomId = roomId;
        return creator;
    }

    public static void inject(LiveRoomOnlineMemberActivity target, Intent source) {
        Bundle extras = source.getExtras();
        if (extras == null) {
            return;
        }
        if (extras.containsKey("roomId")) {
            // The raw value is cast to String, so an extra stored under this key with another type
            // would throw ClassCastException here.
            target.setRoomId((String) extras.get("roomId"));
        }
    }

    /**
     * Add the arguments to an intent
     */
    public static Intent newIntent(@NonNull Context context, @Nullable String roomId) {
        Intent intent = new Intent(context, LiveRoomOnlineMemberActivity.class);
        if (roomId != null) {
            intent.putExtra("roomId", roomId);
        }
        return intent;
    }

    /**
     * Start the activity with the arguments
     */
    public void start(@Nullable Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LiveRoomOnlineMemberActivity.class);
        if (roomId != null) {
            intent.putExtra("roomId", roomId);
        }
        // A non-Activity context has no task to place the new screen in, so FLAG_ACTIVITY_NEW_TASK
        // is added.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Apply the arguments to the activity, and call startActivityForResult
     */
    public void start(Object objectHost, int requestCode) {
        Context context;
        if (objectHost instanceof Activity) {
            context = (Context) objectHost;
        } else if (objectHost instanceof Fragment) {
            context = ((Fragment) objectHost).getContext();
        } else {
            throw new IllegalStateException("objectHost must be one of activity or fragment");
        }
        Intent intent = new Intent(context, LiveRoomOnlineMemberActivity.class);
        if (roomId != null) {
            intent.putExtra("roomId", roomId);
        }
        // The request is started on the host object itself, so onActivityResult with this
        // requestCode is delivered to that Activity or Fragment.
        if (objectHost instanceof Activity) {
            ((Activity) objectHost).startActivityForResult(intent, requestCode);
        } else if (objectHost instanceof Fragment) {
            ((Fragment) objectHost).startActivityForResult(intent, requestCode);
        }
    }
}
