/*
 * Creates a CountryFrag with an empty argument Bundle. The creator holds no values, and inject
 * only reads the arguments and then returns, setting nothing on the fragment.
 */
package com.pellerix.voice.design.ui.frag.me;

import android.os.Bundle;

public final class CountryFragCreator {
    private CountryFragCreator(){
    }

    public static
    CountryFragCreator create(){
        CountryFragCreator frag = new CountryFragCreator();

        return frag;
    }

    public static void inject(final CountryFrag frag){
        final Bundle bundle = frag.getArguments();

        if(null == bundle){
            return;
        }

    }

    public CountryFrag get(){

        CountryFrag frag = null;
        final Bundle bundle = new Bundle();


        frag = new CountryFrag();
        frag.setArguments(bundle);
        return frag;
    }

}
