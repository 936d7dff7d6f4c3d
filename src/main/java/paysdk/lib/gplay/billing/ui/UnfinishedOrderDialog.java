package paysdk.lib.gplay.billing.ui;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Tells the user that an earlier purchase of the product was paid but not delivered; confirming
 * finishes that purchase first.
 */
public class UnfinishedOrderDialog {

    public interface Listener {
        void onConfirm();
    }

    public final AlertDialog dialog;

    public UnfinishedOrderDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static UnfinishedOrderDialog create(Activity activity, Listener listener) {
        return new UnfinishedOrderDialog(new AlertDialog.Builder(activity)
                .setMessage("An earlier purchase of this item is not finished yet. Finish it now?")
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onConfirm())
                .setNegativeButton(android.R.string.cancel, null)
                .create());
    }

    public void show() {
        dialog.show();
    }
}
