package p.pay.order;

import com.brilebex.paysdk.pay.model.PayError;

/**
 * pay result callback
 */
public interface PayListener {

    /**
     * pay success
     */
    void onSuccess();

    /**
     * pay cancel
     */
    void onCancel();

    /**
     * pay fail
     *
     * @param error the reason
     */
    void onFailure(PayError error);

    /**
     * the pay exception
     *
     * @param error the execute exception
     */
    void onError(PayError error);

}
