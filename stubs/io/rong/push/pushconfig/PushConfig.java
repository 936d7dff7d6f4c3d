// Stand-in for RongCloud's io.rong.push.pushconfig.PushConfig (not served).
package io.rong.push.pushconfig;

public class PushConfig {
    public static class Builder {
        public Builder enableFCM(boolean enable) {
            return this;
        }

        public PushConfig build() {
            return new PushConfig();
        }
    }
}
