/*
 * Static slot for the NetConfig that HttpRequest reads its URLs and paths from.
 */
package pay.service.net;

import org.jetbrains.annotations.Nullable;

import pay.sdk.config.NetConfig;

public final class SdkHolder {

    @Nullable
    public static NetConfig sdk;


}
