/*
 * Builds a LiveRoomFollowerFrag with its arguments in a Bundle and reads them back. create
 * captures a room id and an owner flag. get writes each non-null value under the keys "roomId" and
 * "isOwner" and attaches the Bundle to a new fragment. inject copies any key that is present into
 * the fragment's setters.
 */
package com.pellerix.voice.design.ui.frag.live;

import android.os.Bundle;

import androidx.annotation.Nullable;

public final class LiveRoomFollowerFragCreator {
    private String roomId;

    private Boolean isOwner;

    private LiveRoomFollowerFragCreator(){
    }

    public static
    LiveRoomFollowerFragCreator create(@Nullable final String roomId,
            @Nullable final Boolean isOwner){
        LiveRoomFollowerFragCreator frag = new LiveRoomFollowerFragCreator();

        frag.roomId = roomId;

        frag.isOwner = isOwner;

        return frag;
    }

    public static void inject(final LiveRoomFollowerFrag frag){
        final Bundle bundle = frag.getArguments();

        // A fragment without arguments is left untouched.
        if(null == bundle){
            return;
        }

        if (bundle.containsKey("roomId")) {

            frag.setRoomId((java.lang.String)
                    (bundle.get("roomId")));

        }
        // An absent key leaves the matching setter uncalled, so a null passed to create never
        // reaches setIsOwner.
        if (bundle.containsKey("isOwner")) {

            frag.setIsOwner((java.lang.Boolean)
                    (bundle.get("isOwner")));

        }

    }

    public LiveRoomFollowerFrag get(){

        LiveRoomFollowerFrag frag = null;
        final Bundle bundle = new Bundle();

        // Null fields are skipped rather than stored, so inject recognises an unset value by the
        // missing key.
        if (null != roomId) {
            bundle.putString("roomId", roomId);
        }
        if (null != isOwner) {
            bundle.putBoolean("isOwner", isOwner);
        }


        frag = new LiveRoomFollowerFrag();
        frag.setArguments(bundle);
        return frag;
    }

}
