// Stand-in for Android-skin-support's skin.support.utils.SkinPreference: the current skin name
// (getSkinName()) and strategy (getSkinStrategy()), kept in SharedPreferences; setSkinName and
// setSkinStrategy stage new values and commitEditor() saves them.
package skin.support.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SkinPreference {
    private static SkinPreference instance;
    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    private SkinPreference(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("meta-data", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static synchronized void init(Context context) {
        if (instance == null) instance = new SkinPreference(context);
    }

    public static SkinPreference getInstance() {
        return instance;
    }

    public String getSkinName() {
        return preferences.getString("skin-name", "");
    }

    public int getSkinStrategy() {
        return preferences.getInt("skin-strategy", -1);
    }

    public SkinPreference setSkinName(String skinName) {
        editor.putString("skin-name", skinName);
        return this;
    }

    public SkinPreference setSkinStrategy(int strategy) {
        editor.putInt("skin-strategy", strategy);
        return this;
    }

    public void commitEditor() {
        editor.apply();
    }
}
