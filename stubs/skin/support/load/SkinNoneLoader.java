// Stand-in for Android-skin-support's skin.support.load.SkinNoneLoader (loader strategy -1, no
// skin): no skin packages can be had here, so it serves no skin resources and the app's own ones
// stay in use.
package skin.support.load;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import skin.core.SkinManager;

public class SkinNoneLoader implements SkinManager.SkinStrategy {
    @Override
    public String getSkinPath(Context context, String skinPath) {
        return null;
    }

    @Override
    public int getType() {
        return -1;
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
