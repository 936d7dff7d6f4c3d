/*
 * Static helpers that assemble the list of channel entries and pick the cipher used when encoding
 * parameters.
 */
package app.install.manager;

import app.channel.api.ChannelEntry;
import app.channel.api.ChannelEntryProvider;
import app.channel.api.ChannelInfo;
import app.install.config.InstallConfig;
import f.m.feature.loader.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class InstallSources {
    public static List<ChannelEntry> getSources() {
        // The built-in SourceProvider entry always comes first; entries from the config's provider
        // follow, and a null provider or a null or empty list adds nothing.
        final InstallConfig config = ServiceLocator.load(InstallConfig.class);
        ChannelEntryProvider callback = config.getSourceCallback();
        List<ChannelEntry> entries = new ArrayList<>();
        entries.add(SourceProvider.getInstance().getChannelEntry());
        if (callback != null) {
            List<ChannelEntry> providedEntries = callback.get();
            if (providedEntries != null && !providedEntries.isEmpty()) {
                entries.addAll(providedEntries);
            }
        }
        return entries;
    }

    public static ChannelInfo selectCipher(boolean encode, ChannelInfo encoder) {
        // Cases: encode false gives null whatever encoder is; encode true with an encoder returns
        // that encoder; encode true with null falls back to SourceProvider's ChannelInfo.
        ChannelInfo selector = encode ? encoder : null;
        if (selector == null && encode) {
            selector = SourceProvider.getInstance().getChannelInfo();
        }
        return selector;
    }
}
