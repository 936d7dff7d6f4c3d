package f.m.feature.api;

public interface EditorProvider {
    SettingsEditor getEditor(String store);
}
