package app.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsFactory {
    public static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
