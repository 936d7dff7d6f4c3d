package pay.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.brilebex.gppay.GpPayContentProvider;
import com.brilebex.paysdk.pay.model.PayOrder;
import com.brilebex.paysdk.pay.mvp.simple.SimplePayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import pay.sdk.config.NetConfig;
import com.pellerix.voice.net.config.ServiceHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayManagerTest {

    private Activity activity;

    @Before
    public void setUp() {
        // Android creates the manifest's providers at process start; GpPayContentProvider registers
        // the Google Play adapter
        Robolectric.setupContentProvider(GpPayContentProvider.class);
        // the hosts App's initPayService hands in (the pay SDK reads them once a process)
        PaySdk.init((Application) RuntimeEnvironment.getApplication(), new NetConfig.NetConfigBuilder()
                .setTestApiUrl(ServiceHost.Pay.getHost()).setPayUrl(ServiceHost.Pay.getHost())
                .setTestLogUrl(ServiceHost.PayLog.getHost()).setLogUrl(ServiceHost.PayLog.getHost())
                .setTestPayUrl(ServiceHost.RemoteConfig.getHost()).setApiUrl(ServiceHost.RemoteConfig.getHost()).build());
        PayManager.getInstance().setDebugMode(true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static PayOrder order(String mid, String mOrderId, String uid, String amount, String country) {
        PayOrder order = new PayOrder();
        order.setMid(mid);
        order.setmOrderId(mOrderId);
        order.setUid(uid);
        order.setPayAmount(amount);
        order.setCountry(country);
        order.setPhoneNumber("9000000001");
        order.setPayType("google_play_WAP");
        return order;
    }

    @Test
    public void requiredFieldsAndCountryAreCheckedInOrder() {
        String[][] cases = {
                {"", "o1", "u1", "10", "in", "The mid can not be empty."},
                {"m1", "", "u1", "10", "in", "The m_order_id can not be empty."},
                {"m1", "o1", "", "10", "in", "The uid can not be empty."},
                {"m1", "o1", "u1", "", "in", "The amount can not be empty."},
                {"m1", "o1", "u1", "10", "us", "The country value is invalid"},
        };
        for (String[] c : cases) {
            PayManager.getInstance().startPay(activity, order(c[0], c[1], c[2], c[3], c[4]), 7);
            assertEquals(c[5], ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        PayManager.getInstance().startPay(activity, null, 7);
        assertEquals("the PayOrder obj is null.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void googlePlayOrderOpensSimplePay() {
        PayManager.getInstance().startPay(activity, order("m1", "o1", "u1", "10", "in"), 7);
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SimplePayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("o1", ((PayOrder) started.getParcelableExtra("payOrder")).getmOrderId());
    }
}
