/*
 * Bundles what one payment flow carries: the owning PayManager, the current Activity, the order
 * and an int state, all fixed at construction.
 */
package pay.core;

import com.brilebex.paysdk.pay.model.PayOrder;

import android.app.Activity;

import java.lang.ref.SoftReference;

import pay.type.PayOptionLogic.PayOptionCallback;
import pay.manager.PayManager;

public class PayContext implements PayOptionCallback {

    public final PayManager host;
    /**
     * The Activity is held softly, so get() can return null once it has been collected.
     */
    public final SoftReference<Activity> activityRef;
    public final PayOrder order;
    public final int state;

    public PayContext(PayManager host, SoftReference<Activity> activityRef, PayOrder order, int state) {
        this.host = host;
        this.activityRef = activityRef;
        this.order = order;
        this.state = state;
    }

}
