package app.activation.listener.config;

import android.app.Application;
import android.content.Context;

import app.channel.api.ChannelEntryProvider;
import app.channel.api.ReferrerReceiver;

/**
 * What activation is told at start: the host and paths of its requests, its callbacks, and which
 * attribution sources to read. Referrer turns on the Play and Huawei referrers; attribution the
 * Play install source and Kochava (with its key); fallback the channel in the APK (zip comment,
 * signing block, extra info) and UNKNOWN sources.
 */
public class ActivationConfig {
    private final Builder b;

    private ActivationConfig(Builder builder) {
        this.b = builder;
    }

    public Context getContext() { return b.context; }

    public String getHost() { return b.host; }

    public String getDidPath() { return b.didPath; }

    public String getInstallPath() { return b.installPath; }

    public String getSignInPath() { return b.signInPath; }

    public String getChannel() { return b.channel; }

    public DidCallback getDidCallback() { return b.didCallback; }

    public InstallCallback getInstallCallback() { return b.installCallback; }

    public SigninCallback getSigninCallback() { return b.signinCallback; }

    public ReferrerReceiver getReferrerReceiver() { return b.referrerReceiver; }

    public Application.ActivityLifecycleCallbacks getLifecycleListener() { return b.lifecycleListener; }

    public ChannelEntryProvider getSourceCallback() { return null; }

    public boolean isReferrerEnabled() { return b.referrer; }

    public boolean isEnableGpReferrer() { return b.referrer; }

    public boolean isEnableHuawei() { return b.referrer; }

    public boolean isEnableGpInstall() { return b.attribution; }

    public String getKochavaKey() { return b.attribution && b.kochavaKey != null ? b.kochavaKey : ""; }

    public boolean isEnableZipComment() { return b.fallback; }

    public boolean isEnableWalle() { return b.fallback; }

    public boolean isEnableExtra() { return b.fallback; }

    public boolean isEnableUnknown() { return b.fallback; }

    public boolean isEnableDebug() { return b.logging; }

    public String getChannelKey() { return b.channel; }

    public String getDefaultKey() { return b.channel; }

    public String getAdjustToken() { return ""; }

    public static class Builder {
        private Context context;
        private String host;
        private String didPath;
        private String installPath;
        private String signInPath;
        private String channel = "";
        private String kochavaKey;
        private boolean attribution;
        private boolean referrer;
        private boolean fallback;
        private boolean logging;
        private DidCallback didCallback;
        private InstallCallback installCallback;
        private SigninCallback signinCallback;
        private ReferrerReceiver referrerReceiver;
        private Application.ActivityLifecycleCallbacks lifecycleListener;

        public Builder context(Context context) { this.context = context; return this; }

        public Builder host(String host) { this.host = host; return this; }

        public Builder didPath(String path) { this.didPath = path; return this; }

        public Builder installPath(String path) { this.installPath = path; return this; }

        public Builder signInPath(String path) { this.signInPath = path; return this; }

        public Builder callback(DidCallback callback) { this.didCallback = callback; return this; }

        public Builder enableAttribution(boolean enable) { this.attribution = enable; return this; }

        public Builder enableReferrer(boolean enable) { this.referrer = enable; return this; }

        public Builder enableFallback(boolean enable) { this.fallback = enable; return this; }

        public Builder enableLogging(boolean enable) { this.logging = enable; return this; }

        public Builder kochavaKey(String key) { this.kochavaKey = key; return this; }

        public Builder channel(String channel) { this.channel = channel; return this; }

        public ActivationConfig build() { return new ActivationConfig(this); }
    }
}
