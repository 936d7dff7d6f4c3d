package f.m.feature.api;

import java.util.Map;

public interface SettingsEditor {
    void setFlags(int flag);
    SettingsEditor putString(String key, String value);
    void clear();
    SettingsEditor putInt(int key);
    SettingsEditor putAll(Map<String, String> map);
    default SettingsEditor put(String key, String value) { return putString(key, value); }
    default SettingsEditor add(String key, String value) { return putString(key, value); }
    default void apply() { clear(); }
    default void commit() { clear(); }
    default void report() { clear(); }
}
