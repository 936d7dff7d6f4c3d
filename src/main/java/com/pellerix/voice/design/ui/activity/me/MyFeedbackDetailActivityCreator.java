/*
 * Passes a MyFeedback object to MyFeedbackDetailActivity by turning it into a JSON string under
 * the "item" extra and parsing it back on arrival. create() keeps the object on the instance, each
 * start method serializes it into a new Intent, and newIntent does the same for a caller-supplied
 * item without launching. inject reverses the step with a Gson TypeToken and passes the result to
 * setItem. Both sides use the same GsonWrapper.create(null, false) setup and the key "item", so
 * changing either one on one side alone breaks the round trip.
 */
package com.pellerix.voice.design.ui.activity.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pellerix.voice.model.me.MyFeedback;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import vector.json.GsonWrapper;

public final class MyFeedbackDetailActivityCreator {
    /**
     * Serialized to JSON only when the Intent is built. Null means no "item" extra is sent.
     */
    private MyFeedback item;

    private MyFeedbackDetailActivityCreator() {
    }

    public static MyFeedbackDetailActivityCreator create(@Nullable MyFeedback item) {
        MyFeedbackDetailActivityCreator creator = new MyFeedbackDetailActivityCreator();
        creator.item = item;
        return creator;
    }

    public static void inject(MyFeedbackDetailActivity target, Intent source) {
        Bundle args = source.getExtras();
        if (args == null) {
            return;
        }
        // The key is missing when the sender had a null item or when serialization failed, since
        // putExtra sits after toJson inside the try. In both cases setItem is not called.
        if (args.containsKey("item")) {
            // The TypeToken captures MyFeedback as the target Type so that fromJson knows what to
            // build from the string.
            Type itemType = new TypeToken<MyFeedback>() {
            }.getType();
            GsonWrapper gson = GsonWrapper.create(null, false);
            // The extra was written as a String by toJson, so this cast holds for Intents built by
            // this class.
            String item = (String) args.get("item");
            // A parse failure is printed and swallowed, and setItem is skipped. The activity then
            // opens without an item rather than crashing.
            try {
                target.setItem((MyFeedback) gson.fromJson(item, itemType));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static Intent newIntent(@NonNull Context context, @Nullable MyFeedback item) {
        Intent intent = new Intent(context, MyFeedbackDetailActivity.class);
        if (item != null) {
            GsonWrapper gson = GsonWrapper.create(null, false);
            String item_ = null;
            // If toJson throws, putExtra is never reached, so the Intent is still returned, just
            // without "item".
            try {
                item_ = gson.toJson(item);
                intent.putExtra("item", item_);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return intent;
    }

    public void start(@Nullable Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MyFeedbackDetailActivity.class);
        // This serializes exactly as newIntent does, so inject can parse whatever is produced
        // here.
        if (item != null) {
            GsonWrapper gson = GsonWrapper.create(null, false);
            String item_ = null;
            try {
                item_ = gson.toJson(item);
                intent.putExtra("item", item_);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An Activity context can host the new activity in its task. Any other context needs
        // FLAG_ACTIVITY_NEW_TASK, or Android rejects the launch.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void start(Object objectHost, int requestCode) {
        final Context context;
        // The host must be an Activity or an androidx Fragment to receive the result for
        // requestCode. Any other type throws IllegalStateException before the item is serialized.
        if (objectHost instanceof Activity) {
            context = ((Context) objectHost);
        } else if (objectHost instanceof Fragment) {
            context = ((Fragment) objectHost).getContext();
        } else {
            throw new IllegalStateException("objectHost must be one of activity or fragment");
        }
        Intent intent = new Intent(context, MyFeedbackDetailActivity.class);
        // The same serialize-or-skip step as the other start method. A failure still launches the
        // activity, just without the extra.
        if (item != null) {
            GsonWrapper gson = GsonWrapper.create(null, false);
            String item_ = null;
            try {
                item_ = gson.toJson(item);
                intent.putExtra("item", item_);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (objectHost instanceof Activity) {
            ((Activity) objectHost).startActivityForResult(intent, requestCode);
        } else if (objectHost instanceof Fragment) {
            ((Fragment) objectHost).startActivityForResult(intent, requestCode);
        }
    }
}
