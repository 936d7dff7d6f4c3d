/*
 * Exposes attribution as a registered ChannelAttribution by delegating every call to a single
 * DefaultInstallInfoReader built in the constructor.
 */
package app.install.manager;

import app.attribution.referrer.Referrer;
import app.attribution.referrer.ReferrerCallback;
import app.channel.api.ChannelAttribution;
import app.channel.api.ReferrerReceiver;
import f.m.feature.loader.ServiceLocator;
import f.m.feature.loader.log.PLog;
import lib.service.spi.core.annotation.ServiceImpl;

/**
 * 归因总入口
 */
@ServiceImpl
public class InstallManager implements ChannelAttribution, ReferrerCallback {
    private DefaultInstallInfoReader reader;

    public InstallManager() {
        // Throws IllegalArgumentException when no InstallConfig is registered, because the reader
        // reads it during construction.
        reader = new DefaultInstallInfoReader();
    }

    public static ChannelAttribution getInstance() {
        // Returns whatever ServiceLocator supplies for ChannelAttribution, which need not be this
        // class; the result is logged for debugging.
        final ChannelAttribution inst = ServiceLocator.load(ChannelAttribution.class);
        PLog.debug("InstallManager", "getInstance: " + inst);
        return inst;
    }

    @Override
    public void onReferrerParsed(String value) {
        reader.onReferrerParsed(value);
    }

    @Override
    public Referrer getReferrer() {
        return reader.getReferrer();
    }

    @Override
    public void setCallback(ReferrerReceiver receiver) {
        reader.setCallback(receiver);
    }
}
