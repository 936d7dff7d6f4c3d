package pay.manager;

import com.brilebex.paysdk.pay.model.PayError;

/**
 * Interface：Pay Result Listener
 */

public interface PayResultListener {
    /**
     * 支付成功
     *
     * @param orderId 订单id
     */
    void onSuccess(String orderId);

    /**
     * 支付错误
     *
     * @param orderId 订单id
     * @param error   错误
     */

    void onError(String orderId, PayError error);

    /**
     * 支付失败
     *
     * @param orderId 订单id
     * @param errMsg  错误消息
     */
    void onFailure(String orderId, String errMsg);

    /**
     * 支付取消
     *
     * @param orderId 订单id
     */

    void onCancel(String orderId);
}
