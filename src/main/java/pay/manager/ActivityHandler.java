/*
 * Callback contract with one method that receives an Activity to act on.
 */
package pay.manager;

import android.app.Activity;

/**
 * 支付页面接口
 */
public interface ActivityHandler {
    void handleActivity(Activity activity);
}
