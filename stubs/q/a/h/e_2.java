// Stand-in for Android-skin-support's skin preference (shrunk name e): the current skin name
// (c()) and strategy (d()), kept in SharedPreferences; g/h stage
// new values and a() saves them.
package q.a.h;

import android.content.Context;
import android.content.SharedPreferences;

public final class e_2 {
    private static e_2 instance;
    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    private e_2(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("meta-data", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static synchronized void f(Context context) {
        if (instance == null) instance = new e_2(context);
    }

    public static e_2 b() {
        return instance;
    }

    public String c() {
        return preferences.getString("skin-name", "");
    }

    public int d() {
        return preferences.getInt("skin-strategy", -1);
    }

    public e_2 g(String skinName) {
        editor.putString("skin-name", skinName);
        return this;
    }

    public e_2 h(int strategy) {
        editor.putInt("skin-strategy", strategy);
        return this;
    }

    public void a() {
        editor.apply();
    }
}
