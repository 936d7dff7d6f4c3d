/*
 * Dialog that always uses the loadingDialogStyle theme through its public constructor and inflates
 * dialog_loading as its content view when the dialog is created.
 */
package com.pellerix.feature.base.publish.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.pellerix.voice.R;

public class LoadingDialog2 extends Dialog {

    public LoadingDialog2(Context context) {
        super(context,R.style.loadingDialogStyle);

    }

    private LoadingDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is set in onCreate rather than the constructor, so the layout is inflated only
        // when the dialog is first created or shown.
        setContentView(R.layout.dialog_loading);
    }
}
