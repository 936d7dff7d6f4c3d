package f.m.feature.loader;

import f.m.feature.api.EditorProvider;
import f.m.feature.api.SettingsEditor;

public class EditorHelper {
    public static SettingsEditor getEditor(String store) {
        EditorProvider provider = ServiceLocator.load(EditorProvider.class);
        return provider.getEditor(store);
    }
}
