/*
 * Base screen for a payment flow: it inflates a subclass layout, binds a shared title, back button
 * and loading overlay, and reports the outcome to its caller as an activity result. The set*Result
 * methods store both the intent and the code, and onBackPressed re-applies them when resultReady
 * is true. The back key, the header back button and a dismissed fail dialog all go through
 * onBackPressed, so they share that result logic. A result arriving for request code 10005 is
 * forwarded as RESULT_OK and closes the screen.
 */
package app.ui.pay;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import com.pellerix.voice.R;
import com.brilebex.paysdk.pay.model.PayError;

import java.util.Iterator;
import java.util.Set;

import app.core.Logger;

import app.ui.base.BaseActivity2;
import app.ui.dialog.FailDialog;

public abstract class BasePayActivity extends BaseActivity2 {
    public final Logger.LogTag logger = new Logger.LogTag("AbstractBasePay");

    public abstract String getOrderId();

    public abstract
    int getLayoutId();

    public @Nullable
    View loadingView;

    public TextView titleView;

    // whether the UI is showing loading
    public boolean loading;

    public @Nullable
    Intent resultIntent;

    // whether the result intent of this activity is ready
    public boolean resultReady = false;

    public int resultCode = RESULT_CANCELED;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        Logger.debug(logger, "onCreate : " + this);
        // setContentView must run before every findViewById below; a layout without
        // loading_view_layout leaves loadingView null, and showLoading looks it up again later.
        setContentView(getLayoutId());
        this.loadingView = findViewById(R.id.loading_view_layout);
        findViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Once a result is ready, later activity results are ignored, so they cannot replace it.
        if(resultReady) {
            return;
        }
        switch (requestCode) {
            case 10005:
                // The returned extras are logged only in debug mode; Bundle.getString yields null
                // for values that are not strings, so those keys are skipped.
                if(Logger.isDebugMode()) {
                    Logger.info(logger, "ReqCode : " + 10005);
                    Logger.info(logger, "API Response : ");
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            Set<String> keys = bundle.keySet();
                            Iterator<String> it = keys.iterator();

                            while (it.hasNext()) {
                                String key = it.next();
                                if (bundle.getString(key) != null) {
                                    Logger.info(logger, "onActivityResult:"
                                            + key + " : " + bundle.getString(key));
                                }
                            }
                        }
                    }
                }
                // The returned data, which may be null, is passed on unchanged but with RESULT_OK
                // in place of the code the caller sent, and the screen closes; any other request
                // code is ignored.
                Intent intent = data;
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.dialog != null) {
            dialog.dismissSafely();
            // Clearing the listener before dismissing keeps the dismissal from calling
            // onBackPressed on an activity that is being destroyed.
            if (dialog.dialog != null && dialog.dialog.isShowing()) {
                dialog.dialog.setOnDismissListener(null);
                dialog.dialog.dismiss();
            }
        }
        Logger.debug(logger, "onDestroy :" + this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug(logger, "onPause : " + this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug(logger, "onResume : " + this);
        // Runs again on every resume so titleView and the back-button listener follow the current
        // content view.
        findViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.debug(logger, "onStart : " + this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.debug(logger, "onStop : " + this);
        // Hides the overlay when the screen leaves the foreground, so it is not still showing on
        // return.
        if (loading) {
            hideLoading();
        }
    }

    @Override
    public void onBackPressed() {
        // Nothing in this class sets resultReady to true. When it is true, a stored intent is
        // re-applied with its own code; otherwise a non-null order id produces a success result.
        // super then finishes the activity.
        if(resultReady) {
            if (resultIntent != null) {
                setResult(resultCode, resultIntent);
            } else if (getOrderId() != null) {
                setSuccessResult(getOrderId());
            }
        }
        super.onBackPressed();
    }

    public void setTitleRes(int resId) {
        if(null != this.titleView) {
            this.titleView.setText(resId);
        }
    }

    /**
     * The four set*Result methods share one shape: an intent whose extras hold orderId (plus
     * errCode and errMsg for errors, errMsg for failures) is published with setResult and kept in
     * resultIntent and resultCode for onBackPressed. Codes are 10002 success, 10001 error, 10004
     * fail and 10005 cancel.
     */
    public void setSuccessResult(String orderId) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        intent.putExtras(bundle);
        setResult(10002, intent);
        this.resultIntent = intent;
        this.resultCode = 10002;
    }

    public void setErrorResult(String orderId,
                                  PayError error) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        // error must be non-null; its code and message are copied into the extras.
        bundle.putInt("errCode", error.getCode());
        bundle.putString("errMsg", error.getMsg());
        intent.putExtras(bundle);
        setResult(10001, intent);
        this.resultIntent = intent;
        this.resultCode = 10001;
    }

    public void setFailResult(String orderId, String failMessage) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("errMsg", failMessage);
        intent.putExtras(bundle);
        setResult(10004, intent);
        this.resultIntent = intent;
        this.resultCode = 10004;
    }

    public void setCancelResult(String orderId) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        intent.putExtras(bundle);
        setResult(10005, intent);
        this.resultIntent = intent;
        this.resultCode = 10005;
    }

    public void showLoading() {
        Logger.debug(logger, "showLoading");
        // Retries the lookup in case onCreate found no overlay; loading becomes true only when a
        // view exists, so hideLoading and onStop stay consistent with what is shown.
        if(this.loadingView == null) {
            this.loadingView = findViewById(R.id.loading_view_layout);
        }
        if(null != this.loadingView) {
            this.loading = true;
            this.loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        Logger.debug(logger, "hideLoading");
        if(null != this.loadingView) {
            this.loading = false;
            // INVISIBLE keeps the overlay's layout space, so surrounding views do not shift.
            this.loadingView.setVisibility(View.INVISIBLE);
        }
    }


    /* Show fail dialog. */
    public FailDialog dialog = null;
    /**
     * Only the first call builds and shows a dialog; while dialog is non-null, later calls do
     * nothing, even with a different message. Dismissing the dialog runs onBackPressed, which
     * applies any ready result and closes the screen.
     */
    public void showFailDialog(final String message) {
        if (this.dialog == null) {
            final FailDialog dialog = new FailDialog(this);
            this.dialog = dialog;
            dialog.message = message;
            if (dialog.messageView != null) {
                dialog.messageView.setText(message);
            }
            DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    BasePayActivity.this.onBackPressed();
                }
            };
            if (dialog.dialog != null) {
                dialog.dialog.setOnDismissListener(dismissListener);
            }
            // Shown only while the activity is alive and the dialog is not already on screen.
            if (dialog.isActivityAlive()) {
                if (dialog.dialog != null && !dialog.dialog.isShowing()) {
                    dialog.dialog.show();
                }
            }
        }
    }


    /**
     * Being final, it cannot be overridden. Either view may be missing from the layout, so
     * titleView can be null, and setTitleRes checks for that.
     */
    public final void findViews() {

        this.titleView = findViewById(R.id.top_title);

        final AppCompatImageButton topBack =
                findViewById(R.id.back_ic);
        if (topBack != null) {
            topBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the header back button through onBackPressed, so it sets the same
                    // result as the system back key.
                    onBackPressed();
                }
            });
        }
    }
}
