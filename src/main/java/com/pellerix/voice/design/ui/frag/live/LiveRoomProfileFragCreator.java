/*
 * Wraps a single optional room id into a LiveRoomProfileFrag's arguments and restores it. get
 * stores a non-null roomId under "roomId", and inject passes it to setRoomId when that key is
 * present.
 */
package com.pellerix.voice.design.ui.frag.live;

import android.os.Bundle;

import androidx.annotation.Nullable;

public final class LiveRoomProfileFragCreator {
    private String roomId;

    private LiveRoomProfileFragCreator(){
    }

    public static
    LiveRoomProfileFragCreator create(@Nullable final String roomId){
        LiveRoomProfileFragCreator frag = new LiveRoomProfileFragCreator();

        frag.roomId = roomId;

        return frag;
    }

    public static void inject(final LiveRoomProfileFrag frag){
        final Bundle bundle = frag.getArguments();

        // A fragment created without arguments is left unchanged.
        if(null == bundle){
            return;
        }

        if (bundle.containsKey("roomId")) {

            frag.setRoomId((java.lang.String)
                    (bundle.get("roomId")));

        }

    }

    public LiveRoomProfileFrag get(){

        LiveRoomProfileFrag frag = null;
        final Bundle bundle = new Bundle();

        // With a null room id the Bundle stays empty, yet the fragment still receives it as its
        // arguments.
        if (null != roomId) {
            bundle.putString("roomId", roomId);
        }


        frag = new LiveRoomProfileFrag();
        frag.setArguments(bundle);
        return frag;
    }

}
