/*
 * Shows a full-screen loading layout with the shadow view hidden. On API 21 and later, the loading
 * view is shifted up by the status bar height.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pellerix.voice.R;

import app.device.DeviceRomHelper;
import app.device.StatusBarHelper;

public class LoadingDialog2 extends BaseDialog {

    /**
     * Status bar height in pixels, shared by all instances and measured only while it is not
     * positive.
     */
    public static int statusBarHeight;

    public LoadingDialog2(@NonNull Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        View root = dialog.getLayoutInflater().inflate(R.layout.pay_loading, null);

        View loading_view_layout = root.findViewById(R.id.loading_view_layout);
        View shadow_view_layout = root.findViewById(R.id.shadow_view);
        View loading_view = root.findViewById(R.id.loading);
        loading_view_layout.setVisibility(View.VISIBLE);
        // INVISIBLE hides the shadow view but keeps its space in the layout.
        shadow_view_layout.setVisibility(View.INVISIBLE);

        // Before Android O, devices whose lowercase brand contains the checked string skip the
        // shift.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && (!DeviceRomHelper.brand.contains("essential") || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {
            // The cast requires the loading view's parent to give it margin layout params.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) loading_view.getLayoutParams();
            if (statusBarHeight <= 0) {
                statusBarHeight = StatusBarHelper.getStatusBarHeight(loading_view.getContext());
            }
            // Example: a 72-pixel status bar gives topMargin -72, and a non-positive height gives
            // 0.
            layoutParams.topMargin = -Math.max(statusBarHeight, 0);
        }
        return root;
    }
}
