/*
 * Fluent holder of cancel behaviour and a title for one dialog: each setter returns this so calls
 * can be chained, and a DialogFactory such as LoadingDialogFactory reads the values back through
 * the getters. Flags left unset stay false and the title stays null.
 */
package com.pellerix.feature.base.publish.ui.dialog;

public class DialogOptions {

    private boolean cancelable;

    private boolean canceledOnTouchOutside;
    private String title;

    public DialogOptions setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogOptions setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    public DialogOptions setTitle(String title) {
        this.title = title;
        return this;
    }
}
