package pay.core;

import com.brilebex.paysdk.pay.model.PayOrder;

import java.lang.ref.SoftReference;

import pay.type.PayOptionLogic.PayOptionCallback;
import platform.pay.api.SdkManager;

public class PayContext implements PayOptionCallback {

    public final SdkManager host;
    public final SoftReference activityRef;
    public final PayOrder order;
    public final int state;

    public PayContext(SdkManager host, SoftReference activityRef, PayOrder order, int state) {
        this.host = host;
        this.activityRef = activityRef;
        this.order = order;
        this.state = state;
    }

}
