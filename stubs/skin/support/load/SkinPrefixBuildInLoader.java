// Stand-in for Android-skin-support's skin.support.load.SkinPrefixBuildInLoader (loader strategy 2,
// a skin built into the app under a name prefix): no skin packages can be had here, so it serves no
// skin resources and the app's own ones stay in use.
package skin.support.load;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import skin.core.SkinManager;

public class SkinPrefixBuildInLoader implements SkinManager.SkinStrategy {
    @Override
    public String getSkinPath(Context context, String skinPath) {
        return null;
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public ColorStateList getColorStateList(Context context, String skinPath, int resourceId) {
        return null;
    }

    @Override
    public Drawable getDrawable(Context context, String skinPath, int resourceId) {
        return null;
    }

    @Override
    public String getStringValue(Context context, String skinPath, int resourceId) {
        return null;
    }

    @Override
    public ColorStateList getTintList(Context context, String skinPath, int resId) {
        return null;
    }
}
