/*
 * Packs a type, a room id and an optional receiving LiveRoomMember into a LiveRoomGiftVpFrag's
 * argument Bundle, and unpacks them again. create takes only type and roomId; the receiver is
 * added afterwards with the chainable receiver method. The order of calls is therefore create,
 * then optionally receiver, then get. get writes type as an int, roomId as a string and the
 * receiver as a Gson JSON string, skipping nulls. inject copies back whichever keys exist, parsing
 * the receiver JSON.
 */
package com.pellerix.voice.design.ui.frag.live;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pellerix.voice.model.live.LiveRoomMember;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import vector.json.GsonWrapper;

public final class LiveRoomGiftVpFragCreator {
    private Integer type;

    private String roomId;

    private LiveRoomMember receiver;

    private LiveRoomGiftVpFragCreator(){
    }

    public static
    LiveRoomGiftVpFragCreator create(@Nullable final Integer type,
            @Nullable final String roomId){
        LiveRoomGiftVpFragCreator frag = new LiveRoomGiftVpFragCreator();

        frag.type = type;

        frag.roomId = roomId;

        return frag;
    }

    public static void inject(final LiveRoomGiftVpFrag frag){
        final Bundle bundle = frag.getArguments();

        // With no arguments Bundle there is nothing to restore.
        if(null == bundle){
            return;
        }

        if (bundle.containsKey("type")) {

            frag.setType((java.lang.Integer)
                    (bundle.get("type")));

        }
        if (bundle.containsKey("roomId")) {

            frag.setRoomId((java.lang.String)
                    (bundle.get("roomId")));

        }
        if (bundle.containsKey("receiver")) {

            // Exceptions thrown while parsing the stored string are caught below and printed, and
            // they leave the receiver unset.
            final Type type = new TypeToken<com.pellerix.voice.model.live.LiveRoomMember>() {}.getType();

            final GsonWrapper gson = GsonWrapper.create(null,false);

            final String value = (java.lang.String)
                    (bundle.get("receiver"));

            try {
                frag.setReceiver((LiveRoomMember) gson.fromJson(value, type));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public LiveRoomGiftVpFrag get(){

        LiveRoomGiftVpFrag frag = null;
        final Bundle bundle = new Bundle();

        if (null != type) {
            bundle.putInt("type", type);
        }
        if (null != roomId) {
            bundle.putString("roomId", roomId);
        }
        // The receiver is serialised to JSON and stored as a string; a throw during serialisation
        // drops only this key.
        if (null != receiver) {
            final GsonWrapper gson = GsonWrapper.create(null,false);
            try {
                final String value = gson.toJson(receiver);
                bundle.putString("receiver", value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        frag = new LiveRoomGiftVpFrag();
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Returns this same creator so it can be chained before get. Passing null clears a receiver
     * set earlier, and get then omits the key.
     */
    public LiveRoomGiftVpFragCreator receiver(LiveRoomMember receiver){
        this.receiver =receiver;
        return this;
    }

}
