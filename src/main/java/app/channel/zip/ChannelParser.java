/*
 * Contract for reading a comment from a file path and turning it into a parameter map.
 */
package app.channel.zip;

import app.channel.api.ChannelEntry;

import java.util.List;
import java.util.Map;

public interface ChannelParser {
    String readComment(String path);

    /**
     * Gets parameters from a comment string.
     */
    Map<String, String> parseChannelParams(String comment, boolean isBaseOnly, List<ChannelEntry> confluxSources);
}
