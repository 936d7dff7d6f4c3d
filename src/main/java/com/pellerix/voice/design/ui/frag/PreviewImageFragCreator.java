/*
 * Builds PreviewImageFrag instances whose arguments hold an optional url, a PhotoInfo and an enter
 * flag, and restores those values into the fragment through inject. PhotoInfo is stored as a JSON
 * string: get serialises it with GsonWrapper, and inject parses it back using a TypeToken for
 * PhotoInfo. inject reads the fragment's arguments bundle, so it only finds values that get placed
 * there.
 */
package com.pellerix.voice.design.ui.frag;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import vector.json.GsonWrapper;
import vector.network.photo.PhotoInfo;

/**
 * 类 生成工具类
 */
public final class PreviewImageFragCreator {
    private String url;
    private PhotoInfo info;
    private Boolean enter;

    private PreviewImageFragCreator() {
    }

    public static PreviewImageFragCreator create() {
        return new PreviewImageFragCreator();
    }

    public static void inject(PreviewImageFrag frag) {
        Bundle extras = frag.getArguments();

        if (extras == null) return;

        if (extras.containsKey("url")) {
            frag.setUrl((String) extras.get("url"));
        }

        if (extras.containsKey("info")) {
            // The anonymous TypeToken subclass captures PhotoInfo as a reflective Type for the
            // parse.
            Type infoType = new TypeToken<PhotoInfo>() {
            }.getType();
            GsonWrapper mGson = GsonWrapper.create(null, false);
            String json = (String) extras.get("info");
            // A parse failure is printed and swallowed. The fragment's info stays unset, while url
            // and enter are still applied.
            try {
                frag.setInfo((PhotoInfo) mGson.fromJson(json, infoType));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (extras.containsKey("enter")) {
            frag.setEnter((Boolean) extras.get("enter"));
        }
    }

    public PreviewImageFragCreator url(final String url) {
        this.url = url;
        return this;
    }

    public PreviewImageFragCreator info(final PhotoInfo info) {
        this.info = info;
        return this;
    }

    public PreviewImageFragCreator enter(final Boolean enter) {
        this.enter = enter;
        return this;
    }

    /**
     * Generate a new instance of the fragment
     *
     * @return A new instance of the fragment
     */
    public PreviewImageFrag get() {
        Bundle extras = new Bundle();

        // Null fields are left out of the bundle, so inject later skips their setters.
        if (url != null) {
            extras.putString("url", url);
        }
        if (info != null) {
            GsonWrapper mGson = GsonWrapper.create(null, false);
            // If serialisation throws, the stack trace is printed and the fragment is still
            // created, just without an "info" argument.
            try {
                extras.putString("info", mGson.toJson(info));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (enter != null) {
            extras.putBoolean("enter", enter);
        }

        // The bundle is attached even when empty, so getArguments in inject returns it rather than
        // null.
        final PreviewImageFrag fragment = new PreviewImageFrag();
        fragment.setArguments(extras);
        return fragment;
    }
}
