/*
 * Creates a TagFrag whose arguments are an empty Bundle. create keeps no state, and inject reads
 * the arguments and returns without changing the fragment.
 */
package com.pellerix.voice.design.ui.frag.me;

import android.os.Bundle;

public final class TagFragCreator {
    private TagFragCreator(){
    }

    public static
    TagFragCreator create(){
        TagFragCreator frag = new TagFragCreator();

        return frag;
    }

    public static void inject(final TagFrag frag){
        final Bundle bundle = frag.getArguments();

        if(null == bundle){
            return;
        }

    }

    public TagFrag get(){

        TagFrag frag = null;
        final Bundle bundle = new Bundle();


        frag = new TagFrag();
        frag.setArguments(bundle);
        return frag;
    }

}
