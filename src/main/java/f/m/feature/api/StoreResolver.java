package f.m.feature.api;

import androidx.annotation.NonNull;

public interface StoreResolver {
    @NonNull
    SettingsStore resolve(@NonNull String store, @NonNull String mode);
}
