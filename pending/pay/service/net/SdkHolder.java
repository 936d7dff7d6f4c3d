package pay.service.net;

import ext.common.annotation.Nullable;

import pay.sdk.config.NetConfig;

public final class SdkHolder {

    @Nullable
    public static NetConfig sdk;


}
