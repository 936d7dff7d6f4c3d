/*
 * Supplies the list of channel entries.
 */
package app.channel.api;

import java.util.List;

public interface ChannelEntryProvider {

    List<ChannelEntry> get();
}
