package app.activation.storage;

import android.text.TextUtils;

import android.content.Context;
import android.provider.Settings;

import com.pellerix.feature.activation.publish.entity.DidEntity;
import com.pellerix.feature.activation.publish.entity.SigninEntity;

import app.activation.context.AppContextHolder;
import app.attribution.referrer.Referrer;
import app.channel.api.ChannelAttribution;
import app.channel.finish.FinishCallback;
import app.core.AdvertisingInfo;
import app.util.task.TaskExecutor;
import core.sdk.app.feature.api.DeviceInfo;
import core.sdk.base.common.util.SimInfoUtils;
import f.m.feature.api.DeviceIdProvider;
import framework.module.feature.service.api.DeviceDataReader;
import f.m.feature.loader.ServiceLocator;

/**
 * Keeps what activation learns across runs, in the activation preferences, and hands it to the
 * network layer's common parameters (DeviceInfo).
 */
public class ActivationStore implements DeviceIdProvider, DeviceDataReader, DeviceInfo {
    private static final String KEY_DID = "did";
    private static final String KEY_INSTALL_CHANNEL = "install_channel";
    private static final String KEY_INSTALL_FLAG = "install_flag";
    private static final String KEY_INSTALLED_VERSION = "installed_version";
    private static final String KEY_REFERRER_CHECKED = "install_referrer_checked";
    private static final String KEY_IP_COUNTRY = "ip_country";
    private static final ActivationStore INSTANCE = new ActivationStore();

    public static ActivationStore getInstance() {
        return INSTANCE;
    }

    /** The stored device id, or null before the first successful request. */
    public String getDid() {
        String did = SharedPrefs.readString(KEY_DID, null);
        return TextUtils.isEmpty(did) ? null : did;
    }

    /** Stores the device id of a response; an entity without one changes nothing. */
    public void saveEntity(DidEntity entity) {
        if (entity != null && !TextUtils.isEmpty(entity.getDid())) {
            SharedPrefs.writeString(KEY_DID, entity.getDid());
        }
    }

    @Override
    public String getDeviceId() {
        return getDid();
    }

    /** The channel found by the last loadChannel, or null before it has finished. */
    private static volatile String channel;

    /**
     * Reads the install channel off the main thread from the attribution sources; a source that
     * gives none counts as UNKNOWN. A failing read reaches onFailure.
     */
    public void loadChannel(FinishCallback callback) {
        TaskExecutor.execute(2, () -> {
            Referrer referrer;
            try {
                referrer = ServiceLocator.load(ChannelAttribution.class).getReferrer();
            } catch (RuntimeException e) {
                callback.onFailure();
                return;
            }
            channel = referrer == null || TextUtils.isEmpty(referrer.getSource()) ? "UNKNOWN" : referrer.getSource();
            SharedPrefs.writeInt(KEY_INSTALL_FLAG, referrer == null ? 0 : referrer.getType());
            callback.onFinish(channel);
        });
    }

    /** Starts the attribution sources so that their referrers reach the registered receiver. */
    public void loadReferrer() {
        TaskExecutor.execute(2, () -> ServiceLocator.load(ChannelAttribution.class).getReferrer());
    }

    public String getChannel() {
        return channel;
    }

    /** The referrer type the channel came from (ReferrerType), 0 when none. */
    public int getInstallFlag() {
        return SharedPrefs.readInt(KEY_INSTALL_FLAG, 0);
    }

    public String getInstallChannel() {
        return SharedPrefs.readString(KEY_INSTALL_CHANNEL, null);
    }

    public void setInstallChannel(String installChannel) {
        SharedPrefs.writeString(KEY_INSTALL_CHANNEL, installChannel);
    }

    public long getCurrentVersion() {
        Context context = AppContextHolder.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public void setInstalledVersion(long version) {
        SharedPrefs.writeLong(KEY_INSTALLED_VERSION, version);
    }

    /** True when an install was reported for another version than the running one. */
    public boolean isFirstOpenAfterUpdate() {
        long installed = SharedPrefs.readLong(KEY_INSTALLED_VERSION, 0);
        return installed != 0 && installed != getCurrentVersion();
    }

    /** True the first time only, so one install referrer leads to one install report. */
    public synchronized boolean checkInstallReferrer() {
        if (SharedPrefs.readBoolean(KEY_REFERRER_CHECKED, false)) {
            return false;
        }
        SharedPrefs.writeBoolean(KEY_REFERRER_CHECKED, true);
        return true;
    }

    public void saveEntity(SigninEntity entity) {
        saveEntity((DidEntity) entity);
    }

    public void setIpCountry(String ipCountry) {
        SharedPrefs.writeString(KEY_IP_COUNTRY, ipCountry);
    }

    /** The Android id, as activation sends it. */
    @Override
    public String getAid() {
        Context context = AppContextHolder.getContext();
        String aid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return aid == null ? "" : aid;
    }

    /** The install's id for sampling: the Android id. */
    @Override
    public String getSid() {
        return getAid();
    }

    @Override
    public String getGaid() {
        return AdvertisingInfo.gaid == null ? "" : AdvertisingInfo.gaid;
    }

    /** No sub-channel or A/B slot is kept. */
    @Override
    public String getSub() {
        return "";
    }

    @Override
    public String getAbSlot() {
        return "";
    }

    /** The country the IP lookup stored, else the SIM's. */
    @Override
    public String getCountry() {
        String country = SharedPrefs.readString(KEY_IP_COUNTRY, null);
        return TextUtils.isEmpty(country) ? SimInfoUtils.getCountry(AppContextHolder.getContext()) : country;
    }

    /** Forgets the device id and everything install reporting stored. */
    public void reset() {
        SharedPrefs.writeString(KEY_DID, null);
        SharedPrefs.writeString(KEY_INSTALL_CHANNEL, null);
        SharedPrefs.writeInt(KEY_INSTALL_FLAG, 0);
        SharedPrefs.writeLong(KEY_INSTALLED_VERSION, 0);
        SharedPrefs.writeBoolean(KEY_REFERRER_CHECKED, false);
        channel = null;
    }
}
