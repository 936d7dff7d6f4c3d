package com.pellerix.feature.activation.request;

import com.pellerix.feature.activation.publish.entity.SigninEntity;
import com.pellerix.feature.network.okhttp.CacheConfig;
import com.pellerix.feature.network.okhttp.CachedRequest;
import com.pellerix.feature.network.okhttp.ResponseCallback;
import com.pellerix.library.base.entity.BaseRequestEntity;

import java.util.Map;

import app.activation.impl.ActivationManager;
import app.activation.listener.config.ActivationConfig;
import app.activation.storage.ActivationStore;
import app.network.request.BaseDataRequest;

/**
 * The sign-in request of activation, sent to the host and path of the activation config with the
 * common params, the stored device id and the channel.
 */
public class SigninRequest extends BaseDataRequest<BaseRequestEntity<SigninEntity>> {

    public SigninRequest(CachedRequest.Builder<BaseRequestEntity<SigninEntity>> builder) {
        super(builder);
    }

    public static SigninRequest create(ResponseCallback<BaseRequestEntity<SigninEntity>> callback, Object extra) {
        ActivationConfig config = ActivationManager.getInstance().getConfig();
        CachedRequest.Builder<BaseRequestEntity<SigninEntity>> builder = new CachedRequest.Builder<>();
        builder.setBody(config.getHost()).setTag(config.getSignInPath());
        builder.setListener(callback);
        builder.setAsync(true);
        Map<String, String> params = getCommonParams();
        String did = ActivationStore.getInstance().getDid();
        params.put("did", did == null ? "" : did);
        String channel = ActivationStore.getInstance().getChannel();
        params.put("channel", channel == null ? config.getChannel() : channel);
        builder.setHeaders(params);
        builder.setPolicy(CacheConfig.create());
        return new SigninRequest(builder);
    }
}
