/*
 * Receives the Google Play install broadcast, reads its "referrer" extra, passes it to
 * InstallManager for parsing and saves it through EditorHelper. The value is saved even when the
 * intent has no extras; in that case the empty default is stored and InstallManager is not
 * notified.
 */
package com.pellerix.feature.channel.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.install.manager.InstallManager;
import f.m.feature.loader.EditorHelper;
import f.m.feature.loader.log.PLog;

public class GpReferrerBroadcastReceiver extends BroadcastReceiver {

    private static String TAG = "GpReferrerBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        PLog.debug(TAG, "Received Google play install event >>>>>>");
        String referrer ="";

        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // If extras exist but lack this key, getString returns null, and that null is both
            // forwarded and stored.
            referrer = bundle.getString("referrer");
            PLog.debug(TAG, "Received referrer is = " + referrer );

            InstallManager ins = (InstallManager) InstallManager.getInstance();
            ins.onReferrerParsed(referrer);
        }

        EditorHelper.getEditor("get_gp_refere")
                .put("referer",referrer)
                .commit();

    }


}
