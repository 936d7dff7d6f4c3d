/*
 * Named channel info whose parameters are looked up by key, shaped like ChannelEntry.
 */
package app.channel.api;

public interface ChannelInfo {
    String getName();

    String getParam(String key);
}
