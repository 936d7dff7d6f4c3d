/*
 * Builds launch intents for CommonDialogActivity and copies them back into it, using two optional
 * extras, "content" and "needCloseRoom". A caller either calls newIntent directly, or chains
 * create and needCloseRoom and then calls one of the start overloads. The activity passes the
 * intent it received to inject. Only non-null values are written to the intent, and inject calls a
 * setter only when its key is present, so any value left unset keeps the host's own default.
 */
package com.pellerix.voice.design.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public final class CommonDialogActivityCreator {
    /**
     * Held until a start call; a null field is left out of the intent rather than sent as null.
     */
    private String content;
    private Boolean needCloseRoom;

    private CommonDialogActivityCreator() {
    }

    /**
     * create
     */
    public static CommonDialogActivityCreator create(@Nullable String content) {
        CommonDialogActivityCreator creator = new CommonDialogActivityCreator();
        creator.content = content;
        return creator;
    }

    /**
     * inject
     */
    public static void inject(CommonDialogActivity host, Intent intent) {
        Bundle extras = intent.getExtras();
        // An intent with no extras at all returns here, so neither setter runs.
        if (extras == null) return;
        // These keys must match those written by newIntent and start. For example, newIntent(ctx,
        // "hi", null) writes only "content", so inject calls setContent("hi") and never calls
        // setNeedCloseRoom.
        if(extras.containsKey("content")) {
            host.setContent((String)extras.get("content"));
        }
        if(extras.containsKey("needCloseRoom")) {
            host.setNeedCloseRoom((Boolean)extras.get("needCloseRoom"));
        }
    }

    /**
     * new intent
     */
    public static Intent newIntent(@NonNull Context context, @Nullable String content, @Nullable Boolean needCloseRoom) {
        Intent intent = new Intent(context, CommonDialogActivity.class);
        if(content!=null) {
            intent.putExtra("content", content);
        }
        if(needCloseRoom!=null) {
            intent.putExtra("needCloseRoom", needCloseRoom);
        }
        return intent;
    }

    /**
     * setter of param needCloseRoom.
     */
    public CommonDialogActivityCreator needCloseRoom(Boolean needCloseRoom) {
        this.needCloseRoom = needCloseRoom;
        return this;
    }

    /**
     * launch.
     */
    public void start(@Nullable Context context) {
        if(context == null) return;
        Intent intent = new Intent(context, CommonDialogActivity.class);
        if(content!=null) {
            intent.putExtra("content", content);
        }
        if(needCloseRoom!=null) {
            intent.putExtra("needCloseRoom", needCloseRoom);
        }
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // Activity, such as the application context, because that context has no task of its own.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * launch.
     */
    public void start(Object objectHost, int requestCode) {
        // A null host, or any type other than Activity or Fragment, fails both checks and throws.
        // The result is delivered back to the same host's onActivityResult with requestCode.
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
        Intent intent = new Intent(context, CommonDialogActivity.class);
        if(content!=null) {
            intent.putExtra("content", content);
        }
        if(needCloseRoom!=null) {
            intent.putExtra("needCloseRoom", needCloseRoom);
        }
        if(isActivity) {
            ((Activity) objectHost).startActivityForResult(intent, requestCode);
        } else if(isFragment) {
            ((Fragment) objectHost).startActivityForResult(intent, requestCode);
        }
    }
}
