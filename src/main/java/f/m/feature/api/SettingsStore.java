package f.m.feature.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface SettingsStore {

    double getDouble(@NonNull String key, double defaultValue);

    boolean getBoolean(@NonNull String key, boolean defaultValue);

    int getInt(@NonNull String key, int defaultValue);

    long getLong(@NonNull String key, long defaultValue);

    @Nullable
    String getString(@NonNull String key, @Nullable String defaultValue);
}
