/*
 * Base for full-screen, centered dialogs. The constructor creates a title-less Dialog, asks the
 * subclass for its content view, then sizes the window to the screen with a transparent
 * background. dismissSafely closes the dialog only while its owning context is still usable.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.core.Logger;
import app.pay.callback.ui.PayUiUtils;

public abstract class BaseDialog {

    public final Logger.LogTag logTag = new Logger.LogTag(("BaseDialog"));

    public Dialog dialog;
    public Context context;

    /**
     * Called from the BaseDialog constructor, before the subclass's field initializers and
     * constructor body run, so implementations can't rely on subclass fields set there.
     */
    public abstract View createContentView();

    public BaseDialog(@NonNull Context context) {
        this.context = context;
        this.dialog = new Dialog(context);
        // Window features must be requested before setContentView, which attachContentView calls
        // next.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.attachContentView();
        this.configureWindow();
    }

    public void attachContentView() {
        // A failing createContentView is logged and the dialog stays without content, rather than
        // construction aborting.
        try {
            View root = this.createContentView();
            this.dialog.setContentView(root);
        } catch (Exception e) {
            Logger.error(logTag, e.getMessage());
        }
    }

    public void configureWindow() {
        // A back press cancels the dialog; touches outside it don't.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(dialog.getContext().getResources().getColor(android.R.color.transparent)));
        final WindowManager.LayoutParams params = window.getAttributes();
        // Screen size is read once and cached in PayUiUtils
        Context widthContext = dialog.getContext();
        // A cached value of 0 means the screen hasn't been measured yet, so the default display is
        // read and the result stored for later dialogs.
        int width;
        if (widthContext == null) {
            width = PayUiUtils.screenWidth;
        } else {
            width = PayUiUtils.screenWidth;
            if (width == 0) {
                width = ((WindowManager) widthContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
                PayUiUtils.screenWidth = width;
            }
        }
        params.width = width;
        Context heightContext = dialog.getContext();
        int height;
        if (heightContext == null) {
            height = PayUiUtils.screenWidth;
        } else {
            height = PayUiUtils.screenHeight;
            if (height == 0) {
                height = ((WindowManager) heightContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
                PayUiUtils.screenHeight = height;
            }
        }
        // Width and height equal the screen size, so the window covers the whole display with its
        // content centered.
        params.height = height;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    /**
     * Returns false for a null context or for an Activity that is finishing or destroyed, and true
     * for any non-Activity context. isDestroyed exists only from API 17, so on older versions an
     * unfinished Activity counts as alive.
     */
    public final boolean isActivityAlive() {
        if (this.context == null) {
            return false;
        } else if (!(this.context instanceof Activity)) {
            return true;
        } else if (((Activity)this.context).isFinishing()) {
            return false;
        } else {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !((Activity)this.context).isDestroyed();
        }
    }

    public void dismissSafely() {
        // Skips the dismiss when the Activity is finishing or destroyed, and leaves a dialog that
        // is not showing alone.
        if (this.isActivityAlive()) {
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
        }
    }
}
