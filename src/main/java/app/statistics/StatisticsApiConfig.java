package app.statistics;

import android.content.Context;
import android.provider.Settings;

import app.feature.api.ApiConfig;
import app.util.common.DeviceUtils;

/**
 * The statistics target from the statistics config; the device id seeds the sampling bucket, the
 * Android id (or the package name) when there is none yet.
 */
@lib.service.spi.core.annotation.ServiceImpl
public class StatisticsApiConfig implements ApiConfig {
    @Override
    public String getServerUrl() {
        return StatisticsManager.getConfig().getServerUrl();
    }

    @Override
    public String getApiPath() {
        return StatisticsManager.getConfig().getApiPath();
    }

    @Override
    public String getSeedKey() {
        return DeviceUtils.getDeviceId(StatisticsManager.getContext());
    }

    @Override
    public String getFallbackSeedKey() {
        Context context = StatisticsManager.getContext();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId != null ? androidId : context.getPackageName();
    }
}
