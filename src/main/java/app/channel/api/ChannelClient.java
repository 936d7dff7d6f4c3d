/*
 * Contract for a client that validates channel data and builds plain and signed request URLs from
 * parameter maps. It also fetches a referrer from a URL, sending POST parameters.
 */
package app.channel.api;

import com.pellerix.feature.channel.entity.InstallEntity;

import java.util.Map;

public interface ChannelClient {
    int CODE_1 = 1;
    int CODE_2 = 2;

    boolean isValid(int type, String channel, String idfa);

    String buildRequestUrl(String baseUrl, Map<String, String> refMap, boolean baseOnly, ChannelInfo channelInfo);

    String buildSignedUrl(String baseUrl, Map<String, String> requestMap, boolean baseOnly, ChannelInfo channelInfo);

    void fetchReferrer(int what, String url, Map<String, String> postParams, boolean baseOnly, ChannelInfo channelInfo);

    @Deprecated
    void saveInstall(int what, String response, InstallEntity entity);

}
