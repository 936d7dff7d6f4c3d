/*
 * Launches ClipPhotoActivity with three optional extras: path, isUpload and roomId. create(path)
 * seeds the path, the isUpload and roomId setters chain on, and a start method builds the Intent
 * and launches it. newIntent is the static alternative that returns the Intent instead of
 * launching. inject reads the same keys back from the Intent extras into the activity, so keys
 * written here and read there must match exactly.
 */
package com.pellerix.voice.design.ui.activity.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 类 生成工具类
 */
public final class ClipPhotoActivityCreator {
    /**
     * Each field is left out of the Intent while null. For example, with only path set, the extras
     * hold just "path".
     */
    private String path;
    private Boolean isUpload;
    private String roomId;

    /**
     * The private constructor forces callers through create(path).
     */
    private ClipPhotoActivityCreator() {
    }

    public static ClipPhotoActivityCreator create(@Nullable final String path) {
        ClipPhotoActivityCreator creator = new ClipPhotoActivityCreator();
        creator.path = path;
        return creator;
    }

    public static void inject(ClipPhotoActivity activity, Intent intent) {
        Bundle extras = intent.getExtras();

        if (extras == null) return;

        // A key missing from the extras leaves the activity's field at its own value. A present
        // key is cast without a type check.
        if (extras.containsKey("path")) {
            activity.setPath((String) extras.get("path"));
        }

        if (extras.containsKey("isUpload")) {
            activity.setUpload((Boolean) extras.get("isUpload"));
        }

        if (extras.containsKey("roomId")) {
            activity.setRoomId((String) extras.get("roomId"));
        }
    }

    /**
     * Create a intent to start activity
     */
    public static Intent newIntent(@NonNull Context context, @Nullable String path, @Nullable Boolean isUpload, @Nullable String roomId) {
        Intent intent = new Intent(context, ClipPhotoActivity.class);
        // This follows the same null-skipping pattern as the start methods, so adding a key means
        // changing all three builders and inject.
        if (path != null) {
            intent.putExtra("path", path);
        }
        if (isUpload != null) {
            intent.putExtra("isUpload", isUpload);
        }
        if (roomId != null) {
            intent.putExtra("roomId", roomId);
        }
        return intent;
    }

    public ClipPhotoActivityCreator isUpload(final Boolean isUpload) {
        this.isUpload = isUpload;
        return this;
    }

    public ClipPhotoActivityCreator roomId(final String roomId) {
        this.roomId = roomId;
        return this;
    }

    public void start(@Nullable Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, ClipPhotoActivity.class);
        if (path != null) {
            intent.putExtra("path", path);
        }
        if (isUpload != null) {
            intent.putExtra("isUpload", isUpload);
        }
        if (roomId != null) {
            intent.putExtra("roomId", roomId);
        }
        // The new-task flag is added only for non-Activity contexts, which the framework requires
        // for such launches.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void start(Object objectHost, int requestCode) {
        // A null or unsupported host ends with IllegalStateException.
        final boolean ATLEASTONE = objectHost instanceof Activity || objectHost instanceof Fragment;
        if (!ATLEASTONE) {
            throw new IllegalStateException("objectHost must be one of activity or fragment");
        }
        boolean isActivity = objectHost instanceof Activity;
        Context context;
        if (isActivity) {
            context = (Context) objectHost;
        } else {
            // A Fragment host lends its context for the Intent, while startActivityForResult runs
            // on the fragment so its result callback fires.
            context = ((Fragment) objectHost).getContext();
        }
        Intent intent = new Intent(context, ClipPhotoActivity.class);
        if (path != null) {
            intent.putExtra("path", path);
        }
        if (isUpload != null) {
            intent.putExtra("isUpload", isUpload);
        }
        if (roomId != null) {
            intent.putExtra("roomId", roomId);
        }
        if (isActivity) ((Activity) objectHost).startActivityForResult(intent, requestCode);
        else if (objectHost instanceof Fragment)
            ((Fragment) objectHost).startActivityForResult(intent, requestCode);
    }
}
