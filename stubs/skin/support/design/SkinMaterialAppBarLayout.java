// Stand-in for Android-skin-support's SkinMaterialAppBarLayout: the plain AppBarLayout, without skin switching.
package skin.support.design;

import android.content.Context;
import android.util.AttributeSet;

public class SkinMaterialAppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    public SkinMaterialAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
