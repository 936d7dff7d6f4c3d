/*
 * Named channel entry whose parameters are looked up by key.
 */
package app.channel.api;

public interface ChannelEntry {
    String getName();

    String getParam(String key);
}
