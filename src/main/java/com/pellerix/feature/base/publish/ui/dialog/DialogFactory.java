/*
 * Contract for building a Dialog from a context and DialogOptions.
 */
package com.pellerix.feature.base.publish.ui.dialog;

import android.app.Dialog;
import android.content.Context;

public interface DialogFactory {

    Dialog create(Context context, DialogOptions options);
}
