/*
 * Carries a page index, a gift list, a room id and a type into a LiveRoomGiftFrag through its
 * argument Bundle, and back out again. get stores index and type as ints and roomId as a string.
 * It turns the gift list into a JSON string with GsonWrapper instead of putting objects in the
 * Bundle. inject reverses each step for any key that is present, parsing the JSON against a
 * TypeToken for List<Gift>. Any value that was null in create is left out of the Bundle.
 */
package com.pellerix.voice.design.ui.frag.live;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pellerix.voice.model.live.Gift;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import vector.json.GsonWrapper;

public final class LiveRoomGiftFragCreator {
    private Integer index;

    private List<Gift> gift;

    private String roomId;

    private Integer type;

    private LiveRoomGiftFragCreator(){
    }

    public static
    LiveRoomGiftFragCreator create(@Nullable final Integer index,
            @Nullable final List<Gift> gift, @Nullable final String roomId,
            @Nullable final Integer type){
        LiveRoomGiftFragCreator frag = new LiveRoomGiftFragCreator();

        frag.index = index;

        frag.gift = gift;

        frag.roomId = roomId;

        frag.type = type;

        return frag;
    }

    public static void inject(final LiveRoomGiftFrag frag){
        final Bundle bundle = frag.getArguments();

        if(null == bundle){
            return;
        }

        if (bundle.containsKey("index")) {

            frag.setIndex((java.lang.Integer)
                    (bundle.get("index")));

        }
        if (bundle.containsKey("gift")) {

            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds Gift
            // objects rather than untyped maps.
            final Type type = new TypeToken<List<com.pellerix.voice.model.live.Gift>>() {}.getType();

            final GsonWrapper gson = GsonWrapper.create(null,false);

            final String value = (java.lang.String)
                    (bundle.get("gift"));

            // A parse failure is printed and swallowed, leaving the fragment's gift list unset
            // while the later keys are still applied.
            try {
                frag.setGift((List<Gift>) gson.fromJson(value, type));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (bundle.containsKey("roomId")) {

            frag.setRoomId((java.lang.String)
                    (bundle.get("roomId")));

        }
        if (bundle.containsKey("type")) {

            frag.setType((java.lang.Integer)
                    (bundle.get("type")));

        }

    }

    public LiveRoomGiftFrag get(){

        LiveRoomGiftFrag frag = null;
        final Bundle bundle = new Bundle();

        if (null != index) {
            // The Integer is unboxed here, which is why the null check above guards it.
            bundle.putInt("index", index);
        }
        if (null != gift) {
            final GsonWrapper gson = GsonWrapper.create(null,false);
            // If serialisation throws, the stack trace is printed and the "gift" key is never
            // written, so inject later skips that key.
            try {
                final String value = gson.toJson(gift);
                bundle.putString("gift", value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (null != roomId) {
            bundle.putString("roomId", roomId);
        }
        if (null != type) {
            bundle.putInt("type", type);
        }


        frag = new LiveRoomGiftFrag();
        frag.setArguments(bundle);
        return frag;
    }

}
