/*
 * Builds launch intents for PreviewPhotosActivity and copies them back into the activity, for
 * three values: a list of photo strings, an index, and a list of PhotoPreview objects. Both lists
 * are sent as JSON strings made by GsonWrapper and rebuilt in inject through TypeTokens for
 * ArrayList<String> and ArrayList<PhotoPreview>; index travels as a plain extra. newIntent and
 * both start overloads write the same three keys that inject reads. A null value is left out, and
 * a missing key leaves the host's value untouched.
 */
package com.pellerix.voice.design.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import vector.json.GsonWrapper;
import vector.network.photo.PhotoPreview;

public final class PreviewPhotosActivityCreator {
    /**
     * All three fields stay null until set; each null one is left out of the intent.
     */
    private ArrayList<String> photos;

    private Integer index;

    private ArrayList<PhotoPreview> previews;

    private PreviewPhotosActivityCreator() {
    }

    /**
     * create
     */
    public static PreviewPhotosActivityCreator create() {
        PreviewPhotosActivityCreator creator = new PreviewPhotosActivityCreator();
        return creator;
    }

    /**
     * inject
     */
    public static void inject(PreviewPhotosActivity host, Intent intent) {
        Bundle extras = intent.getExtras();
        // An intent without extras returns before any setter runs.
        if (extras == null) return;
        if(extras.containsKey("photos")) {
            // The TypeToken tells the parser to build an ArrayList<String>. The raw ArrayList cast
            // below depends on it, because the cast checks no element types.
            Type genericType = new TypeToken<ArrayList<String>>() {
            }.getType();
            GsonWrapper wrapper = GsonWrapper.create(null, false);
            String json = (String)extras.get("photos");
            // A parse error is printed and swallowed, so setPhotos is skipped but index and
            // previews are still read.
            try {
                host.setPhotos((ArrayList) wrapper.fromJson(json, genericType));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(extras.containsKey("index")) {
            // Read directly, because the senders store index as a plain extra rather than as JSON.
            host.setIndex((Integer)extras.get("index"));
        }
        if(extras.containsKey("previews")) {
            // The PhotoPreview element type comes only from this TypeToken; a failure to parse
            // skips setPreviews and is printed.
            Type genericType = new TypeToken<ArrayList<PhotoPreview>>() {
            }.getType();
            GsonWrapper wrapper = GsonWrapper.create(null, false);
            String json = (String)extras.get("previews");
            try {
                host.setPreviews((ArrayList) wrapper.fromJson(json, genericType));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * new intent
     */
    public static Intent newIntent(@NonNull Context context, @Nullable ArrayList<String> photos, @Nullable Integer index, @Nullable ArrayList<PhotoPreview> previews) {
        // Example: newIntent(ctx, photos, 3, null) writes "photos" as JSON and "index" = 3, with
        // no "previews" key. inject then calls setIndex(3), and also setPhotos if the JSON parses.
        Intent intent = new Intent(context, PreviewPhotosActivity.class);
        if(photos!=null) {
            // If toJson throws, the "photos" extra is missing and the intent is still built with
            // the rest.
            GsonWrapper wrapper = GsonWrapper.create(null, false);
            try {
                intent.putExtra("photos", wrapper.toJson(photos));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(index!=null) {
            intent.putExtra("index", index);
        }
        if(previews!=null) {
            GsonWrapper wrapper = GsonWrapper.create(null, false);
            try {
                intent.putExtra("previews", wrapper.toJson(previews));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return intent;
    }

    /**
     * setter of param index.
     */
    public PreviewPhotosActivityCreator index(Integer index) {
        this.index = index;
        return this;
    }

    /**
     * setter of param photos.
     */
    public PreviewPhotosActivityCreator photos(ArrayList<String> photos) {
        this.photos = photos;
        return this;
    }

    /**
     * setter of param previews.
     */
    public PreviewPhotosActivityCreator previews(ArrayList<PhotoPreview> previews) {
        this.previews = previews;
        return this;
    }

    /**
     * launch.
     */
    public void start(@Nullable Context context) {
        // A null context returns without starting anything.
        if(context == null) return;
        Intent intent = new Intent(context, PreviewPhotosActivity.class);
        if(photos!=null) {
            GsonWrapper wrapper = GsonWrapper.create(null, false);
            try {
                intent.putExtra("photos", wrapper.toJson(photos));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(index!=null) {
            intent.putExtra("index", index);
        }
        if(previews!=null) {
            GsonWrapper wrapper = GsonWrapper.create(null, false);
            try {
                intent.putExtra("previews", wrapper.toJson(previews));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // FLAG_ACTIVITY_NEW_TASK is required when the starting context is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * launch.
     */
    public void start(Object objectHost, int requestCode) {
        // A null host, or anything other than an Activity or Fragment, throws below. Otherwise the
        // intent is built exactly as in start(Context), and the host gets the result for
        // requestCode.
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
        Intent intent = new Intent(context, PreviewPhotosActivity.class);
        if(photos!=null) {
            GsonWrapper wrapper = GsonWrapper.create(null, false);
            try {
                intent.putExtra("photos", wrapper.toJson(photos));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(index!=null) {
            intent.putExtra("index", index);
        }
        if(previews!=null) {
            GsonWrapper wrapper = GsonWrapper.create(null, false);
            try {
                intent.putExtra("previews", wrapper.toJson(previews));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(isActivity) {
            ((Activity) objectHost).startActivityForResult(intent, requestCode);
        } else if(isFragment) {
            ((Fragment) objectHost).startActivityForResult(intent, requestCode);
        }
    }
}
