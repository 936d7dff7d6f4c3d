/*
 * Carries up to three optional arguments to LiveRoomGiftActivity: a room id string, a
 * LiveRoomMember receiver and an Integer tab index. create sets the room id, while receiver and
 * tabIndex are chained setters returning the same creator, so a call reads
 * create(id).receiver(m).tabIndex(1).start(ctx). The receiver becomes a JSON string through
 * GsonWrapper before it goes into the Intent, and inject parses that string back with a TypeToken.
 * Writer and reader must therefore agree on both the key and the JSON form, and any null argument
 * leaves its extra out.
 */
package com.pellerix.voice.design.ui.activity.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pellerix.voice.model.live.LiveRoomMember;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import vector.json.GsonWrapper;

public final class LiveRoomGiftActivityCreator {
    /**
     * Each field is written as an extra only when it is non-null, so an unset field and an
     * explicit null look the same to the activity.
     */
    private String roomId;

    private LiveRoomMember receiver;

    private Integer tabIndex;

    private LiveRoomGiftActivityCreator() {
        
    }

    /**
     * Create a creator holding the arguments to pass
     */
    public static LiveRoomGiftActivityCreator create(@Nullable String roomId) {
        LiveRoomGiftActivityCreator creator = new LiveRoomGiftActivityCreator();
        creator.roomId = roomId;
        return creator;
    }

    /**
     * Each setter runs only when its key is present; an absent extra leaves that property
     * untouched on the activity.
     */
    public static void inject(LiveRoomGiftActivity target, Intent source) {
        Bundle extras = source.getExtras();
        if (extras == null) {
            return;
        }
        if (extras.containsKey("roomId")) {
            target.setRoomId((String) extras.get("roomId"));
        }
        if (extras.containsKey("receiver")) {
            // The TypeToken gives Gson the full LiveRoomMember type to build from the stored JSON
            // string.
            Type type = new TypeToken<LiveRoomMember>(){}.getType();
            GsonWrapper gson = GsonWrapper.create(null,false);
            String json = (String) extras.get("receiver");
            // A parse failure is printed and swallowed, so setReceiver is skipped while the tab
            // index is still applied.
            try {
                target.setReceiver((LiveRoomMember) gson.fromJson(json, type));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (extras.containsKey("tabIndex")) {
            // The writers pass a boxed Integer, which matches putExtra's Serializable overload, so
            // the value comes back as an Integer and this cast holds.
            target.setTabIndex((Integer) extras.get("tabIndex"));
        }
    }

    /**
     * Add the arguments to an intent
     */
    public static Intent newIntent(@NonNull Context context, @Nullable String roomId, @Nullable LiveRoomMember receiver, @Nullable Integer tabIndex) {
        Intent intent = new Intent(context, LiveRoomGiftActivity.class);
        if (roomId != null) {
            intent.putExtra("roomId", roomId);
        }
        if (receiver != null) {
            GsonWrapper gson = GsonWrapper.create(null,false);
            // If serialization throws, the trace is printed and the receiver extra is dropped,
            // while the room id and tab index are still added.
            try {
                intent.putExtra("receiver", gson.toJson(receiver));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (tabIndex != null) {
            intent.putExtra("tabIndex", tabIndex);
        }
        return intent;
    }

    public LiveRoomGiftActivityCreator receiver(LiveRoomMember receiver) {
        this.receiver = receiver;
        return this;
    }

    /**
     * Start the activity with the arguments
     */
    public void start(@Nullable Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LiveRoomGiftActivity.class);
        if (roomId != null) {
            intent.putExtra("roomId", roomId);
        }
        if (receiver != null) {
            GsonWrapper gson = GsonWrapper.create(null,false);
            try {
                intent.putExtra("receiver", gson.toJson(receiver));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (tabIndex != null) {
            intent.putExtra("tabIndex", tabIndex);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public LiveRoomGiftActivityCreator tabIndex(Integer tabIndex) {
        this.tabIndex = tabIndex;
        return this;
    }

    /**
     * Apply the arguments to the activity, and call startActivityForResult
     */
    public void start(Object objectHost, int requestCode) {
        // A Fragment host supplies its context for the Intent, but the request is started on the
        // Fragment itself so that the result comes back to it.
        Context context;
        if (objectHost instanceof Activity) {
            context = (Context) objectHost;
        } else if (objectHost instanceof Fragment) {
            context = ((Fragment) objectHost).getContext();
        } else {
            throw new IllegalStateException("objectHost must be one of activity or fragment");
        }
        Intent intent = new Intent(context, LiveRoomGiftActivity.class);
        if (roomId != null) {
            intent.putExtra("roomId", roomId);
        }
        if (receiver != null) {
            GsonWrapper gson = GsonWrapper.create(null,false);
            try {
                intent.putExtra("receiver", gson.toJson(receiver));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (tabIndex != null) {
            intent.putExtra("tabIndex", tabIndex);
        }
        if (objectHost instanceof Activity) {
            ((Activity) objectHost).startActivityForResult(intent, requestCode);
        } else if (objectHost instanceof Fragment) {
            ((Fragment) objectHost).startActivityForResult(intent, requestCode);
        }
    }
}
