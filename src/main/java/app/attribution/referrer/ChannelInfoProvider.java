/*
 * Supplies a channel entry and channel info, and defines a fixed APP_TYPE constant.
 */
package app.attribution.referrer;

import app.channel.api.ChannelEntry;
import app.channel.api.ChannelInfo;

public interface ChannelInfoProvider {
    String APP_TYPE = "ATV";

    ChannelEntry getChannelEntry();

    ChannelInfo getChannelInfo();
}
