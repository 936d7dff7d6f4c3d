/*
 * Shows the outcome of a payment. The layout is inflated empty, and showResult fills it from the
 * status and orderId fields set from outside. Each outcome inflates its own ViewStub and sets the
 * title text, colour and icon, then sets resultShown so this happens only once per view. On
 * success it also records what was used: a per-phone card flag in preferences for card payments,
 * or a history entry built from the pending pay task for other options.
 */
package app.pay.nativeui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellerix.voice.R;
import com.brilebex.paysdk.pay.model.PayOrder;
import com.brilebex.paysdk.pay.model.PaymentOption;

import app.core.PrefsHelper;
import app.pay.callback.ui.PayUiUtils;
import app.ui.base.DestroyAwareFragment;
import p.pay.order.PayOrderHandler;
import p.pay.order.task.PayTask;
import pay.manager.PayManager;
import pay.util.PayHistoryUtil;

/**
 * status and orderId must be assigned before the view is created for onViewCreated to show
 * anything; otherwise showResult has to be called again later.
 */
public class PayCompleteFragment extends DestroyAwareFragment {

    //通过订单ID，拿到订单Id
    public String orderId;

    //默认状态
    public Status status = Status.NULL;

    //是否展示结果
    public boolean resultShown;

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.pay_native_complete_frm, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First chance to fill the view; this does nothing while status is still NULL.
        showResult(view);
    }

    public final void showResult(View view) {

        // A ViewStub can be inflated only once and then leaves the layout, so a second pass would
        // find no stub; resultShown prevents that, and NULL or a null view means there is nothing
        // to draw yet.
        if (status != Status.NULL && view != null && !resultShown) {

            TextView resultTitle = view.findViewById(R.id.pay_complete_tv_title);
            final ImageView resultIcon = view.findViewById(R.id.pay_complete_iv_icon);

            switch (status) {
                case SUCCESSFUL:

                    // success
                    ViewStub successStub = view.findViewById(R.id.pay_complete_layout_success);
                    successStub.inflate();

                    TextView success = view.findViewById(R.id.pay_native_complete_success_text);
                    // The amount comes from PayManager for this orderId, not from the order object
                    // loaded further down.
                    success.setText(view.getResources().getString(R.string.pay_native_pay_amount,
                            PayManager.getInstance().getAmount(orderId)));

                    resultTitle.setTextColor(view.getResources().getColor(R.color.pay_native_complete_success_title_color));
                    resultTitle.setText(R.string.pay_complete_success_title);
                    resultIcon.setImageResource(R.drawable.pay_ic_pay_complete_success);

                    resultShown = true;

                    // The history bookkeeping below runs only when PayManager still holds the
                    // order; otherwise the success screen shows but nothing is recorded.
                    PayOrder payOrder = PayManager.getInstance().getPayOrder(orderId);
                    if (payOrder != null) {
                        PaymentOption option = PayManager.getInstance().getPaymentOption(orderId);
                        // For card payments only a flag is stored, under the order's phone
                        // followed by "_card" (a phone P gives key P_card), and only when the
                        // phone is present and the order marks it as real.
                        if (PaymentOption.CARD == option) {
                            Context ctx = getContext();
                            String phone = PayUiUtils.getOrderPhone(payOrder);
                            if (ctx != null && !TextUtils.isEmpty(phone) && payOrder.isRealPhone()) {
                                PrefsHelper.putValue(ctx, phone + "_card", Boolean.TRUE);
                            }
                        } else {
                            PayTask task = null;
                            // The pending pay entry's session supplies the task; without a handler
                            // or task no history entry is saved.
                            PayOrderHandler handler = PayManager.findPendingPay(orderId).session;
                            if (handler != null) {
                                task = handler.task;
                            }
                            if (task != null) {
                                // The pay type is resolved from the order using the option and
                                // type the task actually ran with.
                                final String payType = payOrder.getPayType(task.paymentOption, task.payType);
                                PayHistoryUtil.saveHistory(getContext(), payType, option, task);
                            }
                        }

                    }

                    break;
                case PENDING:

                    //pending
                    ViewStub pendingStub = view.findViewById(R.id.pay_complete_layout_pending);
                    pendingStub.inflate();

                    TextView pending = view.findViewById(R.id.pay_complete_tv_orderid);
                    pending.setText(orderId);

                    resultTitle.setText(R.string.pay_complete_pending_title);
                    resultTitle.setTextColor(view.getResources().getColor(R.color.pay_native_complete_pending_title_color));
                    resultIcon.setImageResource(R.drawable.pay_ic_pay_complete_pending);

                    resultShown = true;

                    break;
                // FAILED_ERROR1 has no break, so it runs on into the FAILED_ERROR2 case and shares
                // its title, colour and icon; only ERROR1 inflates the first fail layout and shows
                // the order id.
                case FAILED_ERROR1:

                    //fail
                    ViewStub failStub = view.findViewById(R.id.pay_complete_layout_fail);
                    failStub.inflate();

                    // Reuses the id that the pending layout also uses; only one stub is inflated
                    // per view, so the lookup finds the text from the fail layout.
                    TextView fail = view.findViewById(R.id.pay_complete_tv_orderid);
                    fail.setText(orderId);
                // Reached directly for FAILED_ERROR2 and by fall-through from FAILED_ERROR1, so
                // the status check decides whether the second fail layout is inflated.
                case FAILED_ERROR2:

                    //fail
                    if (status == Status.FAILED_ERROR2) {
                        //fail
                        ViewStub failStub2 = view.findViewById(R.id.pay_complete_layout_fail2);
                        failStub2.inflate();
                    }
                    resultTitle.setText(R.string.pay_complete_fail_title);
                    resultTitle.setTextColor(view.getResources().getColor(R.color.pay_native_complete_fail_title_color));
                    resultIcon.setImageResource(R.drawable.pay_ic_pay_complete_fail);

                    resultShown = true;

                    break;
                // NULL never gets here because the guard above filters it out.
                default:
            }
        }
    }

    /**
     * NULL is the starting value and means there is no result to show yet.
     */
    public enum Status {
        SUCCESSFUL,
        PENDING,
        FAILED_ERROR1,
        FAILED_ERROR2,
        NULL;
    }
}
