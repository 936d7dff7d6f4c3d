/*
 * Answers InstallConfig queries by forwarding each one to the ActivationConfig held by the
 * service-located ActivationManager. The config is looked up again on every call, so values set
 * through init take effect without rebuilding this object. When no config has been set yet, each
 * getter returns a fixed fallback instead of failing: false for flags, an empty string for keys
 * and tokens, and null for the source callback. Only getContext ignores the config and reads
 * AppContextHolder directly.
 */
package app.activation.impl;

import android.content.Context;

import app.activation.context.AppContextHolder;
import app.activation.listener.config.ActivationConfig;
import app.channel.api.ChannelEntryProvider;
import app.install.config.InstallConfig;

@lib.service.spi.core.annotation.ServiceImpl
public class ActivationProvider implements InstallConfig {

    /**
     * Goes through ActivationManager.getInstance, so this class only works when the manager is the
     * registered ActivationListener implementation.
     */
    private ActivationConfig currentManager() {
        return ActivationManager.getInstance().getConfig();
    }

    @Override
    public Context getContext() {
        return AppContextHolder.getContext();
    }

    @Override
    public boolean isEnableWalle() {
        ActivationConfig manager = currentManager();
        if (manager == null) {
            return false;
        }
        return manager.isEnableWalle();
    }

    @Override
    public String getKochavaKey() {
        ActivationConfig manager = currentManager();
        if (manager == null) {
            return "";
        }
        return manager.getKochavaKey();
    }

    @Override
    public String getChannelKey() {
        // Performs the same lookup as currentManager, written inline.
        ActivationConfig manager = ActivationManager.getInstance().getConfig();
        if (manager == null) {
            return "";
        }
        return manager.getChannelKey();
    }

    @Override
    public boolean isEnableHuawei() {
        ActivationConfig manager = currentManager();
        if (manager == null) {
            return false;
        }
        return manager.isEnableHuawei();
    }

    @Override
    public boolean isEnableZipComment() {
        ActivationConfig manager = currentManager();
        if (manager == null) {
            return false;
        }
        return manager.isEnableZipComment();
    }

    @Override
    public boolean isEnableDebug() {
        ActivationConfig manager = currentManager();
        if (manager == null) {
            return false;
        }
        return manager.isEnableDebug();
    }

    @Override
    public boolean isEnableExtra() {
        ActivationConfig manager = currentManager();
        if (manager == null) {
            return false;
        }
        return manager.isEnableExtra();
    }

    @Override
    public boolean isEnableUnknown() {
        ActivationConfig manager = currentManager();
        if (manager == null) {
            return false;
        }
        return manager.isEnableUnknown();
    }

    /**
     * Callers must handle null here, since it is returned both before init and when the config
     * itself has no source callback.
     */
    @Override
    public ChannelEntryProvider getSourceCallback() {
        ActivationConfig manager = currentManager();
        if (manager == null) {
            return null;
        }
        return manager.getSourceCallback();
    }

    @Override
    public boolean isEnableGpInstall() {
        ActivationConfig manager = currentManager();
        if (manager == null) {
            return false;
        }
        return manager.isEnableGpInstall();
    }

    @Override
    public String getAdjustToken() {
        ActivationConfig manager = currentManager();
        if (manager == null) {
            return "";
        }
        return manager.getAdjustToken();
    }

    @Override
    public boolean isEnableGpReferrer() {
        ActivationConfig manager = currentManager();
        if (manager == null) {
            return false;
        }
        return manager.isEnableGpReferrer();
    }

    @Override
    public String getDefaultKey() {
        ActivationConfig manager = currentManager();
        if (manager == null) {
            return "";
        }
        return manager.getDefaultKey();
    }
}
