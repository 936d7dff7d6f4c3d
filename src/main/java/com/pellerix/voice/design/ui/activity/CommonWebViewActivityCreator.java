/*
 * Builds launch intents for CommonWebViewActivity that carry an optional "url" extra, and copies
 * that extra back into the activity. Callers use newIntent, or call create and then one of the
 * start overloads; the activity hands its intent to inject. inject calls setUrl only when the key
 * is present, so a null url never overwrites the host's value.
 */
package com.pellerix.voice.design.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public final class CommonWebViewActivityCreator {
    private String url;

    private CommonWebViewActivityCreator() {
    }

    /**
     * create
     */
    public static CommonWebViewActivityCreator create(@Nullable String url) {
        CommonWebViewActivityCreator creator = new CommonWebViewActivityCreator();
        creator.url = url;
        return creator;
    }

    /**
     * inject
     */
    public static void inject(CommonWebViewActivity host, Intent intent) {
        Bundle extras = intent.getExtras();
        // With no extras, nothing is set; the key read below must match the one written by
        // newIntent and start.
        if (extras == null) return;
        if(extras.containsKey("url")) {
            host.setUrl((String)extras.get("url"));
        }
    }

    /**
     * new intent
     */
    public static Intent newIntent(@NonNull Context context, @Nullable String url) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        if(url!=null) {
            intent.putExtra("url", url);
        }
        return intent;
    }

    /**
     * launch.
     */
    public void start(@Nullable Context context) {
        if(context == null) return;
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        if(url!=null) {
            intent.putExtra("url", url);
        }
        // Starting from a context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK, because
        // there is no calling task to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * launch.
     */
    public void start(Object objectHost, int requestCode) {
        // A null host, or anything that is neither an Activity nor a Fragment, ends in the
        // IllegalStateException below. A fragment starts the intent itself, so requestCode comes
        // back to that fragment's onActivityResult.
        boolean isActivity = objectHost instanceof Activity;
        boolean isFragment = objectHost instanceof Fragment;
        Context context = null;
        if(isActivity) {
            context = (Context) objectHost;
        } else if(isFragment) {
            context = ((Fragment)objectHost).getContext();
        } else {
            throw new IllegalStateException("objectHost must be one of activity or fragment");
        }
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        if(url!=null) {
            intent.putExtra("url", url);
        }
        if(isActivity) {
            ((Activity) objectHost).startActivityForResult(intent, requestCode);
        } else if(isFragment) {
            ((Fragment) objectHost).startActivityForResult(intent, requestCode);
        }
    }
}
