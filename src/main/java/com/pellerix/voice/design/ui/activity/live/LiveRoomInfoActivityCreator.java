/*
 * Passes a HomeRoomInfo to LiveRoomInfoActivity as a JSON string under the key "roomInfo".
 * newIntent and both start methods serialize the object with GsonWrapper. inject, running in the
 * launched activity, parses the string back with a TypeToken and hands the result to setRoomInfo.
 * Because only a string crosses the Intent, the activity receives a new HomeRoomInfo built from
 * JSON, not the instance the caller passed.
 */
package com.pellerix.voice.design.ui.activity.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pellerix.voice.model.home.HomeRoomInfo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import vector.json.GsonWrapper;

public final class LiveRoomInfoActivityCreator {
    /**
     * Held until a start method serializes it; null means the activity gets no roomInfo extra.
     */
    private HomeRoomInfo roomInfo;

    private LiveRoomInfoActivityCreator() {
        
    }

    /**
     * Create a creator holding the arguments to pass
     */
    public static LiveRoomInfoActivityCreator create(@Nullable HomeRoomInfo roomInfo) {
        LiveRoomInfoActivityCreator creator = new LiveRoomInfoActivityCreator();
        creator.roomInfo = roomInfo;
        return creator;
    }

    public static void inject(LiveRoomInfoActivity target, Intent source) {
        Bundle extras = source.getExtras();
        if (extras == null) {
            return;
        }
        if (extras.containsKey("roomInfo")) {
            Type type = new TypeToken<HomeRoomInfo>(){}.getType();
            GsonWrapper gson = GsonWrapper.create(null,false);
            // The extra is read as a String because every writer here stores the JSON text, not
            // the object.
            String json = (String) extras.get("roomInfo");
            // Parse failures are printed and swallowed, so setRoomInfo is not called and the
            // activity continues without room info.
            try {
                target.setRoomInfo((HomeRoomInfo) gson.fromJson(json, type));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Add the arguments to an intent
     */
    public static Intent newIntent(@NonNull Context context, @Nullable HomeRoomInfo roomInfo) {
        Intent intent = new Intent(context, LiveRoomInfoActivity.class);
        if (roomInfo != null) {
            GsonWrapper gson = GsonWrapper.create(null,false);
            // A serialization error is caught here, so the Intent is still returned, only without
            // the roomInfo extra.
            try {
                intent.putExtra("roomInfo", gson.toJson(roomInfo));
            } catch (Exception e) {
                e.printStackTrace();
            }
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
        Intent intent = new Intent(context, LiveRoomInfoActivity.class);
        if (roomInfo != null) {
            GsonWrapper gson = GsonWrapper.create(null,false);
            try {
                intent.putExtra("roomInfo", gson.toJson(roomInfo));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity, because such a
        // context has no task to hold the new screen.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Apply the arguments to the activity, and call startActivityForResult
     */
    public void start(Object objectHost, int requestCode) {
        // Any host other than an Activity or Fragment throws IllegalStateException here, before
        // the room info is serialized.
        Context context;
        if (objectHost instanceof Activity) {
            context = (Context) objectHost;
        } else if (objectHost instanceof Fragment) {
            context = ((Fragment) objectHost).getContext();
        } else {
            throw new IllegalStateException("objectHost must be one of activity or fragment");
        }
        Intent intent = new Intent(context, LiveRoomInfoActivity.class);
        if (roomInfo != null) {
            GsonWrapper gson = GsonWrapper.create(null,false);
            try {
                intent.putExtra("roomInfo", gson.toJson(roomInfo));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (objectHost instanceof Activity) {
            ((Activity) objectHost).startActivityForResult(intent, requestCode);
        } else if (objectHost instanceof Fragment) {
            ((Fragment) objectHost).startActivityForResult(intent, requestCode);
        }
    }
}
