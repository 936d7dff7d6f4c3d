/*
 * Lifecycle hooks for a pay task; only onStart must be implemented, and the others do nothing by
 * default.
 */
package p.pay.order;

public abstract class PayTaskCallback {

    public abstract void onStart();

    public void onSuccess() {
    }

    public void onFailure(String errorDetail) {
    }

    public void onFinish() {
    }

    public void onRequestFinish() {
    }

}
