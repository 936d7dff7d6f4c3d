/*
 * Supplies the switches and keys that decide which attribution readers DefaultInstallInfoReader
 * builds, plus the Android context and a possibly null provider of extra channel entries.
 */
package app.install.config;

import android.content.Context;

import app.channel.api.ChannelEntryProvider;

public interface InstallConfig {
    Context getContext();

    ChannelEntryProvider getSourceCallback();

    boolean isEnableZipComment();

    boolean isEnableWalle();

    boolean isEnableHuawei();

    String getChannelKey();

    boolean isEnableUnknown();

    String getAdjustToken();

    boolean isEnableDebug();

    String getKochavaKey();

    boolean isEnableGpReferrer();

    String getDefaultKey();

    boolean isEnableGpInstall();

    boolean isEnableExtra();
}
