// Stand-in for RongCloud's io.rong.push.notification.RongNotificationInterface (not served):
// removes the notifications shown for the app.
package io.rong.push.notification;

import android.app.NotificationManager;
import android.content.Context;

public class RongNotificationInterface {
    public static void removeAllNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) manager.cancelAll();
    }
}
