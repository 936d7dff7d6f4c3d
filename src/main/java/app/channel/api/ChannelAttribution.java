/*
 * Interface with no members that gives attribution sources a type in the channel package.
 */
package app.channel.api;

import app.attribution.referrer.AttributionSource;

public interface ChannelAttribution extends AttributionSource {

}
