/*
 * Builds a LoadingDialog2 and copies the cancel flags and title from the given DialogOptions onto
 * it.
 */
package com.pellerix.feature.base.publish.ui.dialog;

import android.app.Dialog;
import android.content.Context;

public class LoadingDialogFactory implements DialogFactory {

    @Override
    public Dialog create(Context context, DialogOptions options) {
        LoadingDialog2 dialog = new LoadingDialog2(context);
        // With null options the dialog keeps Dialog's own defaults, not the false values a fresh
        // DialogOptions would carry.
        if (options != null){
            dialog.setCanceledOnTouchOutside(options.isCanceledOnTouchOutside());
            dialog.setCancelable(options.isCancelable());
            dialog.setTitle(options.getTitle());
        }
        return dialog;
    }
}
