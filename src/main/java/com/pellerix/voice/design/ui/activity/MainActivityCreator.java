/*
 * Builds launch intents for MainActivity from six optional values and copies them back into the
 * activity when it starts. Plain values travel as extras under their own names. routerInfo is
 * turned into a JSON string by GsonWrapper when sent and parsed back with a TypeToken in inject.
 * Callers either pass all six values to newIntent, or chain create with the setter methods and
 * call a start overload. All three writers use the same set of keys that inject reads, so a key
 * renamed in one place must be renamed in all four.
 */
package com.pellerix.voice.design.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pellerix.voice.model.RouterInfo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import vector.json.GsonWrapper;

public final class MainActivityCreator {
    /**
     * Each field stays null until its setter is called. A null field is left out of the intent,
     * and inject then leaves the matching host value unchanged.
     */
    private Integer tabIndex;

    private String roomId;

    private String pageFrom;

    private RouterInfo routerInfo;

    private String routerUriStr;

    private String pageFromUid;

    private MainActivityCreator() {
    }

    /**
     * create
     */
    public static MainActivityCreator create() {
        MainActivityCreator creator = new MainActivityCreator();
        return creator;
    }

    /**
     * inject
     */
    public static void inject(MainActivity host, Intent intent) {
        Bundle extras = intent.getExtras();
        // An intent without extras returns before any setter runs.
        if (extras == null) return;
        if(extras.containsKey("tabIndex")) {
            host.setTabIndex((Integer)extras.get("tabIndex"));
        }
        if(extras.containsKey("roomId")) {
            host.setRoomId((String)extras.get("roomId"));
        }
        if(extras.containsKey("pageFrom")) {
            host.setPageFrom((String)extras.get("pageFrom"));
        }
        // The senders store the output of toJson, so this value arrives as a JSON string, not a
        // RouterInfo object. The TypeToken gives the parser the target type.
        if(extras.containsKey("routerInfo")) {
            Type genericType = new TypeToken<RouterInfo>() {
            }.getType();
            GsonWrapper wrapper = GsonWrapper.create(null, false);
            String json = (String)extras.get("routerInfo");
            // A parse failure is printed and swallowed. The host keeps its earlier routerInfo, and
            // routerUriStr and pageFromUid below are still applied.
            try {
                host.setRouterInfo((RouterInfo) wrapper.fromJson(json, genericType));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(extras.containsKey("routerUriStr")) {
            host.setRouterUriStr((String)extras.get("routerUriStr"));
        }
        if(extras.containsKey("pageFromUid")) {
            host.setPageFromUid((String)extras.get("pageFromUid"));
        }
    }

    /**
     * new intent
     */
    public static Intent newIntent(@NonNull Context context, @Nullable Integer tabIndex, @Nullable String roomId, @Nullable String pageFrom, @Nullable RouterInfo routerInfo, @Nullable String routerUriStr, @Nullable String pageFromUid) {
        // Example: newIntent(ctx, 2, null, "push", null, null, null) gives an intent holding only
        // "tabIndex" = 2 and "pageFrom" = "push", so inject calls just setTabIndex(2) and
        // setPageFrom("push").
        Intent intent = new Intent(context, MainActivity.class);
        if(tabIndex!=null) {
            intent.putExtra("tabIndex", tabIndex);
        }
        if(roomId!=null) {
            intent.putExtra("roomId", roomId);
        }
        if(pageFrom!=null) {
            intent.putExtra("pageFrom", pageFrom);
        }
        if(routerInfo!=null) {
            // If toJson throws, the error is printed and the "routerInfo" extra is missing, but
            // the intent is still returned with the other extras.
            GsonWrapper wrapper = GsonWrapper.create(null, false);
            try {
                intent.putExtra("routerInfo", wrapper.toJson(routerInfo));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(routerUriStr!=null) {
            intent.putExtra("routerUriStr", routerUriStr);
        }
        if(pageFromUid!=null) {
            intent.putExtra("pageFromUid", pageFromUid);
        }
        return intent;
    }

    /**
     * setter of param pageFrom.
     */
    public MainActivityCreator pageFrom(String pageFrom) {
        this.pageFrom = pageFrom;
        return this;
    }

    /**
     * setter of param pageFromUid.
     */
    public MainActivityCreator pageFromUid(String pageFromUid) {
        this.pageFromUid = pageFromUid;
        return this;
    }

    /**
     * setter of param roomId.
     */
    public MainActivityCreator roomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    /**
     * setter of param routerInfo.
     */
    public MainActivityCreator routerInfo(RouterInfo routerInfo) {
        this.routerInfo = routerInfo;
        return this;
    }

    /**
     * setter of param routerUriStr.
     */
    public MainActivityCreator routerUriStr(String routerUriStr) {
        this.routerUriStr = routerUriStr;
        return this;
    }

    /**
     * launch.
     */
    public void start(@Nullable Context context) {
        // A null context makes this a silent no-op; nothing is started and nothing is thrown.
        if(context == null) return;
        Intent intent = new Intent(context, MainActivity.class);
        if(tabIndex!=null) {
            intent.putExtra("tabIndex", tabIndex);
        }
        if(roomId!=null) {
            intent.putExtra("roomId", roomId);
        }
        if(pageFrom!=null) {
            intent.putExtra("pageFrom", pageFrom);
        }
        if(routerInfo!=null) {
            // Serialized the same way as in newIntent, so inject can parse it back with the same
            // TypeToken.
            GsonWrapper wrapper = GsonWrapper.create(null, false);
            try {
                intent.putExtra("routerInfo", wrapper.toJson(routerInfo));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(routerUriStr!=null) {
            intent.putExtra("routerUriStr", routerUriStr);
        }
        if(pageFromUid!=null) {
            intent.putExtra("pageFromUid", pageFromUid);
        }
        // FLAG_ACTIVITY_NEW_TASK is needed when the starting context is not an Activity and so has
        // no task for MainActivity to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * setter of param tabIndex.
     */
    public MainActivityCreator tabIndex(Integer tabIndex) {
        this.tabIndex = tabIndex;
        return this;
    }

    /**
     * launch.
     */
    public void start(Object objectHost, int requestCode) {
        // A null host, or anything other than an Activity or Fragment, fails both checks and
        // throws below. A Fragment supplies its context through getContext and receives the result
        // for requestCode itself.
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
        Intent intent = new Intent(context, MainActivity.class);
        if(tabIndex!=null) {
            intent.putExtra("tabIndex", tabIndex);
        }
        if(roomId!=null) {
            intent.putExtra("roomId", roomId);
        }
        if(pageFrom!=null) {
            intent.putExtra("pageFrom", pageFrom);
        }
        if(routerInfo!=null) {
            // Same serialization as in newIntent; if it fails, the launch goes ahead without
            // "routerInfo".
            GsonWrapper wrapper = GsonWrapper.create(null, false);
            try {
                intent.putExtra("routerInfo", wrapper.toJson(routerInfo));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(routerUriStr!=null) {
            intent.putExtra("routerUriStr", routerUriStr);
        }
        if(pageFromUid!=null) {
            intent.putExtra("pageFromUid", pageFromUid);
        }
        if(isActivity) {
            ((Activity) objectHost).startActivityForResult(intent, requestCode);
        } else if(isFragment) {
            ((Fragment) objectHost).startActivityForResult(intent, requestCode);
        }
    }
}
