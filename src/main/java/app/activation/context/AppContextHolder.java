package app.activation.context;

import android.content.Context;

import f.m.feature.api.ModuleHost;
import f.m.feature.loader.ServiceLocator;

/**
 * The application context, as the registered ModuleHost gives it to modules.
 */
public class AppContextHolder {
    public static Context getContext() {
        return ServiceLocator.load(ModuleHost.class).getContext();
    }
}
