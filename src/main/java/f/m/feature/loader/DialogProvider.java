package f.m.feature.loader;

import android.app.Dialog;
import android.content.Context;

import com.pellerix.feature.base.publish.ui.dialog.DialogFactory;
import com.pellerix.feature.base.publish.ui.dialog.DialogOptions;
import com.pellerix.feature.base.publish.ui.dialog.LoadingDialogFactory;

public class DialogProvider {
    private static DialogFactory customFactory;
    private static DialogFactory defaultFactory;

    public static Dialog create(Context context) {
        return create(context, null);
    }

    public static Dialog create(Context context, DialogOptions options) {
        DialogFactory factory = customFactory != null ? customFactory : defaultFactory;
        if (factory == null) {
            factory = new LoadingDialogFactory();
            defaultFactory = factory;
        }
        return factory.create(context, options);
    }

    public static void setFactory(DialogFactory factory) {
        customFactory = factory;
    }
}
