/*
 * Holds one mutable shared string and a single final LockToken instance usable as a monitor.
 */
package pay.core;

import org.jetbrains.annotations.NotNull;

public final class SdkGlobals {

    public static String cachedValue;

    @NotNull
    public static final LockToken lock = new LockToken();

    public static final class LockToken {
    }

}
