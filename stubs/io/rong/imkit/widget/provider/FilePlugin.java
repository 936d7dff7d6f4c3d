// Stand-in for RongCloud IMKit's file plugin (not served): the "send a file" entry of the input
// bar's plugin board; picking files is a device function, so a click does nothing here.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class FilePlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return null;
    }

    @Override
    public String obtainTitle(Context context) {
        return "File";
    }

    @Override
    public void onClick(Fragment fragment, RongExtension extension) {
    }
}
