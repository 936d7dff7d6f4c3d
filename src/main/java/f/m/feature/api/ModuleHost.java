package f.m.feature.api;

import android.content.Context;

public interface ModuleHost {
    Context getContext();
    TextCipher getConfig();
}
