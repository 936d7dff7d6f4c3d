package app.pay.callback.ui;

import android.content.Context;

import com.brilebex.gppay.googleplay.network.OrderGooglePlayResponse;

import app.analytics2.AnalyticsReporter;

/**
 * Google Play billing events, sent through the pay SDK's analytics to its log host.
 */
public class EventTracker {

    public static final Reporter reporter = new Reporter();

    public static class Reporter {

        public void reportEvent(String event, Context context, String uid, String mid) {
            AnalyticsReporter.getInstance().reportEvent(context, event, uid == null ? "" : uid,
                    "game_pay_mid", mid, "pay_channel", "google_play_WAP");
        }

        public void reportError(String event, Context context, String uid, String mid, String errCode, String msg) {
            AnalyticsReporter.getInstance().reportEvent(context, event, uid == null ? "" : uid,
                    "game_pay_mid", mid, "pay_channel", "google_play_WAP", "err_code", errCode, "msg", msg);
        }

        public void reportPaySuccess(String event, Context context, OrderGooglePlayResponse order) {
            String uid = order == null ? "" : order.getUid();
            AnalyticsReporter.getInstance().reportEvent(context, event, uid == null ? "" : uid,
                    "game_pay_mid", order == null ? null : order.getMid(), "pay_channel", "google_play_WAP",
                    "m_order_id", order == null ? null : order.getOrderId(), "amount", order == null ? null : order.getAmount());
        }
    }
}
