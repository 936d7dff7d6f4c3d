package pay.core;

import ext.common.annotation.NotNull;

public final class SdkGlobals {

    public static String cachedValue;

    @NotNull
    public static final LockToken lock = new LockToken();

    public static final class LockToken {
    }

}
