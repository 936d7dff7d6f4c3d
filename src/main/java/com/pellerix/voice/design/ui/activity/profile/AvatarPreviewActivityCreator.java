/*
 * Launches AvatarPreviewActivity with up to four optional extras: url, roomId, isUploadPic and
 * showMore. A caller passes url to create(url), sets the rest with chained setters, then calls a
 * start method; newIntent builds the same Intent in one static call. On the receiving side, inject
 * copies every key found in the Intent's extras into the activity's setters, so the string keys
 * here and in inject must stay identical. Null values are left out rather than stored, so the
 * activity's own defaults survive.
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
public final class AvatarPreviewActivityCreator {
    /**
     * Each value stays null until set, and a null value adds no extra to the Intent.
     */
    private String url;
    private String roomId;
    /**
     * Boxed Booleans give three states: null means the extra is omitted, otherwise true or false
     * is sent.
     */
    private Boolean isUploadPic;
    private Boolean showMore;

    private AvatarPreviewActivityCreator() {
    }

    public static AvatarPreviewActivityCreator create(@Nullable final String url) {
        AvatarPreviewActivityCreator creator = new AvatarPreviewActivityCreator();
        creator.url = url;
        return creator;
    }

    public static void inject(AvatarPreviewActivity activity, Intent intent) {
        Bundle extras = intent.getExtras();

        if (extras == null) return;

        // Each setter is guarded by containsKey, so an absent extra never overwrites the
        // activity's field. A present key is cast directly, so a value of another type under that
        // key throws ClassCastException.
        if (extras.containsKey("url")) {
            activity.setUrl((String) extras.get("url"));
        }

        if (extras.containsKey("roomId")) {
            activity.setRoomId((String) extras.get("roomId"));
        }

        if (extras.containsKey("isUploadPic")) {
            activity.setUploadPic((Boolean) extras.get("isUploadPic"));
        }

        if (extras.containsKey("showMore")) {
            activity.setShowMore((Boolean) extras.get("showMore"));
        }
    }

    /**
     * Create a intent to start activity
     */
    public static Intent newIntent(@NonNull Context context, @Nullable String url, @Nullable String roomId, @Nullable Boolean isUploadPic, @Nullable Boolean showMore) {
        Intent intent = new Intent(context, AvatarPreviewActivity.class);
        // This has the same extras logic as both start methods; all three copies must be kept in
        // step when a key is added or renamed.
        if (url != null) {
            intent.putExtra("url", url);
        }
        if (roomId != null) {
            intent.putExtra("roomId", roomId);
        }
        if (isUploadPic != null) {
            intent.putExtra("isUploadPic", isUploadPic);
        }
        if (showMore != null) {
            intent.putExtra("showMore", showMore);
        }
        return intent;
    }

    /**
     * Setters return this so calls chain after create(url). Setting a value twice keeps the last
     * one.
     */
    public AvatarPreviewActivityCreator isUploadPic(final Boolean isUploadPic) {
        this.isUploadPic = isUploadPic;
        return this;
    }

    public AvatarPreviewActivityCreator roomId(final String roomId) {
        this.roomId = roomId;
        return this;
    }

    public AvatarPreviewActivityCreator showMore(final Boolean showMore) {
        this.showMore = showMore;
        return this;
    }

    public void start(@Nullable Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, AvatarPreviewActivity.class);
        if (url != null) {
            intent.putExtra("url", url);
        }
        if (roomId != null) {
            intent.putExtra("roomId", roomId);
        }
        if (isUploadPic != null) {
            intent.putExtra("isUploadPic", isUploadPic);
        }
        if (showMore != null) {
            intent.putExtra("showMore", showMore);
        }
        // A non-Activity context needs the new-task flag before startActivity will accept the
        // launch.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void start(Object objectHost, int requestCode) {
        // Any host that is not an Activity or Fragment, including null, throws
        // IllegalStateException before any extras are read.
        final boolean ATLEASTONE = objectHost instanceof Activity || objectHost instanceof Fragment;
        if (!ATLEASTONE) {
            throw new IllegalStateException("objectHost must be one of activity or fragment");
        }
        boolean isActivity = objectHost instanceof Activity;
        Context context;
        if (isActivity) {
            context = (Context) objectHost;
        } else {
            context = ((Fragment) objectHost).getContext();
        }
        Intent intent = new Intent(context, AvatarPreviewActivity.class);
        if (url != null) {
            intent.putExtra("url", url);
        }
        if (roomId != null) {
            intent.putExtra("roomId", roomId);
        }
        if (isUploadPic != null) {
            intent.putExtra("isUploadPic", isUploadPic);
        }
        if (showMore != null) {
            intent.putExtra("showMore", showMore);
        }
        // The result returns to this same host, matched by requestCode.
        if (isActivity) ((Activity) objectHost).startActivityForResult(intent, requestCode);
        else if (objectHost instanceof Fragment)
            ((Fragment) objectHost).startActivityForResult(intent, requestCode);
    }
}
